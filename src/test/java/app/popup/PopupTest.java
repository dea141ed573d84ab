/*
 * Robolectric tests for a side drawer layout, a layout that scrolls its child open and shut, and a
 * list divider decoration. Each test first lays the view out at a fixed 400-pixel width with
 * layout(). It then runs the view's open or close tasks directly. Finally settle() advances the
 * main looper and scrolling, so that child positions and scroll offsets can be compared to exact
 * numbers.
 */
package app.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.*;

import com.lxj.xpopup.widget.*;

import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import position.Position;

@RunWith(RobolectricTestRunner.class)
public class PopupTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Both dimensions are EXACTLY specs, so the view is exactly 400 by height pixels and child
     * edges come out as predictable numbers.
     */
    private static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, height);
    }

    /**
     * Moves the main looper clock on by one second so that pending frames run. It then calls
     * computeScroll, the hook a view uses to step a scroll animation, once more before positions
     * are read.
     */
    private static void settle(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.computeScroll();
    }

    @Test
    public void drawerOpensAndClosesOnItsSide() {
        for (Position side : new Position[] {Position.Left, Position.Right}) {
            PopupDrawerLayout layout = new PopupDrawerLayout(context);
            layout.g = side;
            View drawer = new View(context);
            layout.addView(drawer, new FrameLayout.LayoutParams(300, -1));
            layout(layout, 800);
            // Worked case: a 300-wide drawer in a 400-wide layout sits closed at left -300 on the
            // left side and at 400 on the right side. Open, it sits at 0, or at 400 - 300 = 100.
            int closed = side == Position.Left ? -300 : 400;
            assertEquals(closed, drawer.getLeft());
            // The settle task is expected to open the drawer and the fling task to close it again,
            // on either side.
            new PopupDrawerSettleTask(layout).run();
            settle(layout);
            assertEquals(side == Position.Left ? 0 : 100, drawer.getLeft());
            new PopupDrawerFlingTask(layout).run();
            settle(layout);
            assertEquals(closed, drawer.getLeft());
        }
    }

    @Test
    public void smartDragOpensClosesAndOpensAThirdWhenThreeDrag() {
        SmartDragLayout layout = new SmartDragLayout(context);
        // The child is 600 tall inside an 800-tall layout, so fully open means scrollY equals the
        // child's height of 600.
        layout.addView(new View(context), new FrameLayout.LayoutParams(-1, 600));
        layout(layout, 800);
        new SmartDragOpenTask(layout).run();
        // j is read twice: once right after a task runs, before the scroll has finished, and again
        // after settling. Open is expected to give 3 then 1, and close 4 then 2.
        assertEquals(3, layout.j);
        settle(layout);
        assertEquals(600 + "/1", layout.getScrollY() + "/" + layout.j);
        new SmartDragCloseTask(layout).run();
        assertEquals(4, layout.j);
        settle(layout);
        assertEquals(0 + "/2", layout.getScrollY() + "/" + layout.j);
        // With i set, the same open task stops at 200, which is one third of the 600-pixel child.
        layout.i = true;
        new SmartDragOpenTask(layout).run();
        settle(layout);
        assertEquals(200, layout.getScrollY());
    }

    @Test
    public void dividerGoesBetweenItemsOnly() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // Three fixed rows, each 100 pixels tall and as wide as the list.
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                View item = new View(context);
                item.setLayoutParams(new RecyclerView.LayoutParams(-1, 100));
                return new RecyclerView.ViewHolder(item) { };
            }
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            public int getItemCount() { return 3; }
        });
        DividerItemDecoration decoration = new DividerItemDecoration(context);
        List<Rect> drawn = new ArrayList<>();
        // The divider reports a height of 2 and a width of 3. Instead of painting, it records its
        // bounds at each draw call.
        decoration.divider = new ColorDrawable() {
            public int getIntrinsicHeight() { return 2; }
            public int getIntrinsicWidth() { return 3; }
            public void draw(Canvas canvas) { drawn.add(copyBounds()); }
        };
        list.addItemDecoration(decoration);
        layout(list, 800);
        decoration.onDraw(new Canvas(), list, new RecyclerView.State());
        // Worked layout: row 0 spans 0 to 100, its divider 100 to 102, row 1 spans 102 to 202, and
        // its divider 202 to 204. No divider follows the last row, so three rows give two rects.
        assertEquals(Arrays.asList(new Rect(0, 100, 400, 102), new Rect(0, 202, 400, 204)), drawn);

        Rect offsets = new Rect();
        // With orientation 0 the inset goes on the right and equals the divider's width of 3.
        decoration.orientation = 0;
        decoration.getItemOffsets(offsets, list.getChildAt(0), list, null);
        assertEquals(new Rect(0, 0, 3, 0), offsets);
        decoration.divider = null;
        // offsets is the same Rect as before, so the empty result also shows that the call clears
        // the earlier right inset when there is no divider.
        decoration.getItemOffsets(offsets, list.getChildAt(0), list, null);
        assertEquals(new Rect(), offsets);
    }
}
