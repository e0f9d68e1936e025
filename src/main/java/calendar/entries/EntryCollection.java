/*
 * Holds the filter options of a calendar filter; whether the list can grow depends on the
 * constructor used.
 */
package calendar.entries;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.calendar.FilterOption;
import app.calendar.ValueFilterOption;

public final class EntryCollection {
   public List<FilterOption> items;

   public EntryCollection() {
      this.items = new ArrayList<>();
   }

   public EntryCollection(FilterOption option) {
      // The singleton list is immutable, so add on an instance built this way throws
      // UnsupportedOperationException.
      this.items = Collections.singletonList(option);
   }

   public final void add(ValueFilterOption option) {
      this.items.add(option);
   }

   /**
    * Leaves items null; it has to be assigned before add is called.
    */
   public EntryCollection(int unused) {
   }
}
