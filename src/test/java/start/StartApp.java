/*
 * Starts the app under Robolectric from the package's launch intent and follows each activity that
 * start-up opens. Every hop builds the activity from the previous activity's next started intent,
 * up to five. The last activity's decor view then goes to a recursive printer, which labels views
 * that have resource ids through a lookup that cannot fail.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric as a launcher would: the package's launch intent, then every
 * screen that the start-up opens in turn; prints the view tree of the screen it reaches.
 * Run with `mvn -q test -Dtest=StartApp` (the plain test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        // The loop ends when an activity starts nothing further or after five hops, so a screen
        // that keeps reopening screens cannot loop forever. If the package has no launch intent,
        // activity stays null and the print below throws NullPointerException.
        for (int step = 0; intent != null && step < 5; step++) {
            Class<?> cls = Class.forName(intent.getComponent().getClassName());
            activity = Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
            // Runs the main-looper tasks posted during setup, so a screen that opens the next one
            // from a posted task has done so before its next started activity is read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("started " + cls.getName());
            intent = shadowOf(activity).getNextStartedActivity();
        }
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Hidden and gone views are skipped, and so are all of their children.
        if (view.getVisibility() != View.VISIBLE) return;
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        // Only ids with a nonzero top byte, the package byte of a resource id, are looked up.
        // Generated view ids stay below that range, so they print no name.
        String id = view.getId() > 0 && (view.getId() >>> 24) != 0 ? safeName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + text + " " + r.toShortString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    /**
     * Gives an empty label when the id has no resource entry, so one unnamed view does not stop
     * the dump.
     */
    private static String safeName(View view) {
        try {
            return "#" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
