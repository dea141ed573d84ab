// Stand-in for the list-adapter library's load-more module (BaseLoadMoreModule): the footer's state
// and the listener that loads the next page.
package u7;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public class a_2 {
    /** Asked for the next page. */
    public OnLoadMoreListener a;
    /** Load-more enabled (see f()). */
    public boolean b;
    /** Footer status: 1 complete, 2 loading, 3 fail, 4 end. */
    public int c = 1;
    /** In the end status, the footer is gone instead of showing "end". */
    public boolean d;
    /** The footer view. */
    public com.android.billingclient.api.b_2 e;
    /** A click on the "end" footer loads again. */
    public boolean f;
    /** The owning adapter. */
    public final p7.g_2<?, ?> j;

    public a_2(p7.g_2<?, ?> adapter) {
        this.j = adapter;
    }

    /**
     * After a page completes the footer is bound again, and while it is still on screen (a list
     * shorter than the screen) that bind starts the next load, so there is nothing more to check.
     */
    public void b() {
    }

    /** The footer's adapter position: after the data. */
    public int c() {
        return j.getData().size();
    }

    /** The footer is shown: a listener, enabled, some data, and not a gone "end". */
    public boolean d() {
        if (a == null || !b) {
            return false;
        }
        if (c == 4 && d) {
            return false;
        }
        return !j.getData().isEmpty();
    }

    /** Starts loading: the "loading" footer, then the listener, after the current layout pass. */
    public void e() {
        if (c == 2) {
            return;
        }
        c = 2;
        j.notifyItemChanged(c());
        invokeListener();
    }

    private void invokeListener() {
        RecyclerView recyclerView = j.recyclerView;
        if (recyclerView != null) {
            recyclerView.post(() -> {
                if (a != null) {
                    a.onLoadMore();
                }
            });
        } else if (a != null) {
            a.onLoadMore();
        }
    }

    /** Enables load-more, inserting the footer when it newly appears. */
    public void f() {
        boolean shown = d();
        b = true;
        boolean nowShown = d();
        if (!shown && nowShown) {
            c = 1;
            j.notifyItemInserted(c());
        }
    }

    /**
     * Called before the item at the position is bound: binding the footer of a completed page
     * starts the next load (the footer then binds as "loading").
     */
    public void a(int position) {
        if (!d() || c != 1 || position < j.getItemCount() - 1) {
            return;
        }
        c = 2;
        invokeListener();
    }

    /** A footer click: retries after a failure, or loads again after "end" when f allows it. */
    public void g() {
        if (c == 3 || (c == 4 && f)) {
            e();
        }
    }
}
