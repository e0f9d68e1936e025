/*
 * Renders a scale distribution chart. It tints the title with the result's color and inflates the
 * layout. It then feeds the chart data that ChartFactory builds from the result and its values,
 * and sets a subtitle summarising the most popular scale. For the empty state the card supplies a
 * thinking emoji and a no-data-in-this-period message.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.model2.Emoji;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats.TextScaleDistributionLoader;
import app.ui.binding.UtilsHelper;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;
import net.dordaren.view.custom_views.charts.ChartFactory;
import net.dordaren.view.custom_views.charts.TextScaleDistributionChartView;

public final class ScaleDistributionCard extends StatsDetailCardRenderer {

  public ScaleDistributionCard(StatsCardView cardView) {
    super(cardView);
  }

  @Override
  public boolean shouldUseCache() {
    return false;
  }

  @Override
  public View createContent(ViewGroup parent, StatsRequest rawRequest, StatsValue rawData) {
    TextScaleDistributionLoader.TextScaleDistributionParams request = (TextScaleDistributionLoader.TextScaleDistributionParams) rawRequest;
    TextScaleDistributionLoader.TextScaleDistributionResult data = (TextScaleDistributionLoader.TextScaleDistributionResult) rawData;
    // The title is tinted before inflation, so the color changes even if the chart lookup then
    // throws.
    cardView.setTitleColor(context.getColor(data.color.colorRes));
    View content = inflater.inflate(R.layout.card_content_stats_detail_scale_distribution, parent, false);
    TextScaleDistributionChartView view = (TextScaleDistributionChartView) UtilsHelper.findViewByIdRecursive(content, R.id.chart_view);
    // A layout without the chart view throws with the missing resource name.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(content.getResources().getResourceName(R.id.chart_view)));
    }
    LinearLayout layout = (LinearLayout) content;
    view.setData(ChartFactory.createTextScaleDistributionData(context, data, data.values));
    cardView.setSubtitle(ChartFactory.getMostPopularScaleSummary(context, data));
    return layout;
  }

  @Override
  public Emoji getEmptyIcon() {
    return Emoji.THINKING;
  }

  @Override
  public String getEmptyMessage() {
    return context.getString(R.string.no_data_in_this_period);
  }
}
