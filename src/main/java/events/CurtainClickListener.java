package events;

import android.view.View;

/**
 * The close button of the repair guide: dismisses the guide.
 */
public final class CurtainClickListener implements View.OnClickListener {
    public final eh.e_2 guide;
    public final int action;

    public CurtainClickListener(eh.e_2 guide, int action) {
        this.guide = guide;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        guide.dismiss();
    }
}
