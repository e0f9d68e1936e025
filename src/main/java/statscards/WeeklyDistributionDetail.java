/*
 * Renders a weekly distribution chart with one bar per weekday from the state's ordered
 * day-to-value map. Bar titles are the values formatted by AveragedValueFormatter with the
 * request's unit shortcut appended, subtitles are short weekday names, and the chart's maximum is
 * the largest value. Colours come from the state's theme: the primary colour for title, text and
 * bar end, the secondary for bar start.
 */
package statscards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;

import ui.binding.WeeklyChartBinding;

import app.di2.Modules;
import app.di2.UnitsModule;

import app.ui.binding.UtilsHelper;

import app.model2.Emoji;

import app.stats.WeeklyDistributionLoader;

import app.util2.DateFormats;
import app.util2.ThemeColors;

import net.dordaren.R;
import net.dordaren.view.custom_views.StatsCardView;
import net.dordaren.view.custom_views.charts.WeeklyDistributionChartView;

public final class WeeklyDistributionDetail extends StatsDetailCardRenderer<WeeklyDistributionLoader.WeeklyDistributionHeader, WeeklyDistributionLoader.WeeklyDistributionState> {
   public final boolean showAverage = true;
   public final UnitsModule settings;

   public WeeklyDistributionDetail(StatsCardView cardView) {
      super(cardView);
      this.cardView.setTitle(R.string.weekly_distribution);
      this.settings = Modules.get(UnitsModule.class);
   }

   @Override
   public final View createContent(ViewGroup container, WeeklyDistributionLoader.WeeklyDistributionHeader request, WeeklyDistributionLoader.WeeklyDistributionState state) {
      ThemeColors colors = state.color;
      int titleColorRes = colors.colorRes;
      int chartColorRes = colors.colorRes;
      Context context = this.context;
      int titleColor = context.getColor(titleColorRes);
      StatsCardView cardView = this.cardView;
      cardView.setTitleColor(titleColor);
      cardView.setSubtitle(R.string.what_is_your_average_per_weekday);
      // Null clears any calculation-type label left on the card.
      cardView.setCalculationType(null);
      WeeklyChartBinding binding = WeeklyChartBinding.inflate(this.inflater, container);
      WeeklyDistributionChartView.WeeklyChartData chartData = new WeeklyDistributionChartView.WeeklyChartData();
      LinkedHashMap<DayOfWeek, Float> valuesByDay = state.values;
      Collection<Float> values = valuesByDay.values();
      // Values are copied in the map's insertion order, the same order the day labels are built in
      // below.
      chartData.values = new ArrayList<>(values);
      // A unit shortcut of "ml" gives the suffix " ml", appended to each bar title.
      String unitSuffix = " " + request.numberScale.getUnitShortcut(context);
      chartData.titles = UtilsHelper.mapNotNull(values, new AveragedValueFormatter(this, unitSuffix));
      Collection<DayOfWeek> days = valuesByDay.keySet();
      ArrayList<String> dayLabels = new ArrayList<>();
      if (days != null) {
         for (DayOfWeek day : days) {
            String label = DateFormats.formatShortWeekday(day);
            if (label != null) {
               dayLabels.add(label);
            }
         }
      }

      chartData.subtitles = dayLabels;
      chartData.textColor = context.getColor(chartColorRes);
      chartData.endColor = context.getColor(chartColorRes);
      chartData.startColor = context.getColor(colors.secondaryColorRes);
      // Collections.max throws NoSuchElementException when state.values is empty, so at least one
      // day is needed.
      chartData.maxValue = Collections.max(values);
      binding.chartView.setData(chartData);
      return binding.root;
   }

   @Override
   public final Emoji getEmptyIcon() {
      return Emoji.THINKING;
   }

   @Override
   public final String getEmptyMessage() {
      return this.context.getString(R.string.no_data_in_this_period);
   }

   @Override
   public final boolean shouldUseCache() {
      return false;
   }
}
