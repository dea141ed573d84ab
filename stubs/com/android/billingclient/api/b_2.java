// Stand-in for the list-adapter library's load-more footer view (BaseLoadMoreView; the package is
// only where R8 put it). A subclass inflates the footer and names its four state views.
package com.android.billingclient.api;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public abstract class b_2 {
    /** The "load complete" view. */
    public abstract View f(BaseViewHolder holder);

    /** The "load end" view. */
    public abstract View g(BaseViewHolder holder);

    /** The "load fail" view. */
    public abstract View h(BaseViewHolder holder);

    /** The "loading" view. */
    public abstract View i(BaseViewHolder holder);

    /** The footer's root, inflated against the parent. */
    public abstract View k(ViewGroup parent);

    /** Shows only the view of the status (1 complete, 2 loading, 3 fail, 4 end). */
    public void a(BaseViewHolder holder, int status) {
        f(holder).setVisibility(status == 1 ? View.VISIBLE : View.GONE);
        i(holder).setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        h(holder).setVisibility(status == 3 ? View.VISIBLE : View.GONE);
        g(holder).setVisibility(status == 4 ? View.VISIBLE : View.GONE);
    }
}
