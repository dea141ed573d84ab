/*
 * Reserves space for dividers between RecyclerView items and draws them, using the theme's
 * listDivider drawable and a painted bar. getItemOffsets reserves space below each item
 * (orientation 1) or to its right (any other value) when the item's adapter position lies between
 * startIndex and the last position minus endSkip. onDraw applies the same range rule to the
 * attached children. When a drawable is present it sets the offset; otherwise dividerHeight does,
 * and dividerHeight also sets the bar's thickness.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Theme attribute read once in the constructor; if the theme has no listDivider, divider stays
     * null.
     */
    public static final int[] ATTRS = {android.R.attr.listDivider};
    public final Rect bounds = new Rect();
    public final Context context;
    public Drawable divider;
    /**
     * Thickness of the painted bar, and the offset used when there is no drawable; it starts at 0,
     * so the bar has no size until this is set.
     */
    public int dividerHeight;
    /**
     * Inset at the end of the painted bar along its length; startOffset does the same at the bar's
     * start. Neither one moves the drawable.
     */
    public int endOffset;
    /**
     * How many items at the end of the list get no divider; the default of 1 leaves the last item
     * without one.
     */
    public int endSkip;
    /**
     * Always created, with the anti-alias flag 1, so onDraw paints a bar for every item in range
     * on top of any drawable.
     */
    public final Paint paint;
    /**
     * 1 puts dividers under items; any other value puts them to the right of items.
     */
    public int orientation;
    /**
     * First adapter position that gets a divider.
     */
    public int startIndex;
    public int startOffset;

    public ListDividerDecoration(Context context) {
        this.startIndex = 0;
        this.endSkip = 1;
        this.context = context;
        this.startIndex = 0;
        this.endSkip = 1;
        this.paint = new Paint(1);
        this.orientation = 1;
        // The TypedArray has to be recycled once the drawable has been read from it.
        TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        this.divider = typedArray.getDrawable(0);
        typedArray.recycle();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        int intrinsicHeight;
        int intrinsicWidth;
        if (this.divider == null && this.paint == null) {
            rect.set(0, 0, 0, 0);
            return;
        }
        // Uses the adapter item count from state, so the range covers the whole list and not just
        // the attached views.
        int lastPosition = state.getItemCount() - 1;
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        // a first child that is GONE marks a hidden item: keep a 1px offset only
        if ((view instanceof ViewGroup) && ((ViewGroup) view).getChildCount() > 0 && ((ViewGroup) view).getChildAt(0).getVisibility() == 8) {
            rect.set(0, 0, 0, 1);
            return;
        }
        // Example: with 10 items, startIndex 0 and endSkip 1, lastPosition is 9, so positions 0 to
        // 8 get a divider and 9 gets none. A removed view reports -1, which falls outside the
        // range while startIndex is 0 or more.
        boolean drawDivider = this.startIndex <= childAdapterPosition && childAdapterPosition <= lastPosition - this.endSkip;
        if (this.orientation == 1) {
            if (drawDivider) {
                Drawable drawable = this.divider;
                // The bottom offset equals the drawable's height, or dividerHeight when there is
                // no drawable.
                rect.set(0, 0, 0, drawable != null ? drawable.getIntrinsicHeight() : this.dividerHeight);
                return;
            } else {
                rect.set(0, 0, 0, 0);
                return;
            }
        }
        if (drawDivider) {
            Drawable drawable2 = this.divider;
            intrinsicWidth = drawable2 != null ? drawable2.getIntrinsicWidth() : this.dividerHeight;
            intrinsicHeight = 0;
        } else {
            intrinsicHeight = 0;
            intrinsicWidth = 0;
        }
        // The arguments are left, top, right, bottom. The variable named intrinsicHeight is the
        // left inset and is always 0; the divider width goes on the right.
        rect.set(intrinsicHeight, 0, intrinsicWidth, 0);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.State state) {
        // Without a layout manager there are no laid-out children to decorate.
        if (recyclerView.getLayoutManager() == null) {
            return;
        }
        Drawable drawable = this.divider;
        Paint paint = this.paint;
        if (drawable != null || paint != null) {
            int orientation = this.orientation;
            Rect rect = this.bounds;
            int dividerHeight = this.dividerHeight;
            int endSkip = this.endSkip;
            int startIndex = this.startIndex;
            if (orientation == 1) {
                // save and restore bracket the clip so that it does not limit later drawing on the
                // same canvas.
                canvas.save();
                // With clipToPadding on, the divider spans from the left padding to the width
                // minus the right padding, and drawing is clipped to the padded area; with it off,
                // the divider runs the full width from 0.
                int paddingLeft = recyclerView.getClipToPadding() ? recyclerView.getPaddingLeft() : 0;
                int width = recyclerView.getWidth();
                if (recyclerView.getClipToPadding()) {
                    width -= recyclerView.getPaddingRight();
                    canvas.clipRect(paddingLeft, recyclerView.getPaddingTop(), width, recyclerView.getHeight() - recyclerView.getPaddingBottom());
                }
                int childCount = recyclerView.getChildCount();
                int lastPosition = state.getItemCount() - 1;
                // Only attached children are visited, so each pass draws dividers for the items
                // currently on screen.
                for (int index = 0; index < childCount; index++) {
                    View childAt = recyclerView.getChildAt(index);
                    int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
                    if (childAdapterPosition >= startIndex && childAdapterPosition <= lastPosition - endSkip) {
                        if (this.divider != null) {
                            // Decorated bounds include the offset from getItemOffsets, so the
                            // drawable fills the last intrinsicHeight pixels of that reserved
                            // space. Adding translationY keeps the drawable with its item while
                            // the item animates.
                            recyclerView.getDecoratedBoundsWithMargins(childAt, rect);
                            int bottom = Math.round(childAt.getTranslationY()) + rect.bottom;
                            this.divider.setBounds(paddingLeft, bottom - this.divider.getIntrinsicHeight(), width, bottom);
                            this.divider.draw(canvas);
                        }
                        if (paint != null) {
                            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                            // The bar starts at the child's bottom edge plus its bottom margin and
                            // is dividerHeight tall. Unlike the drawable, it ignores translation.
                            canvas.drawRect(paddingLeft + this.startOffset, childAt.getBottom() + layoutParams.bottomMargin, width - this.endOffset, childAt.getBottom() + layoutParams.bottomMargin + dividerHeight, paint);
                        }
                    }
                }
                canvas.restore();
                return;
            }
            // The horizontal case mirrors the vertical one, with left and right taking the place
            // of top and bottom.
            canvas.save();
            int paddingTop = recyclerView.getClipToPadding() ? recyclerView.getPaddingTop() : 0;
            int height = recyclerView.getHeight();
            if (recyclerView.getClipToPadding()) {
                height -= recyclerView.getPaddingBottom();
                canvas.clipRect(recyclerView.getPaddingLeft(), paddingTop, recyclerView.getWidth() - recyclerView.getPaddingRight(), height);
            }
            int childCount = recyclerView.getChildCount();
            int lastPosition = state.getItemCount() - 1;
            for (int index = 0; index < childCount; index++) {
                View childAt = recyclerView.getChildAt(index);
                int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
                if (childAdapterPosition >= startIndex && childAdapterPosition <= lastPosition - endSkip) {
                    if (this.divider != null) {
                        recyclerView.getDecoratedBoundsWithMargins(childAt, rect);
                        // The right edge of the reserved space plus translationX; the drawable
                        // takes the last intrinsicWidth pixels before it.
                        int right = Math.round(childAt.getTranslationX()) + rect.right;
                        this.divider.setBounds(right - this.divider.getIntrinsicWidth(), paddingTop, right, height);
                        this.divider.draw(canvas);
                    }
                    if (paint != null) {
                        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                        // The bar starts at the child's right edge plus its right margin and is
                        // dividerHeight wide, inset from the top by startOffset and from the
                        // bottom by endOffset.
                        canvas.drawRect(childAt.getRight() + layoutParams.rightMargin, paddingTop + this.startOffset, childAt.getRight() + layoutParams.rightMargin + dividerHeight, height - this.endOffset, paint);
                    }
                }
            }
            canvas.restore();
        }
    }
}
