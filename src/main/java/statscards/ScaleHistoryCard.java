/*
 * Renders a scale's history chart. createContent first styles the card header from the loaded
 * data: the color, then either a unit or an aggregation label. It then inflates the chart layout
 * and passes the data to ChartFactory to build the scale chart.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.chart.ChartView;
import app.model2.Emoji;
import app.stats.ScaleHistoryDetailLoader;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.ui.binding.UtilsHelper;

import net.dordaren.R;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.view.custom_views.StatsCardView;
import net.dordaren.view.custom_views.charts.ChartFactory;
import net.dordaren.view.custom_views.charts.ScaleChartView;

public final class ScaleHistoryCard extends StatsDetailCardRenderer {
    public ScaleHistoryCard(StatsCardView cardView) {
        super(cardView);
    }

    @Override
    public final boolean shouldUseCache() {
        return false;
    }

    @Override
    public final Emoji getEmptyIcon() {
        return Emoji.THINKING;
    }

    @Override
    public final String getEmptyMessage() {
        return context.getString(R.string.no_data_in_this_period);
    }

    @Override
    public final View createContent(
        ViewGroup parent,
        StatsRequest statsKey,
        StatsValue statsValue
    ) {
        ScaleHistoryDetailLoader.ScaleHistoryParams key = (ScaleHistoryDetailLoader.ScaleHistoryParams) statsKey;
        ScaleHistoryDetailLoader.ScaleHistoryChartData data = (ScaleHistoryDetailLoader.ScaleHistoryChartData) statsValue;
        cardView.setTitleColor(context.getColor(data.color.colorRes));
        // instanceof is false for null, so a null scale takes the else branch like any non-number
        // scale.
        Object scale = data.textScale;
        if (scale instanceof NumberScale) {
            // Number scales show their unit shortcut and clear the calculation type; other scales
            // keep whatever unit the card already has and show the aggregation label instead.
            cardView.setUnit(((NumberScale) scale).getUnitShortcut(context));
            cardView.setCalculationType(null);
        } else {
            cardView.setCalculationType(data.aggregation.labelRes);
        }

        View view = inflater.inflate(R.layout.card_content_stats_detail_scale_history, parent, false);
        ChartView chartView = (ScaleChartView) UtilsHelper.findViewByIdRecursive(view, R.id.chart_view);
        // Fails fast with the resource name when the layout lacks the chart view.
        if (chartView == null) {
            String resourceName = view.getResources().getResourceName(R.id.chart_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout rootView = (LinearLayout) view;
        chartView.setData(ChartFactory.createScaleChartData(data, context));
        return rootView;
    }
}
