// Stand-in for the highlight-guide library's builder (obfuscated name kept; the library is not
// served). a(View) gives the hollow settings of one target view; field a holds the guide's top
// layout (d) and callback (e); b() shows the guide: the activity is dimmed except around the
// targets, the top layout is laid over it, and the callback gets the shown guide.
package eh;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public class a_2 {
    public final FragmentActivity activity;
    public final Params a = new Params();
    final Map<View, Hollow> hollows = new LinkedHashMap<>();

    public a_2(FragmentActivity activity) {
        this.activity = activity;
    }

    public Hollow a(View target) {
        Hollow hollow = hollows.get(target);
        if (hollow == null) {
            hollow = new Hollow(target);
            hollows.put(target, hollow);
        }
        return hollow;
    }

    public void b() {
        for (Hollow hollow : hollows.values()) {
            View target = hollow.target;
            // A target that is not laid out yet has no bounds to cut: show after its layout.
            if (target.getWidth() == 0) {
                target.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (target.getWidth() != 0) {
                            target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            b();
                        }
                    }
                });
                return;
            }
        }
        new c_2(this).show();
    }

    /** The guide's settings: d is the top layout, e the callback. */
    public static final class Params {
        public int d;
        public b_2 e;
    }

    /** One target: a makes the hollow follow the whole view (else its padded content), d is the shape. */
    public static final class Hollow {
        public final View target;
        public boolean a;
        public rd.l4_2 d;

        Hollow(View target) {
            this.target = target;
        }
    }

    public interface b_2 {
        void a(e_2 guide);

        void onDismiss();
    }
}
