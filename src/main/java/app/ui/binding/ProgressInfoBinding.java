/*
 * Binds a progress block made of a progress bar plus percent, count, title and detail texts. The
 * static bind finds each of the five children under a root view in turn and builds the binding
 * only when all of them are present. Otherwise it throws a NullPointerException that names the
 * first missing child's resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import util.ViewBinder;
import com.game.fast.recycle.master.R;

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

  @NonNull
  public static ProgressInfoBinding bind(@NonNull View rootView) {
    // Every child below is required; the first missing one is reported by its resource name.
    int id;
    // A break carries the failed ID out of the block to the throw. If the bar and percent text
    // exist but the count text is missing, lookup stops there and clean_count_text is reported,
    // even if later views are missing too.
    missingId: {
      ProgressBar progressBar = ViewBinder.findChildViewById(R.id.clean_progress_bar, rootView);
      if (progressBar == null) {
        id = R.id.clean_progress_bar;
        break missingId;
      }

      TextView percent = ViewBinder.findChildViewById(R.id.clean_percent_text, rootView);
      if (percent == null) {
        id = R.id.clean_percent_text;
        break missingId;
      }

      TextView count = ViewBinder.findChildViewById(R.id.clean_count_text, rootView);
      if (count == null) {
        id = R.id.clean_count_text;
        break missingId;
      }

      TextView title = ViewBinder.findChildViewById(R.id.clean_title_text, rootView);
      if (title == null) {
        id = R.id.clean_title_text;
        break missingId;
      }

      TextView subtitle = ViewBinder.findChildViewById(R.id.clean_detail_text, rootView);
      if (subtitle == null) {
        id = R.id.clean_detail_text;
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;
      return new ProgressInfoBinding(progressBar, percent, count, title, subtitle);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
