/*
 * Shows a goal's current and best streaks side by side, each with a flame icon tinted orange or
 * blue. Below them sits a hint followed by the goal's frequency. The binding is inflated into
 * parent, and its two streak tiles and description are cast to their concrete types. The root is
 * returned as a LinearLayout.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.stats.GoalStreakHandler;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.util2.DrawableUtils;
import app.util2.ThemeColors;

import ui.binding.CardStreakBinding;
import ui.binding.ContactItemBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;

public final class StreakStatsCard extends ColoredTitleStatsCard {
  public StreakStatsCard(StatsCardView cardView, ThemeColors colors) {
    super(cardView, colors);
  }

  @Override
  public View createContent(ViewGroup parent, StatsRequest rawRequest, StatsValue rawData) {
    GoalStreakHandler.GoalStreakRequest request = (GoalStreakHandler.GoalStreakRequest) rawRequest;
    GoalStreakHandler.GoalStreakResult data = (GoalStreakHandler.GoalStreakResult) rawData;

    CardStreakBinding binding = CardStreakBinding.inflate(inflater, parent);

    //    Current streak
    ContactItemBinding currentStreakBinding = (ContactItemBinding) binding.streakLeft;
    // The current streak goes on the left tile with the orange flame; the best streak goes on the
    // right with the blue one.
    currentStreakBinding.number.setText(String.valueOf(data.currentStreak));
    currentStreakBinding.name.setText(context.getString(R.string.current_streak));
    currentStreakBinding.icon.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_flame, R.color.streak_flame_orange, context));

    //    Top streak
    ContactItemBinding topStreakBinding = (ContactItemBinding) binding.streakRight;
    topStreakBinding.number.setText(String.valueOf(data.bestStreak));
    topStreakBinding.name.setText(context.getString(R.string.top_streak));
    topStreakBinding.icon.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_flame, R.color.streak_flame_blue, context));

    //    Streak hint followed by the goal's frequency
    TextView streakTextView = (TextView) binding.textDescription;
    // The hint is wrapped in the colon format, then joined by a space to the goal's formatted
    // frequency constraint. The goal, its configuration and its constraint must all be non-null.
    String streakText = context.getString(R.string.string_with_colon, context.getString(R.string.to_keep_the_streak_growing_mark_the_goal));
    streakText = com.google.gson.internal.ErrorLogger.newBuilder(streakText, " ").append(request.goal.getConfiguration().getFrequencyConstraint()
                                                             .getFormattedString(context)).toString();
    streakTextView.setText(streakText);
    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return (LinearLayout) binding.root;
  }

  @Override
  public boolean shouldUseCache() {
    return false;
  }
}
