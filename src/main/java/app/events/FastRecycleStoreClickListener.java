/*
 * Any click opens a fixed Play Store details link for this app's own package through
 * StoreLinkOpener.
 */
package app.events;

import android.view.View;

import app.store.StoreLinkOpener;

public final class FastRecycleStoreClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        StoreLinkOpener.openLink("https://play.google.com/store/apps/details?id=com.game.fast.recycle.master");
    }
}
