/*
 * Turns a resolved date range into a day count for a days-count request and reports it through the
 * stored callback as a DaysCountResult.
 */
package app.stats;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import net.dordaren.data.entities.DateRange;

import app.core2.StatsRequestCallback;
import app.stats2.StatsPeriod;
import app.util2.DateFormats;

public final class DateRangeListener implements BaseReportLoader.RangeCallback {
   public final DaysCountStats.DaysCountRequest request;
   public final StatsRequestCallback callback;

   public DateRangeListener(DaysCountStats.DaysCountRequest request, StatsRequestCallback callback) {
      this.request = request;
      this.callback = callback;
   }

   @Override
   public void onRangeChanged(DateRange range, DateRange comparisonRange) {
      DaysCountStats.DaysCountRequest daysRequest = this.request;
      int days;
      // ALL_TIME counts inclusive days from DateFormats.minDate of the range start and startDate
      // through the range end. Dates 10 days apart give 11.
      if(StatsPeriod.ALL_TIME.equals(daysRequest.period)) {
         LocalDate from = DateFormats.minDate(range.getFrom(), daysRequest.startDate);
         LocalDate to = range.getTo();
         ChronoUnit unit = ChronoUnit.DAYS;
         // Math.abs makes the result the same whichever of the two dates comes first.
         days = (int)Math.abs(unit.between(from, to)) + 1;
      } else {
         // Any other period uses its fixed day count whatever the range holds, so a 7-day period
         // reports 7.
         days = daysRequest.period.days;
      }

      // This method has no failure path; the callback always receives a success.
      this.callback.onSuccess(new DaysCountStats.DaysCountResult(days));
   }
}
