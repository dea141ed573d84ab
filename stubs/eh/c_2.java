// Stand-in for the highlight-guide library's shown guide (obfuscated name kept). s is the
// inflated top view, null once dismissed.
package eh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class c_2 implements e_2 {
    public View s;
    private final a_2 curtain;
    private HollowLayer layer;

    c_2(a_2 curtain) {
        this.curtain = curtain;
    }

    void show() {
        ViewGroup decor = (ViewGroup) curtain.activity.getWindow().getDecorView();
        int[] origin = new int[2];
        decor.getLocationInWindow(origin);
        layer = new HollowLayer(curtain.activity);
        for (a_2.Hollow hollow : curtain.hollows.values()) {
            View target = hollow.target;
            int[] location = new int[2];
            target.getLocationInWindow(location);
            float left = location[0] - origin[0];
            float top = location[1] - origin[1];
            RectF bounds = new RectF(left, top, left + target.getWidth(), top + target.getHeight());
            if (!hollow.a) {
                bounds.left += target.getPaddingLeft();
                bounds.top += target.getPaddingTop();
                bounds.right -= target.getPaddingRight();
                bounds.bottom -= target.getPaddingBottom();
            }
            rd.l4_2 shape = hollow.d != null ? hollow.d : new rd.l4_2();
            shape.addTo(layer.hollows, bounds);
        }
        s = LayoutInflater.from(curtain.activity).inflate(curtain.a.d, layer, false);
        layer.addView(s);
        decor.addView(layer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (curtain.a.e != null) {
            curtain.a.e.a(this);
        }
    }

    @Override
    public void dismiss() {
        if (layer == null) {
            return;
        }
        ((ViewGroup) layer.getParent()).removeView(layer);
        layer = null;
        s = null;
        if (curtain.a.e != null) {
            curtain.a.e.onDismiss();
        }
    }

    /** Dims the window except for the hollows and takes the touches meant for the screen below. */
    static final class HollowLayer extends FrameLayout {
        final Path hollows = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        HollowLayer(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            paint.setColor(0xAA000000);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path dim = new Path(hollows);
            dim.setFillType(Path.FillType.EVEN_ODD);
            dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            canvas.drawPath(dim, paint);
        }
    }
}
