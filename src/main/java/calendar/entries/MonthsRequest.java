/*
 * Immutable pair of the months to load and the filter option to apply to them.
 */
package calendar.entries;

import java.time.YearMonth;
import java.util.List;

import app.calendar.FilterOption;

public final class MonthsRequest {
   public final List<YearMonth> months;
   public final FilterOption filter;

   public MonthsRequest(List<YearMonth> months, FilterOption filter) {
      this.months = months;
      this.filter = filter;
   }
}
