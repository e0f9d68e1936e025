/*
 * Loads calendar count statistics by asking for every day entry and passing them, with the
 * caller's callback, to a WeightListHandler. Until that result arrives, createState supplies a
 * placeholder that holds an empty map.
 */
package app.stats;

import android.content.Context;

import java.util.HashMap;

import app.core2.StatsRequestCallback;

public final class CalendarCountsStats extends BaseReportLoader {
   @Override
   public void load(StatsRequest request, StatsRequestCallback callback) {
      CalendarCountsRequest countsRequest = (CalendarCountsRequest)request;
      RequestHandler.dataRequests().loadAllDayEntries(new WeightListHandler(this, callback));
   }

   @Override
   public StatsValue createState(Context context, StatsRequest request) {
      CalendarCountsRequest countsRequest = (CalendarCountsRequest)request;
      // The placeholder starts with no counts. CalendarCountsData never reports itself empty or
      // invalid, so even an empty map is treated as usable data.
      return new CalendarCountsStats.CalendarCountsData(new HashMap());
   }

   public static final class CalendarCountsData implements StatsValue {
      public final HashMap counts;

      public CalendarCountsData(HashMap counts) {
         this.counts = counts;
      }

      @Override
      public boolean isEmpty() {
         return false;
      }

      @Override
      public boolean isInvalid() {
         return false;
      }
   }

   public static final class CalendarCountsRequest extends StatsRequest {
      public CalendarCountsRequest() {
         super(StatsDetailType.CALENDAR_COUNTS, new Object[0]);
      }
   }
}
