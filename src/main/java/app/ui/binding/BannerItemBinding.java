/*
 * Groups a banner item's root ConstraintLayout with its image and icon view. Callers reach those
 * views through final fields that the constructor sets once.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import view.IconView;

public final class BannerItemBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final IconView iconView;

  public BannerItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull IconView iconView) {
    this.root = root;
    this.image = image;
    this.iconView = iconView;
  }
}
