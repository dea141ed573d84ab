/*
 * Ties together the parts of a scrollable screen: a nested ShapeButtonBinding header, a nested
 * HomeContentBinding content block, a title, a RecentFileView status view, the NestedScrollView,
 * an icon and a container layout. The caller passes every part in, and each is held in a final
 * field. No lookup or checking happens here, so the caller must supply non-null views that already
 * exist.
 */
package app.ui.binding;

import app.widget.RecentFileView;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class ScrollContentBinding {
  @NonNull
  public final ShapeButtonBinding header;

  @NonNull
  public final HomeContentBinding content;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecentFileView statusView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  public ScrollContentBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ShapeButtonBinding header, @NonNull HomeContentBinding content,
                              @NonNull TextView title, @NonNull RecentFileView statusView,
                              @NonNull NestedScrollView scrollView, @NonNull ImageView icon,
                              @NonNull ConstraintLayout container) {
    this.header = header;
    this.content = content;
    this.title = title;
    this.statusView = statusView;
    this.scrollView = scrollView;
    this.icon = icon;
    this.container = container;
  }
}
