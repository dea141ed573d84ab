/*
 * Bundles a list item's background view, title text, image and subtitle text into final fields.
 * The constructor takes them in background, title, image, subtitle order and stores each one as
 * given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ListItemBinding {
  @NonNull
  public final View background;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subtitleText;

  public ListItemBinding(@NonNull View background, @NonNull TextView titleText, 
      @NonNull ImageView image, @NonNull TextView subtitleText) {
    this.background = background;
    this.titleText = titleText;
    this.image = image;
    this.subtitleText = subtitleText;
  }
}
