package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The container at the foot of a screen that holds its banner.
 */
public class RecentFileView extends FrameLayout {
    public RecentFileView(Context context) {
        super(context);
    }

    public RecentFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecentFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
