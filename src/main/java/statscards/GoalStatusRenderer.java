/*
 * Draws a goal's status: the count from data.minCount, and a tick or cross badge chosen by
 * data.showRange. Below them come a description comparing the count with data.maxCount and a row
 * of equal-width blocks, one per target unit, with the first completedDays filled. context and
 * binding are public fields that must be set before bindStatus is called.
 */
package statscards;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import app.callbacks2.DrawableFactory;
import app.stats.GoalStatusLoader;
import app.util2.DrawableUtils;
import app.util2.ViewUtils;

import ui.binding.ItemSuccessWeeksBinding;

import net.dordaren.R;

public final class GoalStatusRenderer {
  public Context context;
  public ItemSuccessWeeksBinding binding;

  public void bindStatus(GoalStatusLoader.GoalStatusData data) {
    int completedDays = data.minCount;
    boolean complete = data.showSuccessRate;
    int targetValue = data.maxCount;
    binding.textNumber.setText(String.valueOf(completedDays));

    if (data.showRange) {
      binding.iconTick.setBackgroundCircleColor(R.color.positive);
      binding.iconTick.setIconResWithColor(R.drawable.ic_16_tick, R.color.white);
    }
    else {
      binding.iconTick.setBackgroundCircleColor(R.color.negative);
      binding.iconTick.setIconResWithColor(R.drawable.ic_16_cross, R.color.white);
    }

    // If complete is set, reaching the target reads as accomplished; otherwise number_or_more_left
    // gets the remainder. If it is not set, exceeding the target reads as not accomplished,
    // hitting it exactly uses number_left with 0, and falling short uses number_or_less_left.
    if (complete) {
      if (completedDays >= targetValue) {
        binding.textDescription.setText(R.string.goal_accomplished);
      }
      else {
        int daysLeft = targetValue - completedDays;
        binding.textDescription.setText(context.getResources()
            .getQuantityString(R.plurals.number_or_more_left, daysLeft, daysLeft));
      }

    }
    else {
      if (completedDays > targetValue) {
        binding.textDescription.setText(R.string.goal_not_accomplished);
      }
      else {
        int daysLeft = targetValue - completedDays;
        if (daysLeft == 0) {
          binding.textDescription.setText(context.getResources()
              .getQuantityString(R.plurals.number_left, daysLeft, daysLeft));
        }
        else {
          binding.textDescription.setText(context.getResources()
              .getQuantityString(R.plurals.number_or_less_left, daysLeft, daysLeft));
        }
      }
    }

    // Clearing first keeps repeated calls from stacking blocks onto earlier ones.
    binding.containerLines.removeAllViews();
    // Only show 1 line if we have 0 days/weeks
    int blocks = Math.max(targetValue, 1);
    int lineHeight = DrawableUtils.getDimensionPixels(R.dimen.goal_detail_status_line_height, context);
    int lineMargin = DrawableUtils.getDimensionPixels(R.dimen.small_margin, context);
    // Spacing shrinks as the block count grows: 4 blocks give 6 - (0 - 1) = 7 dp, 16 give 5 dp and
    // 56 give 0 dp.
    int blockMargin = ViewUtils.dpToPx(6 - (blocks / 8 - 1), context);

    for (int i = 0; i < blocks; i++) {
      GradientDrawable shape = DrawableFactory.createGradient(GradientDrawable.RECTANGLE);
      // Blocks below completedDays take the positive or negative color depending on complete; the
      // rest stay light gray.
      if (completedDays > i) {
        shape.setColor(context.getColor(complete ? R.color.positive : R.color.negative));
      }
      else {
        shape.setColor(context.getColor(R.color.light_gray));
      }
      shape.setCornerRadius(lineMargin);

      View line = new View(context);
      line.setBackground(shape);

      // Zero width with weight 1 splits the row equally among the blocks.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, lineHeight, 1f);
      line.setLayoutParams(layoutParams);
      binding.containerLines.addView(line);

      // Spacers go only between blocks, so n blocks get n - 1 gaps.
      if (i < blocks - 1) {
        View border = new View(context);
        LinearLayout.LayoutParams borderParams = new LinearLayout.LayoutParams(blockMargin, 0);
        border.setLayoutParams(borderParams);
        binding.containerLines.addView(border);
      }
    }
  }
}
