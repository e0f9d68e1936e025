/*
 * Binds a goal-success view under a RelativeLayout root: two week badges, a scale-bar progress
 * line, an emoji text and a weeks-number text. The static bind looks up each required child by
 * resource ID in a fixed order. It builds the binding from the found views, or throws naming the
 * first ID that is missing. The constructor does no lookup of its own, so it suits callers that
 * already hold the views.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.dordaren.R;
import net.dordaren.view.custom_views.GoalSuccessWeekBadgeView;
import net.dordaren.view.custom_views.ScaleBarLineView;

import app.ui.binding.UtilsHelper;
import androidx.viewbinding.ViewBinding;

public final class GoalSuccessBinding implements ViewBinding {
  public final GoalSuccessWeekBadgeView firstBadge;

  public final TextView emoji;

  public final ScaleBarLineView progress;

  public final GoalSuccessWeekBadgeView secondBadge;

  public final TextView weeksNumber;

  public final RelativeLayout root;

  public GoalSuccessBinding(RelativeLayout root, GoalSuccessWeekBadgeView firstBadge,
                             GoalSuccessWeekBadgeView secondBadge, ScaleBarLineView progress,
                             TextView emoji, TextView weeksNumber) {
    this.root = root;
    this.firstBadge = firstBadge;
    this.secondBadge = secondBadge;
    this.progress = progress;
    this.emoji = emoji;
    this.weeksNumber = weeksNumber;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * Before each lookup, id is set to the ID about to be searched. When a lookup returns null, the
   * break leaves the labeled block, and the code after it still knows which ID failed. Seven IDs
   * must all be found, including layout_badges_and_texts and text_successful_weeks_name, which are
   * checked only for presence and are not passed to the constructor.
   */
  public static GoalSuccessBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.badge_left;
      GoalSuccessWeekBadgeView badgeLeft = (GoalSuccessWeekBadgeView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.badge_left);
      if (badgeLeft == null) {
        break missingId;
      }

      id = R.id.badge_right;
      GoalSuccessWeekBadgeView badgeRight = (GoalSuccessWeekBadgeView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.badge_right);
      if (badgeRight == null) {
        break missingId;
      }

      id = R.id.layout_badges_and_texts;
      LinearLayout layoutBadgesAndTexts = (LinearLayout) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.layout_badges_and_texts);
      if (layoutBadgesAndTexts == null) {
        break missingId;
      }

      id = R.id.progress;
      ScaleBarLineView progress = (ScaleBarLineView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.progress);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_emoji;
      TextView emoji = (TextView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.text_emoji);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.text_success_weeks_number;
      TextView weeksNumber = (TextView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.text_success_weeks_number);
      if (weeksNumber == null) {
        break missingId;
      }

      id = R.id.text_successful_weeks_name;
      TextView textSuccessfulWeeksName = (TextView) UtilsHelper.findViewByIdRecursive(rootView,
              R.id.text_successful_weeks_name);
      if (textSuccessfulWeeksName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. Casting rootView throws
      // ClassCastException if the root is not a RelativeLayout.
      return new GoalSuccessBinding((RelativeLayout) rootView, badgeLeft, badgeRight, progress,
              emoji, weeksNumber);
    }
    // getResourceName yields the full package:type/entry name. For example, if text_emoji is
    // absent, id still holds R.id.text_emoji here, and the exception message ends with that
    // entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
