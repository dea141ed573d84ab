/*
 * Holds the image view and icon view of one avatar item, both stored once by the constructor in
 * final fields.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import view.IconView;

public final class AvatarItemBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final IconView iconView;

  public AvatarItemBinding(@NonNull ImageView image, @NonNull IconView iconView) {
    this.image = image;
    this.iconView = iconView;
  }
}
