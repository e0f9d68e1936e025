/*
 * Holds a badge icon, its text and a trailing icon, with a GoalSuccessWeekBadgeView as the root
 * that getRoot returns.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.dordaren.view.custom_views.GoalSuccessWeekBadgeView;

import androidx.viewbinding.ViewBinding;

public final class GoalSuccessBadgeBinding implements ViewBinding {
  public final GoalSuccessWeekBadgeView rootView;

  public final ImageView badgeIcon;

  public final TextView badgeText;

  public final ImageView trailingIcon;

  /**
   * The views are stored as given in final fields, so the references cannot be reassigned after
   * construction.
   */
  public GoalSuccessBadgeBinding(GoalSuccessWeekBadgeView rootView, ImageView badgeIcon,
      TextView badgeText, ImageView trailingIcon) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.badgeText = badgeText;
    this.trailingIcon = trailingIcon;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
