// Stand-in for the list-adapter library's base adapter (BaseQuickAdapter), with its item animation
// and load-more footer.
//
// How a subclass uses it: pass the item layout to the constructor, super(R.layout.item, list)
// (the list may be null), and override convert(holder, item) to bind one item, finding views with
// holder.getView(id). Implement y7.b_2 to get the load-more module q (a footer after the data);
// LoadMoreHelper sets it up. Change the data with setList(..) for a first page and addData(..) for
// the next pages; getData() is the live list.
package p7;

import android.animation.Animator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class g_2<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public static final int LOAD_MORE_VIEW = 0x10000333;

    private final int layoutResId;
    private List<T> data;
    /** Animate items as they first appear. */
    public boolean j;
    /** The item animation used while j is set. */
    public BaseAnimation l;
    /** The load-more module; set when the adapter implements y7.b_2. */
    public u7.a_2 q;
    /** The RecyclerView the adapter is attached to, if any. */
    public RecyclerView recyclerView;
    private int lastAnimatedPosition = -1;

    public g_2(int layoutResId, @Nullable List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data != null ? data : new ArrayList<>();
        if (this instanceof y7.b_2) {
            q = new u7.a_2(this);
        }
    }

    /** Binds one item. */
    protected abstract void convert(@NonNull VH holder, T item);

    @NonNull
    public List<T> getData() {
        return data;
    }

    /** Replaces the data (a first page). */
    @SuppressWarnings("NotifyDataSetChanged")
    public void setList(@Nullable Collection<? extends T> list) {
        data = list != null ? new ArrayList<>(list) : new ArrayList<>();
        lastAnimatedPosition = -1;
        if (q != null) {
            q.c = 1;
        }
        notifyDataSetChanged();
    }

    /** Appends items (a next page). */
    public void addData(@NonNull Collection<? extends T> items) {
        int start = data.size();
        boolean footerBefore = q != null && q.d();
        data.addAll(items);
        notifyItemRangeInserted(start, items.size());
        if (q != null && !footerBefore && q.d()) {
            notifyItemInserted(q.c());
        }
    }

    public T getItem(int position) {
        return data.get(position);
    }

    private boolean isFooter(int position) {
        return q != null && q.d() && position == data.size();
    }

    @Override
    public int getItemCount() {
        return data.size() + (q != null && q.d() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? LOAD_MORE_VIEW : 0;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == LOAD_MORE_VIEW) {
            BaseViewHolder holder = new BaseViewHolder(q.e.k(parent));
            holder.itemView.setOnClickListener(v -> q.g());
            return (VH) holder;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return (VH) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        if (q != null) {
            q.a(position);
        }
        if (getItemViewType(position) == LOAD_MORE_VIEW) {
            q.e.a(holder, q.c);
            return;
        }
        convert(holder, data.get(position));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        if (!j || l == null || holder.getItemViewType() == LOAD_MORE_VIEW || position <= lastAnimatedPosition) {
            return;
        }
        lastAnimatedPosition = position;
        for (Animator animator : l.animators(holder.itemView)) {
            animator.setDuration(300L);
            animator.start();
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }
}
