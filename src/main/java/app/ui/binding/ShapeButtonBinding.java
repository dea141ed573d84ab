/*
 * Pairs a button layout's root ConstraintLayout with its shaped text button, both stored once by
 * the constructor in final fields.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeTextView;

public final class ShapeButtonBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ShapeTextView button;

  public ShapeButtonBinding(@NonNull ConstraintLayout root, @NonNull ShapeTextView button) {
    this.root = root;
    this.button = button;
  }
}
