/*
 * Renders a card's calorie daily average and its trend over a period as one summary row, converted
 * into the user's energy unit. The constructor fixes the title, creates the row renderer and takes
 * UnitsModule from Modules. createContent colors the title from the request's number scale and
 * binds the row renderer to a fresh ValueAndTrendBinding. It then feeds the renderer a RowState,
 * or the EMPTY state when the period is missing.
 */
package statscards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.regex.Pattern;

import app.di2.Modules;
import app.di2.UnitsModule;
import app.model2.Emoji;
import app.stats.CaloriesDailyAverageStatistics;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats2.StatsPeriod;
import app.ui4.ChangeValueBinder;
import app.ui4.StatsRowAdapter;
import app.ui4.SummaryValueSection;
import app.util2.TextFormatUtils;

import ui.binding.ValueAndTrendBinding;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;

public final class TrendsCard2 extends StatsDetailCardRenderer {
    
    /**
     * The constructor creates this renderer with false, and every createContent call reuses it,
     * rebinding it to the new binding each time.
     */
    public final StatsRowAdapter trendRenderer;
    /**
     * Supplies the energy unit whose factor divides both displayed values.
     */
    public final UnitsModule settingsProvider;
    
    @Override
    @SuppressLint("SetTextI18n")
    public final View createContent(ViewGroup parent, StatsRequest request, StatsValue result) {
        CaloriesDailyAverageStatistics.CaloriesDailyAverageRequest request1 = (CaloriesDailyAverageStatistics.CaloriesDailyAverageRequest) request;
        CaloriesDailyAverageStatistics.CaloriesDailyAverageState data = (CaloriesDailyAverageStatistics.CaloriesDailyAverageState) result;
        
        final Context context = this.context;
        
        {
            cardView.setTitleColor(context.getColor(request1.numberScale.getColor().colorRes));
            
            ValueAndTrendBinding binding = ValueAndTrendBinding.inflate(inflater, null);
            StatsRowAdapter renderer = this.trendRenderer;
            renderer.bindView(binding);
            
            StatsPeriod period = request1.dateRangeType;
            if (period != null) {
                Pattern pattern = TextFormatUtils.tagPattern;
                // The average is divided by the unit factor and always formatted as numeric; with
                // a factor of 4, an average of 2000 is shown as 500.
                SummaryValueSection.SummaryValueModel averageValue =
                        SummaryValueSection.SummaryValueModel.format(period.rangeProvider.getName(context) + '\n' + context.getString(R.string.daily_average),
                                data.average / settingsProvider.getEnergyUnit().factor,
                                true
                );
                
                Resources resources = context.getResources();
                int days = period.days;
                // A null trend stays null instead of being divided; a non-null trend is scaled by
                // the same factor, and hasData is passed through unchanged.
                ChangeValueBinder.ChangeValue trendValue =
                        ChangeValueBinder.ChangeValue.of(resources.getQuantityString(R.plurals.days_number_trend, days,
                                new Object[] {Integer.valueOf(days)}) + '\n' + context.getString(R.string.daily_average),
                                data.trend == null ? null : data.trend / settingsProvider.getEnergyUnit().factor,
                                true,
                                data.hasData);
                
                // Unlike AverageValueCard, this card always adds the unit suffix: a space followed
                // by the number scale's unit shortcut.
                String unitSuffix = " " + request1.numberScale.getUnitShortcut(context);
                
                averageValue = averageValue.withSuffix(unitSuffix);
                trendValue = trendValue.withUnit(unitSuffix);
                
                renderer.bindData(new StatsRowAdapter.RowState(averageValue, trendValue));
                
            } else {
                com.google.gson.internal.ErrorLogger.log("Period is not defined. Should not happen!");
                // A missing period is logged and the EMPTY row is bound, so the returned view
                // still has defined content.
                renderer.bindData(StatsRowAdapter.RowState.EMPTY);
            }
            return ((LinearLayout) binding.root);
        }
    }
    @Override
    public final String getEmptyMessage() {
        return this.context.getString(R.string.no_data_in_this_period);
    }
    @Override
    public final Emoji getEmptyIcon() {
        return Emoji.THINKING;
    }
    
    @Override
    public final boolean shouldUseCache() {
        return false;
    }
    
    public TrendsCard2(StatsCardView statsCardView) {
        super(statsCardView);
        
        statsCardView.setTitle(R.string.trends);
        trendRenderer = new StatsRowAdapter(false);
        settingsProvider = Modules.get(UnitsModule.class);
    }
}
