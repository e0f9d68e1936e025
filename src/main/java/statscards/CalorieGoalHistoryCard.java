/*
 * Renders the calorie goal history as a bar chart. The constructor fixes the title, the title
 * color from the given ThemeColors and the energy unit label. createContent inflates the layout
 * and hides the card when the loaded chart data has no dates or is invalid. Otherwise it fills the
 * bar chart from ChartFactory.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.chart.ChartView;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.model2.Unit;
import app.stats.CaloriesHistoryLoader;
import app.stats.ChartLoader;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.ui.binding.UtilsHelper;
import app.util2.ThemeColors;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;
import net.dordaren.view.custom_views.charts.BarChartView;
import net.dordaren.view.custom_views.charts.ChartFactory;

public final class CalorieGoalHistoryCard extends StatsDetailCardRenderer {
    public final ThemeColors statsData;

    public CalorieGoalHistoryCard(StatsCardView cardView, ThemeColors statsData) {
        super(cardView);
        this.statsData = statsData;
        cardView.setTitle(R.string.history);
        // The energy unit is read here only for the header label; createContent reads it again for
        // the chart values, so a unit change after construction reaches the chart but not this
        // label.
        cardView.setTitleColor(context.getColor(statsData.colorRes));
        Unit unit = Modules.get(UnitsModule.class).getEnergyUnit();
        cardView.setUnit(context.getString(unit.nameRes));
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
        CaloriesHistoryLoader.CaloriesHistoryKey key = (CaloriesHistoryLoader.CaloriesHistoryKey) statsKey;
        ChartLoader.ChartData data = (ChartLoader.ChartData) statsValue;
        View view = inflater.inflate(R.layout.card_content_calories_goal_details_history, parent, false);

        ChartView chartView = (BarChartView) UtilsHelper.findViewByIdRecursive(view, R.id.chart_view);
        // A missing chart view fails fast with the resource name of the id, before any data is
        // examined.
        if (chartView == null) {
            String resourceName = view.getResources().getResourceName(R.id.chart_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout rootView = (LinearLayout) view;

        // dates.isEmpty() runs first, so dates must be non-null; either condition hides the card
        // but still returns the inflated root.
        if (data.dates.isEmpty() || data.isInvalid()) {
            hide();
            return rootView;
        }

        show();
        Unit pref = Modules.get(UnitsModule.class).getEnergyUnit();
        chartView.setData(ChartFactory.createBarChartFromStatistics(context, statsData, data, pref));
        return rootView;
    }
}
