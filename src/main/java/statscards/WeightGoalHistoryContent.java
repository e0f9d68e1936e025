/*
 * Builds the body of a weight goal history card. createContent inflates the layout and checks for
 * the chart and the success-weeks badge. It hides the card when the weight summary is empty or the
 * result is invalid. Otherwise it shows the card and draws a date-range scale chart in the weight
 * unit and locale. It then has the NumberSection in adapter show the count of successful weeks.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Locale;

import app.chart.ChartView;
import ui.binding.GoalBadgeBinding;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.model2.Unit;
import app.stats.GoalHistoryLoader;
import app.stats.StatsRequest;
import app.stats.StatsRequestBase;
import app.stats.StatsValue;
import app.ui.binding.UtilsHelper;
import app.ui4.NumberSection;
import app.util2.LocaleUtils;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;
import net.dordaren.view.custom_views.charts.ChartFactory;
import net.dordaren.view.custom_views.charts.ScaleChartView;

public final class WeightGoalHistoryContent extends StatsDetailCardRenderer {
    public NumberSection adapter;

    @Override
    public final View createContent(ViewGroup viewGroup, StatsRequest statsRequest, StatsValue statsValue) {
        GoalHistoryLoader.GoalHistoryRequest goalHistoryRequest = (GoalHistoryLoader.GoalHistoryRequest) statsRequest;
        GoalHistoryLoader.GoalHistoryResult goalHistoryResult = (GoalHistoryLoader.GoalHistoryResult) statsValue;
        NumberSection numberSection = this.adapter;
        View inflate = this.inflater.inflate(R.layout.card_content_weight_goal_details_history, viewGroup, false);
        // i holds the id about to be checked, so the throw below can name the missing view.
        int i = R.id.chart_view;
        ChartView scaleChartView = (ScaleChartView) UtilsHelper.findViewByIdRecursive(inflate, R.id.chart_view);
        if (scaleChartView != null) {
            i = R.id.layout_success_weeks;
            View findViewByIdRecursive = UtilsHelper.findViewByIdRecursive(inflate, R.id.layout_success_weeks);
            if (findViewByIdRecursive != null) {
                // The badge layout is bound before the empty check, so both branches require it to
                // exist.
                GoalBadgeBinding bind = GoalBadgeBinding.bind(findViewByIdRecursive);
                LinearLayout linearLayout = (LinearLayout) inflate;
                // Either branch returns the inflated root, so a hidden card still gets its content
                // view.
                if (goalHistoryResult.weightStats.isEmpty() || goalHistoryResult.isInvalid()) {
                    hide();
                } else {
                    show();
                    StatsRequestBase.StatsValueSummary statsValueSummary = goalHistoryResult.weightStats;
                    Unit unit = Modules.get(UnitsModule.class).getWeightUnit();
                    Locale locale = LocaleUtils.getLocale();
                    // The chart is built from the weight summary, the context, the weight unit and
                    // the current locale.
                    scaleChartView.setData(ChartFactory.createDateRangeScaleChart(statsValueSummary, this.context, unit, locale));
                    // The binding is handed over before the number is bound; if the adapter field
                    // was never assigned, this line throws.
                    numberSection.binding = bind;
                    // The badge is set INVISIBLE (4) on every bind, before bindNumber runs.
                    bind.badge.setVisibility(4);
                    int i2 = goalHistoryResult.successWeeks;
                    // Only a positive count becomes a NumberModel, for example 3 weeks; 0 or a
                    // negative count binds NumberModel.EMPTY.
                    if (i2 > 0) {
                        numberSection.bindNumber(new NumberSection.NumberModel(i2));
                    } else {
                        numberSection.bindNumber(NumberSection.NumberModel.EMPTY);
                    }
                }
                return linearLayout;
            }
        }
        // Reached only when chart_view or layout_success_weeks is missing; the message gives that
        // view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean shouldUseCache() {
        return false;
    }

    public WeightGoalHistoryContent(StatsCardView statsCardView) {
        super(statsCardView);
    }
}
