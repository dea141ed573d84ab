// Stand-in for the list-adapter library's load-more listener.
package com.chad.library.adapter.base.listener;

public interface OnLoadMoreListener {
    /** The list wants its next page. */
    void onLoadMore();
}
