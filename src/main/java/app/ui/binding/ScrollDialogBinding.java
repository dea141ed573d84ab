/*
 * Collects the views of a scroll-based dialog: two nested bindings, a shaped text view, a divider,
 * an icon view and a subtitle. HeaderInfoBinding supplies the info rows and ProgressInfoBinding
 * the progress block. The constructor only assigns fields, so the nested bindings arrive already
 * built; they can come from their own bind methods, which throw if a required child is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.shape.view.ShapeTextView;

import view.IconView;

public final class ScrollDialogBinding {
  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final View divider;

  @NonNull
  public final HeaderInfoBinding infoHeader;

  @NonNull
  public final ProgressInfoBinding progressInfo;

  @NonNull
  public final IconView iconView;

  @NonNull
  public final AppCompatTextView subtitle;

  public ScrollDialogBinding(@NonNull ScrollView rootView, @NonNull ShapeTextView shapeText,
      @NonNull View divider, @NonNull HeaderInfoBinding infoHeader,
      @NonNull ProgressInfoBinding progressInfo, @NonNull IconView iconView,
      @NonNull AppCompatTextView subtitle) {
    this.shapeText = shapeText;
    this.divider = divider;
    this.infoHeader = infoHeader;
    this.progressInfo = progressInfo;
    this.iconView = iconView;
    this.subtitle = subtitle;
  }
}
