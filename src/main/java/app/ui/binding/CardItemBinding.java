/*
 * Keeps a card item's divider, image and text views together in final fields, assigned once by the
 * constructor and not changeable afterward.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CardItemBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  public CardItemBinding(@NonNull View divider, @NonNull ImageView image, @NonNull TextView text) {
    this.divider = divider;
    this.image = image;
    this.text = text;
  }
}
