/*
 * Renders a weekday distribution chart for a card. createContent casts the result to
 * WeeklyDistributionResult and sets the title color, the subtitle and an optional calculation-type
 * label on the card. It then builds WeeklyChartData from the weekday map: bar values, formatted
 * value titles, short weekday subtitles, colors and the maximum. The constructor stores the two
 * flags and wires the calculation-type click callback.
 */
package statscards;

import app.stats2.AggregationType;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;

import app.callback.ActionCallback;
import app.model2.Emoji;
import app.stats.StatsRequest;
import app.stats.StatsValue;
import app.stats.WeeklyDistributionLoader2;
import app.ui.binding.UtilsHelper;
import app.util2.DateFormats;
import app.util2.ThemeColors;

import ui.binding.WeeklyChartBinding;

import net.dordaren.R;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.view.custom_views.StatsCardView;
import net.dordaren.view.custom_views.charts.WeeklyDistributionChartView;

public final class WeeklyDistributionCard extends StatsDetailCardRenderer {
    
    // Fields
    public final boolean showSubtitleFlag;
    public final boolean showCalculationType;
    
    // Methods
    @Override
    public final View createContent(ViewGroup parent, StatsRequest param, StatsValue result) {
        WeeklyDistributionLoader2.WeeklyDistributionRequest request = (WeeklyDistributionLoader2.WeeklyDistributionRequest) param;
        WeeklyDistributionLoader2.WeeklyDistributionResult data = (WeeklyDistributionLoader2.WeeklyDistributionResult) result;
        
        ThemeColors colorFlag = data.colors;
        Context context = this.context;

        LinkedHashMap<DayOfWeek, Float> values = data.values;
        
        // setupColors
        int primaryMaybe = colorFlag.colorRes;
        // Both variables name the same color resource, so the text color and the bar end color
        // match the title color.
        int secondaryMaybe = colorFlag.colorRes;
        
        
        cardView.setTitleColor(context.getColor(primaryMaybe));
        
        // AVERAGE aggregation selects the average-per-weekday subtitle; every other aggregation
        // gets the tags-per-day subtitle.
        int string = AggregationType.AVERAGE.equals(data.aggregation) ? R.string.what_is_your_average_per_weekday : R.string.number_of_tags_per_day;
        cardView.setSubtitle(string);
        cardView.setCalculationType(showCalculationType ? context.getString(data.aggregation.labelRes) : null);
        
        WeeklyChartBinding binding = WeeklyChartBinding.inflate(inflater, parent);
        
        WeeklyDistributionChartView.WeeklyChartData chartData = new WeeklyDistributionChartView.WeeklyChartData();
        
        Collection<Float> values2 = values.values();
        // Values are copied in the map's iteration order, which for a LinkedHashMap is the order
        // in which the weekday keys were inserted.
        chartData.values = new ArrayList(values2);
        
        String unitSuffix = "";
        
        // Only a NumberScale adds a unit suffix, a space plus its shortcut; other entries keep the
        // empty suffix.
        if (request.entries instanceof NumberScale) {
            unitSuffix = " " + ((NumberScale) request.entries).getUnitShortcut(context);
        }
        
        
        Collection<Float> lift1 = values2;
        ValueLabelFormatter lift2 = new ValueLabelFormatter(this, unitSuffix);
        
        chartData.titles = UtilsHelper.mapNotNull(lift1, lift2);
        
        
        Collection<DayOfWeek> weekdays = values.keySet();
        ArrayList<String> labelList = new ArrayList<>();
        if (weekdays != null) {
            
            // Weekdays whose short name formats to null are skipped, so the subtitles can be fewer
            // than the values.
            for (DayOfWeek day : weekdays) {
                String shortDayName = DateFormats.formatShortWeekday(day);
                if (shortDayName != null) {
                    labelList.add(shortDayName);
                }
            }
        }
        chartData.subtitles = labelList;
        
        
        // colors
        chartData.textColor = context.getColor(secondaryMaybe);
        chartData.endColor = context.getColor(secondaryMaybe);
        chartData.startColor = context.getColor(colorFlag.secondaryColorRes);
        
        // Collections.max throws NoSuchElementException on an empty map, so this path needs at
        // least one weekday value.
        chartData.maxValue = Collections.max(values2);
        
        binding.chartView.setData(chartData);
        
        return binding.root;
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

    /**
     * showSubtitle is stored as showSubtitleFlag, which ValueLabelFormatter reads when it formats
     * each bar label.
     */
    public WeeklyDistributionCard(StatsCardView statsCardView, boolean showCalculationType, boolean showSubtitle, ActionCallback selectTypeClick) {
        super(statsCardView);
        
        
        this.showSubtitleFlag = showSubtitle;
        
        statsCardView.setTitle(R.string.weekly_distribution);
        statsCardView.setCalculationTypeClickListener(selectTypeClick);
        this.showCalculationType = showCalculationType;
        
    }
    
}
