package clicks;

import android.view.View;

import app.home.StorageCleanFragment;

import browse.BrowseActivity;

/**
 * A row of the storage-clean page: the storage-space row opens the downloads scan (type 1).
 */
public final class OnSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public OnSettingsClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StorageCleanFragment fragment = (StorageCleanFragment) this.owner;
        BrowseActivity.start(1, fragment.activity);
    }
}
