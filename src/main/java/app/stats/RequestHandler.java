package app.stats;

import android.content.Context;

import java.util.List;

import app.callback.ResultListener;
import app.core2.DataRequests;
import app.core2.StatsRequestCallback;
import app.di2.Modules;
import app.store.AiMealType;
import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.OccurrenceWithinEntry;

public interface RequestHandler<TRequest extends StatsRequest, TResult extends StatsValue> {

  /**
   * Looked up on every call. Modules returns the cached instance after the first.
   */
  static DataRequests dataRequests() {
    return Modules.get(DataRequests.class);
  }

  /**
   * The earliest day entry that holds the occurrence, or null when no entry does. It is looked
   * for among the entries between the first and the last entry date.
   */
  static void loadFirstEntryWith(OccurrenceWithinEntry occurrence, ResultListener<DayEntry> callback) {
    DataRequests requests = dataRequests();
    requests.loadEntryRange(range -> {
      if (range == null || range.first == null || range.second == null) {
        callback.onResult(null);
        return;
      }
      requests.loadDayEntriesInRange(range.first, range.second, occurrence, entries -> callback.onResult(earliest(entries)));
    });
  }

  /**
   * The number scale made from the predefined scale, or null when the user has none. Of several,
   * the first one stored is taken.
   */
  static void loadNumberScaleOf(AiMealType predefined, ResultListener<NumberScale> callback) {
    dataRequests().loadEntities(NumberScale.class, scales -> {
      NumberScale found = null;
      for (NumberScale scale : scales) {
        if (found == null && predefined.equals(scale.getPredefined())) {
          found = scale;
        }
      }
      callback.onResult(found);
    });
  }

  /** Whether any day entry in the range holds the occurrence. */
  static void hasEntriesWith(OccurrenceWithinEntry occurrence, DateRange range, ResultListener<Boolean> callback) {
    dataRequests().loadDayEntriesInRange(range.getFrom(), range.getTo(), occurrence, entries -> callback.onResult(!entries.isEmpty()));
  }

  /** The entry with the earliest date and time in the list, or null for an empty list. */
  static DayEntry earliest(List<DayEntry> entries) {
    DayEntry first = null;
    for (DayEntry entry : entries) {
      if (first == null || entry.getLocalDateTime().isBefore(first.getLocalDateTime())) {
        first = entry;
      }
    }
    return first;
  }

  void load(StatsRequest statsRequest, StatsRequestCallback statsRequestCallback);

  TResult createState(Context context, TRequest tRequest);
}
