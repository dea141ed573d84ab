/*
 * Supplies the load-more footer for a list adapter. k inflates view_load_more, and f, g, h and i
 * each look up one state view inside that layout by id: load complete, load end, load failed and
 * loading.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.game.fast.recycle.master.R;

public final class ItemViewProvider extends com.android.billingclient.api.b_2 {
    @Override // com.android.billingclient.api.b_2
    @NonNull
    public final View f(@NonNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_complete_view);
    }

    @Override // com.android.billingclient.api.b_2
    @NonNull
    public final View g(@NonNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_end_view);
    }

    @Override // com.android.billingclient.api.b_2
    @NonNull
    public final View h(@NonNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_load_fail_view);
    }

    @Override // com.android.billingclient.api.b_2
    @NonNull
    public final View i(@NonNull BaseViewHolder baseViewHolder) {
        return baseViewHolder.getView(R.id.load_more_loading_view);
    }

    @Override // com.android.billingclient.api.b_2
    @NonNull
    public final View k(@NonNull ViewGroup viewGroup) {
        // Passing false leaves attaching to the RecyclerView; the parent is given only so the
        // layout's params are resolved against it.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_load_more, viewGroup, false);
    }
}
