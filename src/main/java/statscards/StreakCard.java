/*
 * Renders the calorie goal streak card. createContent inflates the streak layout and gives its two
 * items flame icons, tinted orange for the current streak and blue for the top streak. It labels
 * them, writes data.current and data.best as plain numbers, and sets the fixed description text
 * under them.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.stats.CaloriesGoalStreakLoader;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.util2.DrawableUtils;

import ui.binding.CardStreakBinding;
import ui.binding.ContactItemBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;

public final class StreakCard extends StatsDetailCardRenderer {
    public StreakCard(StatsCardView cardView) {
        super(cardView);
    }

    @Override
    public final boolean shouldUseCache() {
        return false;
    }

    @Override
    public final View createContent(
        ViewGroup parent,
        StatsRequest statsKey,
        StatsValue statsValue
    ) {
        CaloriesGoalStreakLoader.CaloriesGoalStreakHeader key = (CaloriesGoalStreakLoader.CaloriesGoalStreakHeader) statsKey;
        CaloriesGoalStreakLoader.CaloriesGoalStreakState data = (CaloriesGoalStreakLoader.CaloriesGoalStreakState) statsValue;
        CardStreakBinding binding = CardStreakBinding.inflate(inflater, parent);
        // The left and right halves of the streak layout share the same item binding type, so each
        // is cast and filled the same way; only the tint color, label and number differ.
        ContactItemBinding currentStreakItem = (ContactItemBinding) binding.streakLeft;
        currentStreakItem.icon
                .setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_flame, R.color.streak_flame_orange, context));
        ContactItemBinding topStreakItem = (ContactItemBinding) binding.streakRight;
        topStreakItem.icon
                .setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_flame, R.color.streak_flame_blue, context));
        currentStreakItem.name.setText(R.string.current_streak);
        currentStreakItem.number.setText("0");
        topStreakItem.name.setText(R.string.top_streak);
        topStreakItem.number.setText("0");
        // String.valueOf prints the counts as plain digits, e.g. a current streak of 12 shows
        // "12".
        currentStreakItem.number.setText(String.valueOf(data.current));
        topStreakItem.number.setText(String.valueOf(data.best));
        ((TextView) binding.textDescription).setText(R.string.reach_your_goal_every_day_to_keep_the_streak);
        return (LinearLayout) binding.root;
    }
}
