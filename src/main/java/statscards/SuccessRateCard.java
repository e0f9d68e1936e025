/*
 * Fills two success-rate tiles for a goal, both found by ID in the inflated layout. The left tile
 * covers the last four weeks and the right tile the last twelve weeks. Each is bound through
 * ChartFactory.bindChangeView with its period and two numbers from the result.
 */
package statscards;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.stats.GoalSuccessRateStats;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats2.StatsPeriod;
import app.ui.binding.UtilsHelper;
import app.util2.ThemeColors;

import ui.binding.NumberedNameBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;
import net.dordaren.view.custom_views.charts.ChartFactory;

public final class SuccessRateCard extends ColoredTitleStatsCard {
  public SuccessRateCard(StatsCardView cardView, ThemeColors colors) {
    super(cardView, colors);
  }

  @Override
  @SuppressLint("SetTextI18n")
  public View createContent(ViewGroup parent, StatsRequest rawRequest, StatsValue rawData) {
    GoalSuccessRateStats.GoalStatsRequest request = (GoalSuccessRateStats.GoalStatsRequest) rawRequest;
    GoalSuccessRateStats.GoalStatsResult data = (GoalSuccessRateStats.GoalStatsResult) rawData;
    View content = inflater.inflate(R.layout.card_content_goal_details_success_rate, parent, false);

    View leftView = UtilsHelper.findViewByIdRecursive(content, R.id.success_rate_left);
    // Either tile missing from the layout throws with its resource name in the message.
    if (leftView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(content.getResources().getResourceName(R.id.success_rate_left)));
    }
    NumberedNameBinding days28Binding = NumberedNameBinding.bind(leftView);
    View rightView = UtilsHelper.findViewByIdRecursive(content, R.id.success_rate_right);
    if (rightView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(content.getResources().getResourceName(R.id.success_rate_right)));
    }
    NumberedNameBinding days84Binding = NumberedNameBinding.bind(rightView);
    // The inflated root must be a LinearLayout for this cast to pass.
    LinearLayout layout = (LinearLayout) content;

    // Four weeks is 28 days, matching the binding's name; this tile takes successCount and
    // successRate.
    ChartFactory.bindChangeView(days28Binding, StatsPeriod.LAST_FOUR_WEEKS, data.successCount, data.successRate);
    // Twelve weeks is 84 days; this tile takes totalCount and goalValue rather than the fields
    // used for the left tile.
    ChartFactory.bindChangeView(days84Binding, StatsPeriod.LAST_TWELVE_WEEKS, data.totalCount, data.goalValue);
    return layout;
  }

  @Override
  public boolean shouldUseCache() {
    return false;
  }
}
