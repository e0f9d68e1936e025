/*
 * Supplies the calorie overview for a date and period. load sends a calories history key, built
 * from the request's date and period, to the stats service, and its StatsResultHandler reports
 * back through the caller's callback. Before that, createState builds a fixed sample week to show.
 * CalorieOverviewData pairs a goal calorie figure with a scale-row chart state, and both its empty
 * check and its invalid check depend on that goal being zero. CalorieOverviewRequest carries the
 * date, period and scale that the loader reads.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.dordaren.data.entities.NumberScale;

import app.core2.StatsRequestCallback;
import app.model2.Unit;
import app.store.AiMealType;
import app.stats2.StatsPeriod;
import app.ui4.ScaleRowPresenter;
import app.util2.ThemeColors;

public final class CalorieOverviewStats extends BaseReportLoader {
   @Override
   public void load(StatsRequest request, StatsRequestCallback callback) {
      CalorieOverviewRequest overviewRequest = (CalorieOverviewRequest)request;
      statsService().sendRequest(new CaloriesHistoryLoader.CaloriesHistoryKey(overviewRequest.date, overviewRequest.period), new StatsResultHandler(this, overviewRequest, callback));
   }

   // Builds a sample week of calorie values used as placeholder content.
   @Override
   public StatsValue createState(Context context, StatsRequest request) {
      CalorieOverviewRequest overviewRequest = (CalorieOverviewRequest)request;
      NumberScale scale = AiMealType.CALORIES.createEntity(context, ThemeColors.current(), 0);
      ArrayList dates = new ArrayList();
      LocalDate today = LocalDate.now();

      // Seven dates, newest first: index 0 is today and index 6 is six days ago, one for each of
      // the seven sample values below.
      for(int i = 0; i < 7; ++i) {
         dates.add(today.minusDays((long)i));
      }

      List values = Arrays.asList(0.0F, 500.0F, 1500.0F, 2500.0F, 2200.0F, 1600.0F, 500.0F);
      List emptyList = Collections.emptyList();
      ChartLoader.ChartData chartData = new ChartLoader.ChartData(dates, values, 2000.0F, 2500.0F, emptyList, false);
      ScaleRowPresenter.ScaleRowState rowState = new ScaleRowPresenter.ScaleRowState(scale, null, chartData, Unit.KILO_CALORIES);
      // The sample reports a goal of 1200, so it is neither empty nor invalid.
      return new CalorieOverviewData(1200.0F, rowState);
   }

   public static final class CalorieOverviewData implements StatsValue {
      public final ScaleRowPresenter.ScaleRowState chartData;
      public final float goalCalories;

      public CalorieOverviewData(float goalCalories, ScaleRowPresenter.ScaleRowState chartData) {
         this.goalCalories = goalCalories;
         this.chartData = chartData;
      }

      /**
       * Two values are equal only when both are exactly this class, have the same goal under
       * Float.compare and have equal chart states. Float.compare treats 0.0 and -0.0 as different
       * goals and NaN as equal to itself.
       */
      @Override
      public boolean equals(Object other) {
         boolean result = true;
         if(this == other) {
            result = true;
         } else if(other != null && CalorieOverviewData.class == other.getClass()) {
            CalorieOverviewData data = (CalorieOverviewData)other;
            if(Float.compare(data.goalCalories, this.goalCalories) != 0) {
               result = false;
            } else if(!this.chartData.equals(data.chartData)) {
               result = false;
            }
         } else {
            result = false;
         }

         return result;
      }

      @Override
      public int hashCode() {
         float goal = this.goalCalories;
         int goalHash;
         // Both 0.0 and -0.0 pass the zero test and hash to 0. Any other goal uses its raw bit
         // pattern.
         if(goal != 0.0F) {
            goalHash = Float.floatToIntBits(goal);
         } else {
            goalHash = 0;
         }

         return goalHash * 31 + this.chartData.hashCode();
      }

      @Override
      public boolean isEmpty() {
         boolean empty;
         // A zero goal marks the data as empty whatever the chart holds.
         if(this.goalCalories == 0.0F) {
            empty = true;
         } else {
            empty = false;
         }

         return empty;
      }

      @Override
      public boolean isInvalid() {
         boolean initial = false;
         boolean invalid = initial;
         // Invalid only when the goal is zero and the chart state also equals ScaleRowState.EMPTY.
         // A zero goal with real chart data is empty but not invalid.
         if(this.goalCalories == 0.0F) {
            invalid = initial;
            if(ScaleRowPresenter.ScaleRowState.EMPTY.equals(this.chartData)) {
               invalid = true;
            }
         }

         return invalid;
      }
   }

   public static final class CalorieOverviewRequest extends StatsRequest {
      public LocalDate date;
      public StatsPeriod period;
      public NumberScale scale;

      public CalorieOverviewRequest(StatsDetailType type, Object[] args) {
         super(type, args);
      }

      /**
       * Requests match on the base request's equality plus date and period. The scale takes no
       * part, and hashCode uses the same three parts, so equals and hashCode stay consistent.
       */
      @Override
      public boolean equals(Object other) {
         boolean result;
         if(this == other) {
            result = true;
         } else if(!(other instanceof CalorieOverviewRequest)) {
            result = false;
         } else if(!super.equals(other)) {
            result = false;
         } else {
            CalorieOverviewRequest request = (CalorieOverviewRequest)other;
            if(Objects.equals(this.date, request.date) && this.period == request.period) {
               result = true;
            } else {
               result = false;
            }
         }

         return result;
      }

      @Override
      public int hashCode() {
         return Objects.hash(new Object[]{Integer.valueOf(super.hashCode()), this.date, this.period});
      }
   }
}
