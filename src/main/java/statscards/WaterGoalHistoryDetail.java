/*
 * Renders the water goal history bar chart and shows or hides the whole card depending on whether
 * the state holds usable data. The chart data is built by ChartFactory from the request, the state
 * and the default unit.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.chart.ChartView;

import app.di2.Modules;
import app.di2.UnitsModule;

import app.ui.binding.UtilsHelper;

import app.model2.Unit;

import app.stats.DrinksOverviewLoader;
import app.stats.StatsPreviewData;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;
import net.dordaren.view.custom_views.charts.BarChartView;
import net.dordaren.view.custom_views.charts.ChartFactory;

public final class WaterGoalHistoryDetail extends StatsDetailCardRenderer<DrinksOverviewLoader.DrinksOverviewRequest, StatsPreviewData.StatsPreviewState> {
   public WaterGoalHistoryDetail(StatsCardView cardView) {
      super(cardView);
   }

   @Override
   public final View createContent(ViewGroup container, DrinksOverviewLoader.DrinksOverviewRequest request, StatsPreviewData.StatsPreviewState state) {
      View view = this.inflater.inflate(R.layout.card_content_water_goal_details_history, container, false);
      // chart_view is the only required view; if it is absent the throw names its resource.
      ChartView chartView = (BarChartView) UtilsHelper.findViewByIdRecursive(view, R.id.chart_view);
      if (chartView == null) {
         String resourceName = view.getResources().getResourceName(R.id.chart_view);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      LinearLayout layout = (LinearLayout) view;
      // An empty or invalid state hides the card rather than drawing an empty chart, and show()
      // restores a card hidden by an earlier render; the layout is returned either way so
      // setContent always receives a view.
      if (!state.isEmpty() && !state.isInvalid()) {
         this.show();
         Unit unit = Modules.get(UnitsModule.class).getDefaultUnit();
         chartView.setData(ChartFactory.createPeriodBarChart(this.context, request, state, unit));
         return layout;
      }

      this.hide();
      return layout;
   }

   @Override
   public final boolean shouldUseCache() {
      return false;
   }
}
