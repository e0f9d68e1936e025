/*
 * Indexes day entries first by month and then by date, so a day can be looked up directly.
 */
package calendar.entries;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;

public final class MonthlyEntryIndex {
   public final HashMap<YearMonth, HashMap<LocalDate, DayEntry2>> entriesByMonth = new HashMap<>();

   public final void indexMonth(YearMonth yearMonth, ArrayList<DayEntry2> entries) {
      HashMap<LocalDate, DayEntry2> map = new HashMap<>();
      // Indexing a month again replaces its earlier map, and of two entries with the same date the
      // later one is kept.
      this.entriesByMonth.put(yearMonth, map);

      for (DayEntry2 e : entries) {
         map.put(e.date, e);
      }

   }
}
