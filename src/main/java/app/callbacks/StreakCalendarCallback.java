/*
 * Builds the streak calendar model from loaded data. Day entries come from the reader held in the
 * UploadCallback's owner, and isMealFormGroup filters them against the result list. For each day
 * from the target month through the value month, no later than listLoadCallback.startDate, the
 * method adds a DayModel: breakfast, lunch and dinner flags when meal times are enabled, a single
 * has-entries flag otherwise. It then puts two header items for the current and top streak in
 * front and hands the model to the data source.
 */
package app.callbacks;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.callback.ResultListener;
import app.core2.TimeSettings;
import app.di2.Modules;
import app.store.DateTimeValue;
import app.ui4.CalendarBinder;
import app.ui4.DayBinder;
import app.ui4.ListItemPresenter;
import app.util2.ThemeColors;
import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;

public final class StreakCalendarCallback implements ResultListener {
  public final UploadCallback presenter;
  public final Integer streak;
  public final Integer topStreak;

  public StreakCalendarCallback(UploadCallback presenter, Integer streak,
      Integer topStreak) {
    this.presenter = presenter;
    this.streak = streak;
    this.topStreak = topStreak;
  }

  @Override
  public void onResult(Object object) {
    UploadCallback uploadCallback = presenter;
    Integer currentStreak = streak;
    Integer topStreak = this.topStreak;
    List list = (List) object;
    ArrayList<Object> items = new ArrayList<>();
    // The TimeSettings switch chooses, for every day, between per-meal flags and a single flag.
    boolean isMealsEnabled =
            Modules.get(TimeSettings.class).isEnabled();

    Map<LocalDate, Set<DateTimeValue>> mealsByDate = new HashMap<>();

    // The UploadCallback's owner must be a GservicesValueReader whose value is the
    // ListLoadCallback and whose name is the DayEntry list.
    final GservicesValueReader reader = (GservicesValueReader) uploadCallback.owner;
    final ListLoadCallback listLoadCallback = (ListLoadCallback) reader.value;

    for (DayEntry entry : (List<DayEntry>) reader.name) {
      // Groups qualifying entries by date into sets of meal times, so two breakfasts on one day
      // count once.
      if (entry.isMealFormGroup(list)) {
        final LocalDate date = entry.getLocalDate();
        mealsByDate.computeIfAbsent(date, localDate -> new HashSet<>())
                .add(entry.getMealTime());
      }
    }

    // Walks months from target to value inclusive; when they are equal, only one month is
    // produced.
    for (YearMonth yearMonth = (YearMonth) uploadCallback.target;
         !yearMonth.isAfter((YearMonth) uploadCallback.value);
         yearMonth = yearMonth.plusMonths(1)) {

      for (LocalDate date = yearMonth.atDay(1);
           !date.isAfter(yearMonth.atEndOfMonth()) && !date.isAfter(listLoadCallback.startDate);
           date = date.plusDays(1)) {

        final Set<DateTimeValue> mealTypes = mealsByDate.get(date);
        // The day equal to endDate is marked as today.
        boolean isToday = listLoadCallback.endDate.equals(date);

        if (isMealsEnabled) {
          final ArrayList<Boolean> data = new ArrayList<>();
          // Flags keep a fixed order of breakfast, lunch, dinner; a day with no entries gets three
          // false values.
          data.add(mealTypes != null && mealTypes.contains(DateTimeValue.BREAKFAST));
          data.add(mealTypes != null && mealTypes.contains(DateTimeValue.LUNCH));
          data.add(mealTypes != null && mealTypes.contains(DateTimeValue.DINNER));

          // Inserting at index 0 reverses the walk, so the list ends up newest day first.
          items.add(0, new DayBinder.DayModel(date, isToday, data, null));
        } else {
          final boolean hasEntries = mealTypes != null && !mealTypes.isEmpty();

          items.add(0, new DayBinder.DayModel(date, isToday, null, hasEntries));
        }
      }
    }

    // These go in after the days, so the final order is top streak, current streak, then days from
    // newest to oldest.
    items.add(0, new ListItemPresenter.ListItemKey(0L, currentStreak, listLoadCallback.context.getString(R.string.streak), ThemeColors.SPECIAL_ORANGE));
    items.add(0, new ListItemPresenter.ListItemKey(1L, topStreak, listLoadCallback.context.getString(R.string.top_streak), ThemeColors.SPECIAL_PURPLE));
    // The model carries endDate along with the items.
    listLoadCallback.dataSource.onResult(new CalendarBinder.CalendarModel(listLoadCallback.endDate, items));
  }
}
