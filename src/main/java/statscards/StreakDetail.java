/*
 * Renders the water goal streak card as two items with flame icons, orange for the current streak
 * and blue for the top streak, followed by a fixed description.
 */
package statscards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.binding.CardStreakBinding;
import ui.binding.ContactItemBinding;

import app.stats.WaterGoalDetailStreak;

import app.util2.DrawableUtils;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;

public final class StreakDetail extends StatsDetailCardRenderer<WaterGoalDetailStreak.WaterGoalDetailRequest, WaterGoalDetailStreak.WaterGoalDetailResult> {
   public StreakDetail(StatsCardView cardView) {
      super(cardView);
   }

   @Override
   public final View createContent(ViewGroup container, WaterGoalDetailStreak.WaterGoalDetailRequest request, WaterGoalDetailStreak.WaterGoalDetailResult result) {
      CardStreakBinding binding = CardStreakBinding.inflate(this.inflater, container);
      // streakLeft holds the current streak and streakRight the top streak.
      ContactItemBinding currentItem = (ContactItemBinding) binding.streakLeft;
      ImageView currentIcon = currentItem.icon;
      Context context = this.context;
      currentIcon.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_flame, R.color.streak_flame_orange, context));
      ContactItemBinding topItem = (ContactItemBinding) binding.streakRight;
      topItem.icon.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_flame, R.color.streak_flame_blue, context));
      currentItem.name.setText(R.string.current_streak);
      TextView currentNumber = currentItem.number;
      // Both numbers start at "0" and are then overwritten with the result's values, so the final
      // text always comes from the result.
      currentNumber.setText("0");
      topItem.name.setText(R.string.top_streak);
      TextView topNumber = topItem.number;
      topNumber.setText("0");
      currentNumber.setText(String.valueOf(result.currentStreak));
      topNumber.setText(String.valueOf(result.bestStreak));
      ((TextView) binding.textDescription).setText(R.string.reach_your_goal_every_day_to_keep_the_streak);
      return (LinearLayout) binding.root;
   }

   @Override
   public final boolean shouldUseCache() {
      return false;
   }
}
