/*
 * Counts, per calendar month, the fasts that have reached their goal, for a fasting chart. It
 * receives the list of fasts and seeds a month map from the requested month back to the month in
 * which the stored fast ended. It then adds one for each ended fast whose goal is reached as of
 * now, under the month that fast ended, and passes the map to the owner's logger callback.
 */
package app.stats;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import net.dordaren.data.entities.Fast;

import app.callback.ResultListener;

public final class FastStatsListener implements ResultListener {
   public final FastingCallback owner;
   public final Fast fast;

   public FastStatsListener(FastingCallback owner, Fast fast) {
      this.owner = owner;
      this.fast = fast;
   }

   @Override
   public void onResult(Object result) {
      List fasts = (List)result;
      Integer zero = Integer.valueOf(0);
      LinkedHashMap<YearMonth, Integer> countsByMonth = new LinkedHashMap<>();
      FastingCallback fastingCallback = this.owner;
      YearMonth month = fastingCallback.request.month;
      YearMonth oldestMonth = month;
      Fast firstFast = this.fast;
      // Without the stored fast or its end time, only the requested month is seeded. If that fast
      // ended after the requested month, no month is seeded at all.
      if(firstFast != null && firstFast.getEndDateTime() != null) {
         oldestMonth = YearMonth.from(this.fast.getEndDateTime());
      }

      // One entry per month, from the requested month back to the oldest one.
      for(; !month.isBefore(oldestMonth); month = month.minusMonths(1L)) {
         // A request for March with the stored fast ending in January seeds March, February and
         // January, newest first, each at 0.
         countsByMonth.put(month, zero);
      }

      LocalDateTime now = LocalDateTime.now();
      Iterator iterator = fasts.iterator();

      while(iterator.hasNext()) {
         Fast fast = (Fast)iterator.next();
         LocalDateTime endDateTime = fast.getEndDateTime();
         if(endDateTime != null) {
            YearMonth endMonth = YearMonth.from(endDateTime);
            Integer count = countsByMonth.get(endMonth);
            // A month outside the seeded range is logged, then appended to the end of the map with
            // a count starting from zero.
            if(count == null) {
               com.google.gson.internal.ErrorLogger.log("Year-month map is not initialized correctly. Should not happen!");
               count = zero;
            }

            int reached = 0;
            int current = count.intValue();
            // A fast that has ended but has not yet reached its goal adds nothing to its month.
            if(fast.isGoalAlreadyReached(now)) {
               reached = 1;
            }

            countsByMonth.put(endMonth, Integer.valueOf(current + reached));
         }
      }

      fastingCallback.logger.onSuccess(new FastingChartLoader.FastingChartData(countsByMonth));
   }
}
