package clicks;

import android.view.View;

import app.home.StorageCleanFragment;

import browse.BrowseActivity;

/**
 * A row of the storage-clean page: the large-file row opens the large-file scan (type 3), which
 * records the count and size it shows.
 */
public final class OnCleanClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public OnCleanClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StorageCleanFragment fragment = (StorageCleanFragment) this.owner;
        BrowseActivity.start(3, fragment.activity);
    }
}
