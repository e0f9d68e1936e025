/*
 * Loads the weight overview for a period ending at a start date. Both branches of load finish in a
 * PeriodRangeListener. All-time periods first ask for the stored weight date range; other periods
 * compute the range directly. createState returns the highlighted sample chart or the empty one.
 */
package app.stats;

import android.content.Context;

import java.time.LocalDate;

import app.core2.StatsRequestCallback;
import app.stats2.StatsPeriod;

public final class WeightOverviewStats extends StatsProvider {
   @Override
   public void load(StatsRequest request, StatsRequestCallback callback) {
      WeightOverviewStats.WeightOverviewRequest overviewRequest = (WeightOverviewStats.WeightOverviewRequest)request;
      LocalDate startDate = overviewRequest.startDate;
      StatsPeriod period = overviewRequest.period;
      PeriodRangeListener rangeListener = new PeriodRangeListener(this, overviewRequest, callback);
      if(StatsPeriod.ALL_TIME.equals(period)) {
         RequestHandler.dataRequests().loadWeightDateRange(new WeightDateRangeHandler(rangeListener, startDate));
      } else {
         // The range ends on startDate and spans period.days days inclusive, so a 7-day period
         // ending on the 10th starts on the 4th.
         rangeListener.accept(startDate.minusDays((long)(period.days - 1)), startDate);
      }

   }

   @Override
   public StatsValue createState(Context context, StatsRequest request) {
      StatsValue state;
      if(((WeightOverviewStats.WeightOverviewRequest)request).highlighted) {
         state = StatsProvider.ChartData.SAMPLE;
      } else {
         state = StatsProvider.ChartData.EMPTY_SAMPLE;
      }

      return state;
   }

   public static final class WeightOverviewRequest extends StatsRequest {
      public final boolean highlighted;
      public final StatsPeriod period;
      public final LocalDate startDate;

      public WeightOverviewRequest(LocalDate startDate, StatsPeriod period, boolean highlighted) {
         // The start date and period also go to the base request as its arguments.
         super(StatsDetailType.STATS_OVERVIEW_WEIGHT, startDate, period);
         this.startDate = startDate;
         this.period = period;
         this.highlighted = highlighted;
      }
   }
}
