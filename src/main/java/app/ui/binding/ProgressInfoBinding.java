package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ViewBinder;

/**
 * Final references to a progress bar and four text views found under a LinearLayout root.
 */
public final class ProgressInfoBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  public ProgressInfoBinding(@NonNull ProgressBar progressBar, @NonNull TextView percentText, 
      @NonNull TextView countText, @NonNull TextView titleText, @NonNull TextView detailText) {
    this.progressBar = progressBar;
    this.percentText = percentText;
    this.countText = countText;
    this.titleText = titleText;
    this.detailText = detailText;
  }

  /**
   * Finds five required children in order and throws NullPointerException naming the first one
   * missing. Reordering the checks changes which ID a broken layout reports.
   */
  @NonNull
  public static ProgressInfoBinding bind(@NonNull View rootView) {
    // Every child below is required; the first missing one is reported by its resource name.
    int id;
    // A break carries the missing id past the return to the error path.
    missingId: {
      ProgressBar progressBar = ViewBinder.findChildViewById(2131362704, rootView);
      if (progressBar == null) {
        id = 2131362704;
        break missingId;
      }

      TextView percent = ViewBinder.findChildViewById(2131362716, rootView);
      if (percent == null) {
        id = 2131362716;
        break missingId;
      }

      TextView count = ViewBinder.findChildViewById(2131362718, rootView);
      if (count == null) {
        id = 2131362718;
        break missingId;
      }

      TextView title = ViewBinder.findChildViewById(2131362719, rootView);
      if (title == null) {
        id = 2131362719;
        break missingId;
      }

      TextView subtitle = ViewBinder.findChildViewById(2131362720, rootView);
      if (subtitle == null) {
        id = 2131362720;
        break missingId;
      }

      // The root must be a LinearLayout. The cast throws ClassCastException otherwise, after all
      // children were found.
      LinearLayout root = (LinearLayout) rootView;
      // Argument order must match the constructor: the view found as subtitle is stored as
      // detailText.
      return new ProgressInfoBinding(progressBar, percent, count, title, subtitle);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
