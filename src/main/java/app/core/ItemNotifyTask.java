/*
 * One wrapper around an untyped payload serves two callbacks, and the method called decides the
 * cast: onLoadMore needs a LoadMoreHelper, execute needs a b9.n_2.
 */
package app.core;

/** 同时充当临界区任务与加载更多回调的包装类 */
public final class ItemNotifyTask implements d9.b_2.a_2, com.chad.library.adapter.base.listener.OnLoadMoreListener {
  public final Object payload;
  public ItemNotifyTask(Object payload) { this.payload = payload; }

  /** The payload is the LoadMoreHelper: hands the request on to its listener. */
  @Override public final void onLoadMore() {
    // A payload of any other type throws ClassCastException here; a null listener turns the
    // request into a no-op.
    LoadMoreHelper.OnLoadMoreListener listener = ((LoadMoreHelper<?>) payload).loadMoreListener;
    if (listener != null) {
      listener.onLoadMore();
    }
  }

  @Override public final Object execute() {
    b9.n_2 parallelTask = ((b9.n_2) payload);
    // Each entry from b.I() is handed to c.b with 1, and the result is always null.
    for (v8.s_2 entry : parallelTask.b.I()) {
      parallelTask.c.b(entry, 1);
    }
    return null;
  }
  
}
