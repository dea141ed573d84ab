/*
 * An AppCompatImageView subclass that adds no behaviour. Its three constructors pass straight to
 * the parent, so it can be built in code or inflated from XML, with or without a default style
 * attribute.
 */
package view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * The icon at the top of the storage-clean page, turned by cleaner.IconAnimator.
 */
public class IconView extends AppCompatImageView {
    public IconView(@NonNull Context context) {
        super(context);
    }

    public IconView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IconView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
