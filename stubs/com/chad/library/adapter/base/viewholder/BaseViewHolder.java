// Stand-in for the list-adapter library's BaseViewHolder: a ViewHolder that finds and caches child
// views by id.
package com.chad.library.adapter.base.viewholder;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    /** The child with the id; throws when the item view has none. */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view == null) {
                throw new IllegalStateException("No view found with id " + id);
            }
            views.put(id, view);
        }
        return (V) view;
    }
}
