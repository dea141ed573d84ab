package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A decoration of the home screen; its look comes from the layout.
 */
public class HomeDecorView extends View {
    public HomeDecorView(Context context) {
        super(context);
    }

    public HomeDecorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeDecorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
