/*
 * Binds a header layout of four rows, three icons and three labels into one object of final view
 * fields. The static bind looks up each required child of a given root view in a fixed order, and
 * the constructor runs only after every lookup has succeeded. The first lookup that comes back
 * null ends the search and becomes a NullPointerException naming that child's resource. Callers
 * therefore get either a fully filled binding or an exception, never a partly filled one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import util.ViewBinder;
import com.game.fast.recycle.master.R;

public final class HeaderInfoBinding {
  @NonNull
  public final ConstraintLayout row1;

  @NonNull
  public final ConstraintLayout row2;

  @NonNull
  public final ConstraintLayout row3;

  @NonNull
  public final ConstraintLayout row4;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  public HeaderInfoBinding(@NonNull ConstraintLayout row1, @NonNull ConstraintLayout row2,
      @NonNull ConstraintLayout row3, @NonNull ConstraintLayout row4,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3) {
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  /**
   * Expects rootView to be an already inflated header layout; nothing is inflated here, only
   * children already under rootView are found and checked.
   */
  @NonNull
  public static HeaderInfoBinding bind(@NonNull View rootView) {
    // Every child below is required; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup records its ID and breaks out of this labeled block, skipping the return
    // and landing on the throw below. The return is the only way out without a break, so id is
    // always assigned when the code after the block runs. For example, if row1 exists but row2 and
    // icon1 are both missing, the search stops at row2 and clean_row2 is the ID reported.
    missingId: {
      ConstraintLayout row1 = ViewBinder.findChildViewById(R.id.clean_row1, rootView);
      if (row1 == null) {
        id = R.id.clean_row1;
        break missingId;
      }

      ConstraintLayout row2 = ViewBinder.findChildViewById(R.id.clean_row2, rootView);
      if (row2 == null) {
        id = R.id.clean_row2;
        break missingId;
      }

      ConstraintLayout row3 = ViewBinder.findChildViewById(R.id.clean_row3, rootView);
      if (row3 == null) {
        id = R.id.clean_row3;
        break missingId;
      }

      ConstraintLayout row4 = ViewBinder.findChildViewById(R.id.clean_row4, rootView);
      if (row4 == null) {
        id = R.id.clean_row4;
        break missingId;
      }

      ImageView icon1 = ViewBinder.findChildViewById(R.id.clean_icon1, rootView);
      if (icon1 == null) {
        id = R.id.clean_icon1;
        break missingId;
      }

      ImageView icon2 = ViewBinder.findChildViewById(R.id.clean_icon2, rootView);
      if (icon2 == null) {
        id = R.id.clean_icon2;
        break missingId;
      }

      ImageView icon3 = ViewBinder.findChildViewById(R.id.clean_icon3, rootView);
      if (icon3 == null) {
        id = R.id.clean_icon3;
        break missingId;
      }

      TextView label1 = ViewBinder.findChildViewById(R.id.clean_label1, rootView);
      if (label1 == null) {
        id = R.id.clean_label1;
        break missingId;
      }

      // The text areas and the text views from here through clean_text4 are checked exactly like
      // the other children, so a layout lacking any one of them also fails to bind.
      LinearLayout textArea1 = ViewBinder.findChildViewById(R.id.clean_text_area1, rootView);
      if (textArea1 == null) {
        id = R.id.clean_text_area1;
        break missingId;
      }

      LinearLayout textArea2 = ViewBinder.findChildViewById(R.id.clean_text_area2, rootView);
      if (textArea2 == null) {
        id = R.id.clean_text_area2;
        break missingId;
      }

      LinearLayout textArea3 = ViewBinder.findChildViewById(R.id.clean_text_area3, rootView);
      if (textArea3 == null) {
        id = R.id.clean_text_area3;
        break missingId;
      }

      TextView text1 = ViewBinder.findChildViewById(R.id.clean_text1, rootView);
      if (text1 == null) {
        id = R.id.clean_text1;
        break missingId;
      }

      TextView text2 = ViewBinder.findChildViewById(R.id.clean_text2, rootView);
      if (text2 == null) {
        id = R.id.clean_text2;
        break missingId;
      }

      TextView text3 = ViewBinder.findChildViewById(R.id.clean_text3, rootView);
      if (text3 == null) {
        id = R.id.clean_text3;
        break missingId;
      }

      TextView label2 = ViewBinder.findChildViewById(R.id.clean_label2, rootView);
      if (label2 == null) {
        id = R.id.clean_label2;
        break missingId;
      }

      TextView text4 = ViewBinder.findChildViewById(R.id.clean_text4, rootView);
      if (text4 == null) {
        id = R.id.clean_text4;
        break missingId;
      }

      TextView label3 = ViewBinder.findChildViewById(R.id.clean_label3, rootView);
      if (label3 == null) {
        id = R.id.clean_label3;
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even though every child was found.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new HeaderInfoBinding(row1, row2, row3, row4, icon1, icon2, icon3, label1, label2,
          label3);
    }
    // getResourceName returns the full package:type/entry form of the ID, so the exception message
    // names the exact view id that is missing from the layout.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
