/*
 * Fills a two-tile summary for an archived goal. The success-rate tile shows data.endValue with a
 * percent sign, and the top-streak tile shows data.startValue. Both tiles are found by ID in the
 * inflated layout and bound before their text is set.
 */
package statscards;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.stats.GoalArchivedStatsLoader;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.ui.binding.UtilsHelper;
import app.util2.ThemeColors;

import ui.binding.ContactItemBinding;
import ui.binding.NumberedNameBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;

public final class GoalArchivedStatsCard extends ColoredTitleStatsCard {
  public GoalArchivedStatsCard(StatsCardView cardView, ThemeColors colors) {
    super(cardView, colors);
  }

  @Override
  @SuppressLint("SetTextI18n")
  public View createContent(ViewGroup parent, StatsRequest rawRequest, StatsValue rawData) {
    GoalArchivedStatsLoader.GoalArchivedStatsParams request = (GoalArchivedStatsLoader.GoalArchivedStatsParams) rawRequest;
    GoalArchivedStatsLoader.GoalArchivedStatsResult data = (GoalArchivedStatsLoader.GoalArchivedStatsResult) rawData;
    View content = inflater.inflate(R.layout.card_content_goal_details_archived_stats, parent, false);

    View streakView = UtilsHelper.findViewByIdRecursive(content, R.id.streak);
    // Each required tile is looked up recursively; a missing one throws with its resource name in
    // the message.
    if (streakView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(content.getResources().getResourceName(R.id.streak)));
    }
    ContactItemBinding topStreakBinding = ContactItemBinding.bind(streakView);
    View successRateView = UtilsHelper.findViewByIdRecursive(content, R.id.success_rate);
    if (successRateView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(content.getResources().getResourceName(R.id.success_rate)));
    }
    NumberedNameBinding successRateBinding = NumberedNameBinding.bind(successRateView);
    LinearLayout layout = (LinearLayout) content;

    // Success rate
    successRateBinding.name.setText(R.string.success_rate);
    // Plain concatenation, so 80 becomes "80%"; this is the unlocalized text the lint suppression
    // above covers.
    successRateBinding.number.setText(data.endValue + "%");
    // The separate percentage view is hidden because the sign is already part of the number.
    successRateBinding.percentage.setVisibility(View.GONE);

    // Top streak
    topStreakBinding.name.setText(R.string.top_streak);
    topStreakBinding.number.setText(String.valueOf(data.startValue));

    return layout;
  }

  @Override
  public boolean shouldUseCache() {
    return false;
  }
}
