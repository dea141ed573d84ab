/*
 * Binds a home title bar made of a title, a subtitle, a RecentFileView status view and a footer
 * text. bind checks these four children under the root in that order and passes them to the
 * constructor. If one is not found, it throws a NullPointerException carrying that child's full
 * resource name from getResourceName.
 */
package app.ui.binding;

import app.widget.RecentFileView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import util.ViewBinder;
import com.game.fast.recycle.master.R;

public final class TitleBarBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecentFileView statusView;

  @NonNull
  public final TextView footerText;

  public TitleBarBinding(@NonNull TextView titleText, @NonNull TextView subtitleText, 
      @NonNull RecentFileView statusView, @NonNull TextView footerText) {
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.statusView = statusView;
    this.footerText = footerText;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Every child below is required; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this block records the missing ID for the throw. For example, if the title
    // and subtitle exist but the status view is absent, home_title_bar_status is reported and the
    // footer is never looked up.
    missingId: {
      TextView title = ViewBinder.findChildViewById(R.id.home_title_bar_title, rootView);
      if (title == null) {
        id = R.id.home_title_bar_title;
        break missingId;
      }

      TextView subtitle = ViewBinder.findChildViewById(R.id.home_title_bar_subtitle, rootView);
      if (subtitle == null) {
        id = R.id.home_title_bar_subtitle;
        break missingId;
      }

      RecentFileView statusText = ViewBinder.findChildViewById(R.id.home_title_bar_status, rootView);
      if (statusText == null) {
        id = R.id.home_title_bar_status;
        break missingId;
      }

      TextView badge = ViewBinder.findChildViewById(R.id.home_title_bar_footer, rootView);
      if (badge == null) {
        id = R.id.home_title_bar_footer;
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new TitleBarBinding(title, subtitle, statusText, badge);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
