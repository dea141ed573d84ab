package clicks;

import android.view.View;

import app.home.StorageCleanFragment;

import browse.BrowseActivity;

/**
 * A row of the storage-clean page: the APK row opens the APK scan (type 0).
 */
public final class OnPreviewClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public OnPreviewClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StorageCleanFragment fragment = (StorageCleanFragment) this.owner;
        BrowseActivity.start(0, fragment.activity);
    }
}
