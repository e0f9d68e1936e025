/*
 * Renders a card's content as one summary row: a scale's daily average and its trend over the
 * selected period. createContent casts the generic request and result to the scale-trend types and
 * colors the card title from the scale. It then inflates a ValueAndTrendBinding, attaches it to
 * trendRenderer and feeds that renderer a RowState built from the two formatted values. The
 * empty-state message and icon and the no-cache flag are fixed overrides for the base renderer.
 */
package statscards;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.regex.Pattern;

import app.model2.Emoji;
import app.stats.ScaleTrendCard;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats2.StatsPeriod;
import app.ui4.ChangeValueBinder;
import app.ui4.StatsRowAdapter;
import app.ui4.SummaryValueSection;
import app.util2.TextFormatUtils;
import app.util2.ThemeColors;

import ui.binding.ValueAndTrendBinding;

import net.dordaren.R;
import net.dordaren.data.entities.HasColor;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.OccurrenceWithinEntry;
import net.dordaren.data.entities.TextScale;
import net.dordaren.view.custom_views.StatsCardView;

public final class AverageValueCard extends StatsDetailCardRenderer {
    
    /**
     * createContent calls bindView and bindData on this renderer, and this class never assigns it,
     * so it must be set before the first createContent call.
     */
    public StatsRowAdapter trendRenderer;
    
    @Override
    @SuppressLint("SetTextI18n")
    public final View createContent(ViewGroup parent, StatsRequest request, StatsValue result) {
        ScaleTrendCard.ScaleTrendRequest request1 = (ScaleTrendCard.ScaleTrendRequest) request;
        ScaleTrendCard.ScaleTrendResult data = (ScaleTrendCard.ScaleTrendResult) result;
        
        final Context context = this.context;
        {
            StatsRowAdapter renderer = this.trendRenderer;
            OccurrenceWithinEntry scale = request1.scale;
            ThemeColors color;
            // Scales that implement HasColor supply the title color; any other scale falls back to
            // the default theme and the case is logged.
            if ((scale instanceof HasColor)) {
                color = ((HasColor) scale).getColor();
            } else {
                color = ThemeColors.getDefault();
                com.google.gson.internal.ErrorLogger.log("Entity has not color defined. Should not happen!");
            }
            cardView.setTitleColor(context.getColor(color.colorRes));
            
            ValueAndTrendBinding binding = ValueAndTrendBinding.inflate(this.inflater, null);
            // The binding is attached before bindData so the renderer has views to write the row
            // state into.
            renderer.bindView(binding);
            
            StatsPeriod period = request1.metric;
            if (period != null) {
                Resources resources = context.getResources();
                // Every scale that is not a TextScale is formatted as numeric, including scales
                // that carry no unit.
                boolean isNumericScale = !(scale instanceof TextScale);
                
                Pattern pattern = TextFormatUtils.tagPattern;
                SummaryValueSection.SummaryValueModel averageValue =
                        SummaryValueSection.SummaryValueModel.format(period.rangeProvider.getName(context) + '\n'
                                + context.getString(R.string.daily_average),
                                data.average, isNumericScale);
                
                int days = period.days;
                // days picks the plural form and is also its format argument, so a 7-day period
                // puts that count on the first line, followed by the daily-average label.
                ChangeValueBinder.ChangeValue trendValue = ChangeValueBinder.ChangeValue.of(resources.getQuantityString(R.plurals.days_number_trend, days,
                        new Object[] {Integer.valueOf(days)}) + '\n' + context.getString(R.string.daily_average),
                        data.trend, isNumericScale, data.hasData);
                
                String suffix = null;
                if ((scale instanceof NumberScale)) {
                    suffix = " " + ((NumberScale) scale).getUnitShortcut(context);
                }
                
                // Only a NumberScale gets a suffix, a space plus its unit shortcut, and it is
                // applied to both the average and the trend.
                if (suffix != null) {
                    averageValue = averageValue.withSuffix(suffix);
                    trendValue = trendValue.withUnit(suffix);
                }
                
                renderer.bindData(new StatsRowAdapter.RowState(averageValue, trendValue));
            } else {
                com.google.gson.internal.ErrorLogger.log("Period is not defined. Should not happen!");
                // A missing period still binds the EMPTY row, so the returned view is in a defined
                // state.
                renderer.bindData(StatsRowAdapter.RowState.EMPTY);
            }
            return (LinearLayout) binding.root;
        }
    }
    
    @Override
    public final String getEmptyMessage() {
        return context.getString(R.string.no_data_in_this_period);
    }
    @Override
    public final Emoji getEmptyIcon() {
        return Emoji.THINKING;
    }
    
    @Override
    public final boolean shouldUseCache() {
        return false;
    }
    
    public AverageValueCard(StatsCardView statsCardView) {
        super(statsCardView);
        
    }
}
