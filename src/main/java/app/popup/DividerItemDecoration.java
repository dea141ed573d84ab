/*
 * RecyclerView decoration that draws the theme's list divider between items. getItemOffsets
 * reserves space for the divider after each item, and onDraw paints into that space: under each
 * child when orientation is 1, otherwise at each child's right edge. With no divider drawable,
 * neither step reserves or draws anything.
 */
package app.popup;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute read once in the constructor; if the theme defines no drawable for it,
     * divider stays null.
     */
    public static final int[] ATTRS = {android.R.attr.listDivider};
    public final Rect bounds = new Rect();
    public Drawable divider;
    public int orientation;

    public DividerItemDecoration(Context context) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ATTRS);
        this.divider = obtainStyledAttributes.getDrawable(0);
        // The TypedArray is recycled as soon as the drawable is read and must not be used
        // afterwards.
        obtainStyledAttributes.recycle();
        this.orientation = 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Drawable drawable = this.divider;
        if (drawable == null) {
            rect.set(0, 0, 0, 0);
        } else if (this.orientation == 1) {
            // The inset equals the divider's intrinsic size; for example, a 2px-high divider adds
            // 2px below every item.
            rect.set(0, 0, 0, drawable.getIntrinsicHeight());
        } else {
            rect.set(0, 0, drawable.getIntrinsicWidth(), 0);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int left;
        int right;
        if (recyclerView.getLayoutManager() == null || this.divider == null) {
            return;
        }
        int orientation = this.orientation;
        Rect rect = this.bounds;
        int index = 0;
        if (orientation == 1) {
            // Saving the canvas lets restore undo the clip below, so the clip does not affect
            // later drawing.
            canvas.save();
            // When the list clips to its padding, dividers are clipped to and stretched across
            // only the padded area; otherwise they span the full width.
            if (recyclerView.getClipToPadding()) {
                left = recyclerView.getPaddingStart();
                right = recyclerView.getWidth() - recyclerView.getPaddingEnd();
                canvas.clipRect(left, recyclerView.getPaddingTop(), right, recyclerView.getHeight() - recyclerView.getPaddingBottom());
            } else {
                left = 0;
                right = recyclerView.getWidth();
            }
            int childCount = recyclerView.getChildCount();
            // No divider is drawn after the last child.
            while (index < childCount && index != childCount - 1) {
                View childAt = recyclerView.getChildAt(index);
                recyclerView.getDecoratedBoundsWithMargins(childAt, rect);
                // The divider sits at the bottom of the child's decorated bounds, shifted by the
                // rounded translation; for example, bottom 120 and translationY 9.6 give 130, so a
                // 2px divider covers 128 to 130.
                int round = Math.round(childAt.getTranslationY()) + rect.bottom;
                this.divider.setBounds(left, round - this.divider.getIntrinsicHeight(), right, round);
                this.divider.draw(canvas);
                index++;
            }
            canvas.restore();
            return;
        }
        canvas.save();
        int top;
        int bottom;
        if (recyclerView.getClipToPadding()) {
            top = recyclerView.getPaddingTop();
            bottom = recyclerView.getHeight() - recyclerView.getPaddingBottom();
            canvas.clipRect(recyclerView.getPaddingStart(), top, recyclerView.getWidth() - recyclerView.getPaddingEnd(), bottom);
        } else {
            top = 0;
            bottom = recyclerView.getHeight();
        }
        int childCount2 = recyclerView.getChildCount();
        for (int index2 = 0; index2 < childCount2 && index2 != childCount2 - 1; index2++) {
            View childAt2 = recyclerView.getChildAt(index2);
            recyclerView.getLayoutManager().getDecoratedBoundsWithMargins(childAt2, rect);
            // Same placement along x: the divider ends at the right edge of the decorated bounds
            // plus the rounded translationX.
            int round2 = Math.round(childAt2.getTranslationX()) + rect.right;
            this.divider.setBounds(round2 - this.divider.getIntrinsicWidth(), top, round2, bottom);
            this.divider.draw(canvas);
        }
        canvas.restore();
    }

}
