/*
 * Builds the goal status card, titled daily or weekly by data.isDaily, with the date range as
 * additional text. The three collaborator fields must be assigned before createContent runs. It
 * hands each one its part of the inflated binding, then has the renderer draw the header and
 * blocks. Last, it hides the small number section and passes the value and bounds to the scale
 * bar.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import app.stats.GoalStatusLoader;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.ui4.NumberSection;
import app.util2.DateFormats;
import app.util2.ThemeColors;

import ui.binding.ItemSuccessWeeksBinding;

import net.dordaren.R;
import net.dordaren.data.entities.DateRange;
import net.dordaren.view.custom_views.StatsCardView;

public final class GoalStatusCard extends ColoredTitleStatsCard {
  /**
   * These three fields are set by the caller; createContent dereferences all of them without a
   * null check.
   */
  public NumberSection statusController;
  public ScaleBarBinder statusLine;
  public GoalStatusRenderer statusRenderer;

  public GoalStatusCard(StatsCardView cardView, ThemeColors colors) {
    super(cardView, colors);
  }

  @Override
  public boolean shouldUseCache() {
    return false;
  }

  @Override
  public View createContent(ViewGroup parent, StatsRequest rawRequest, StatsValue rawData) {
    GoalStatusLoader.GoalStatusParams request = (GoalStatusLoader.GoalStatusParams) rawRequest;
    GoalStatusLoader.GoalStatusData data = (GoalStatusLoader.GoalStatusData) rawData;
    ItemSuccessWeeksBinding binding = ItemSuccessWeeksBinding.bind(inflater.inflate(R.layout.card_content_goal_details_status, parent, false));
    View layout = binding.getRoot();
    boolean isDaily = data.isDaily;
    DateRange dateRange = data.dateRange;
    @StringRes int titleRes;

    if (isDaily) {
      titleRes = R.string.daily_status;
    }
    else {
      titleRes = R.string.weekly_status;
    }
    
    String statusTitle = context.getString(titleRes);
    cardView.setTitle(statusTitle);
    cardView.setAdditionalText(DateFormats.formatDateRange(dateRange.getFrom(), dateRange.getTo()));
    // The renderer needs both binding and context in place before bindStatus reads them.
    statusRenderer.binding = binding;
    statusRenderer.context = layout.getContext();
    statusRenderer.bindStatus(data);
    statusController.binding = binding.layoutSuccessWeeksSmall;
    statusController.binding.badge.setVisibility(View.INVISIBLE);
    statusController.hide();
    statusLine.payload = binding.layoutSuccessWeeks;
    // The scale bar is bound with zeros first, then with the value, lower and upper bounds and
    // high threshold.
    statusLine.bindValues(0, 0, 0, 0);
    statusLine.bindValues(data.value, data.lowerBound, data.upperBound, data.highThreshold);
    return layout;
  }


}
