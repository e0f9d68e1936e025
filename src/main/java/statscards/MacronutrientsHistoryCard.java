/*
 * Renders a macronutrient history bar chart, with no goal line, in the card's theme color. The
 * constructor fixes the title, the title color and the grams unit. createContent inflates the
 * layout, finds the chart view, and then either fills the chart from the data or hides the card.
 */
package statscards;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.stats.ChartLoader;
import app.stats.MacronutrientsLoader;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.store.MacronutrientType;
import app.ui.binding.UtilsHelper;
import app.util2.ThemeColors;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;
import net.dordaren.view.custom_views.charts.BarChartView;
import net.dordaren.view.custom_views.charts.ChartFactory;

public final class MacronutrientsHistoryCard extends StatsDetailCardRenderer {
    
    // Fields
    public final ThemeColors theme;

    // Methods
    @Override
    public final View createContent(ViewGroup parent, StatsRequest request, StatsValue result) {
        
        MacronutrientsLoader.MacronutrientsRequest request1 = (MacronutrientsLoader.MacronutrientsRequest) request;
        ChartLoader.ChartData data = (ChartLoader.ChartData) result;
        
        BarChartView chartView;
        View rootView = inflater.inflate(R.layout.card_content_macronutrients_details_history, parent, false);
        // The chart view is searched for recursively; if the layout lacks it, a
        // NullPointerException naming the missing resource id is thrown at once.
        chartView = (BarChartView) UtilsHelper.findViewByIdRecursive(rootView, R.id.chart_view);
        if (chartView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.chart_view);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout binding = (LinearLayout) rootView;
        
        // The card is shown only when there is at least one date and the data is not invalid;
        // otherwise it is hidden, but the inflated layout is still returned.
        if (!data.dates.isEmpty() && !data.isInvalid()) {
            this.show();
            
            MacronutrientType unitType = MacronutrientType.CARBS;
            chartView.setData(ChartFactory.createBarChartWithoutGoal(context, theme, data));
            
        } else {
            this.hide();
        }
        
        
        return binding;
    }
    
    @Override
    public final boolean shouldUseCache() {
        return false;
    }

    public MacronutrientsHistoryCard(StatsCardView statsCardView, ThemeColors theme) {
        super(statsCardView);
        this.theme = theme;
        
        statsCardView.setTitle(R.string.history);
        statsCardView.setTitleColor(context.getColor(theme.colorRes));
        
        MacronutrientType unitType = MacronutrientType.CARBS;
        statsCardView.setUnit(context.getString(R.string.unit_grams));
    }
}
