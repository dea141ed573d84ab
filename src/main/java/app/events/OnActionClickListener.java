package app.events;

import android.view.View;

import app.home.StorageCleanFragment;

import browse.BrowseActivity;

/**
 * A row of the storage-clean page: the cache-health row opens the app-cache scan (type 4).
 */
public final class OnActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public OnActionClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StorageCleanFragment fragment = (StorageCleanFragment) this.owner;
        BrowseActivity.start(4, fragment.activity);
    }
}
