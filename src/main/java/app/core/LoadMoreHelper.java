/*
 * Configures a RecyclerView as a vertical list with a transparent divider and, if enabled, a
 * load-more module. The Builder gathers the context, RecyclerView, adapter and options, and its
 * fields are set directly. The constructor copies them and calls initRecyclerComponent. That step
 * registers an ItemNotifyTask wrapping this helper as the module's callback, so load-more requests
 * reach loadMoreListener. The adapter's module q must exist before load-more is enabled or
 * setLoadState is called; otherwise both throw IllegalStateException.
 */
package app.core;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** 为 RecyclerView 配置线性布局、分割线与加载更多模块 */
public final class LoadMoreHelper<T> {

  // ================== 配置参数 ==================
  public final p7.g_2<T, BaseViewHolder> adapter;
  public final int pageSize  = 20;         // 每页条数
  /**
   * Copied from the Builder and may be null, in which case ItemNotifyTask drops load-more
   * requests.
   */
  public final OnLoadMoreListener loadMoreListener;

  // ================ 内置核心逻辑组件 ================
  public final Handler      mainHandler  = new Handler(Looper.getMainLooper());
  public d2.q_2 loadingView;

  // ================== 运行时状态 ==================
  public int      loadState    = 1; // 初始加载状态

  public final Context context;
  /**
   * The fields must be assigned before initRecyclerComponent, because it reads adapter and context
   * from this instance rather than from the builder.
   */
  public LoadMoreHelper(Builder<T> builder) {
    this.context       = builder.context;
    this.adapter       = builder.adapter;
    this.loadMoreListener = builder.loadMoreListener;
    // 初始化 UI
    initRecyclerComponent(builder);
  }
  /**
   * Maps state codes onto the module: 1 calls e(). Codes 2, 3 and 4 act only when d() is true, set
   * c to 3, 4 or 1 and refresh the item at c() through j. Any other code does nothing.
   */
  public void setLoadState(int state) {
    u7.a_2 loadMore = adapter.q;
    // Fails when the adapter was built without a load-more module, so this is only usable on
    // adapters that have one.
    if (loadMore == null) {
      throw new IllegalStateException("Please first implements LoadMoreModule".toString());
    }
    switch (state) {
      case 1:
        loadMore.e();
        break;
      case 2:
        if (loadMore.d()) {
          loadMore.c = 3;
          loadMore.j.notifyItemChanged(loadMore.c());
        }
        break;
      case 3:
        if (loadMore.d()) {
          // Only state 3 clears d, and only state 4 goes on to call b() after the refresh.
          loadMore.d = false;
          loadMore.c = 4;
          int position = loadMore.c();
          loadMore.j.notifyItemChanged(position);
        }
        break;
      case 4:
        if (loadMore.d()) {
          loadMore.c = 1;
          loadMore.j.notifyItemChanged(loadMore.c());
          loadMore.b();
        }
        break;
    }
  }

  // ================= UI 初始化逻辑 =================
  private void initRecyclerComponent(Builder<T> builder) {
    RecyclerView recyclerView = builder.recyclerView;
    // 动画设置
    RecyclerView.ItemAnimator itemAnimator = builder.itemAnimator;
    // A null animator leaves the RecyclerView's current animator untouched.
    if (itemAnimator != null) {
      recyclerView.setItemAnimator(itemAnimator);
    }
    // RecyclerView 基础配置
    ListItemAnimation itemAnimation = new ListItemAnimation();
    // 初始化适配器
    adapter.j = true;
    adapter.l = itemAnimation;
    // The layout manager is set before the adapter is attached; the list is vertical and not
    // reversed.
    recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    recyclerView.setAdapter(adapter);

    // 透明分割线，高 10dp，左右无边距
    ListDividerDecoration decoration = new ListDividerDecoration(context);
    // dp2px rounds 10 × density, so at density 3.0 the gap is 30 px.
    int dividerHeight = com.blankj.utilcode.util.SizeUtils.dp2px(10.0F);
    Paint paint = decoration.paint;
    paint.setStyle(Paint.Style.FILL);
    Context decorationContext = decoration.context;
    paint.setColor(androidx.core.content.ContextCompat.getColor(decorationContext, android.R.color.transparent));
    decoration.dividerHeight = dividerHeight;
    // Both offsets are 0 dp converted to pixels: density × 0 + 0.5 truncates to 0 at any density,
    // so the divider spans the full width.
    decoration.startOffset = (int) (decorationContext.getResources().getDisplayMetrics().density * 0.0F + 0.5F);
    decoration.endOffset = (int) (decorationContext.getResources().getDisplayMetrics().density * 0.0F + 0.5F);
    decoration.orientation = 1;
    recyclerView.addItemDecoration(decoration);

    // 加载更多模块初始化
    if (builder.loadMoreEnabled) {
      u7.a_2 loadMore = adapter.q;
      // Enabling load-more on an adapter without the module fails here, during construction.
      if (loadMore == null) {
        throw new IllegalStateException("Please first implements LoadMoreModule".toString());
      }
      loadMore.f();
      loadMore.e = new ItemViewProvider();
      loadMore.f = builder.preLoadEnabled;
      // The callback wraps this helper, so the module's load-more requests reach loadMoreListener
      // through ItemNotifyTask.onLoadMore.
      loadMore.a = new ItemNotifyTask(this);
      loadMore.f();
    }

  }

  // ================= 构建器实现 =================
  public static final class Builder<T> {
    // 必需参数
    public final Context        context;
    public final RecyclerView   recyclerView;
    /**
     * Unlike the final fields, this one and the optional flags are set directly on the builder
     * before it is passed to the LoadMoreHelper constructor.
     */
    public OnLoadMoreListener loadMoreListener;
    public final p7.g_2<T, BaseViewHolder> adapter;
    // 可选参数
    public boolean              loadMoreEnabled = false;
    public boolean              preLoadEnabled  = false;
    public RecyclerView.ItemAnimator itemAnimator;


    /**
     * 创建 Builder 实例
     * @param context 上下文
     * @param recyclerView 需要配置的 RecyclerView
     * @param adapter 列表适配器
     */
    public Builder(@NonNull Context context,
                   @NonNull RecyclerView recyclerView,
                   @NonNull y7.b_2 adapter) {
      this.context        = context;
      this.recyclerView   = recyclerView;
      // This is an unchecked cast. A non-p7.g_2 adapter throws ClassCastException here, and T is
      // never checked.
      this.adapter = (p7.g_2<T, BaseViewHolder>) adapter;
    }
  }

  /** 加载更多监听器 */
  public interface OnLoadMoreListener {
    void onLoadMore();
  }
}
