/*
 * Holds the views of a toolbar section: a constraint Group, a divider, the nested
 * ProgressInfoBinding and HeaderInfoBinding, the Toolbar, a container layout, and six text views
 * for title, subtitle, caption, info, date and status. All fields are final and set only by the
 * constructor, which takes the nested bindings already built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

public final class ToolbarContentBinding {
  /**
   * A ConstraintLayout Group applies visibility and elevation changes to every view it references,
   * so changing this one field affects all of its members at once.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressInfoBinding progressInfo;

  @NonNull
  public final HeaderInfoBinding infoHeader;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView caption;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView status;

  public ToolbarContentBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
                               @NonNull View divider, @NonNull ProgressInfoBinding progressInfo,
                               @NonNull HeaderInfoBinding infoHeader, @NonNull Toolbar toolbar,
                               @NonNull ConstraintLayout container, @NonNull TextView title,
                               @NonNull AppCompatTextView subtitle,
                               @NonNull AppCompatTextView caption, @NonNull TextView info,
                               @NonNull TextView date, @NonNull TextView status) {
    this.group = group;
    this.divider = divider;
    this.progressInfo = progressInfo;
    this.infoHeader = infoHeader;
    this.toolbar = toolbar;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.caption = caption;
    this.info = info;
    this.date = date;
    this.status = status;
  }
}
