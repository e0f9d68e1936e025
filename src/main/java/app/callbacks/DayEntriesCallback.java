/*
 * Handles a result that arrives as a LinkedHashMap by asking the presenter's AI feature service
 * for the day entries of the single stored date. The map and this callback go on to a
 * WeightGoalCallback, which can read the stored context, day entry and listener through this
 * object.
 */
package app.callbacks;

import android.content.Context;

import java.time.LocalDate;
import java.util.Collections;
import java.util.LinkedHashMap;

import app.callback.ResultListener;
import app.journal.JournalContentListener;
import net.dordaren.data.entities.DayEntry;

public final class DayEntriesCallback implements ResultListener {
  public final DayEntryPresenter context2;
  public final LocalDate date;
  public final Context context;
  public final DayEntry dayEntry;
  public final JournalContentListener callback;

  public DayEntriesCallback(DayEntryPresenter context2, LocalDate date,
      Context context, DayEntry dayEntry, JournalContentListener callback) {
    this.context2 = context2;
    this.date = date;
    this.context = context;
    this.dayEntry = dayEntry;
    this.callback = callback;
  }

  @Override
  public void onResult(Object object) {
    // The cast requires a LinkedHashMap result; any other type throws ClassCastException, and null
    // passes through as null.
    LinkedHashMap map = (LinkedHashMap) object;
    context2.getAiFeatureService().loadDayEntriesForDates(Collections.singletonList(date), new WeightGoalCallback(0, this, map));
  }
}
