/*
 * Computes per-meal-time averages of one value over the given day entries, run through the Loader
 * interface. Entries are grouped by date, and within each day the non-summary entries are summed
 * and counted per meal time; any meal time that is not a main meal is folded into
 * MealAverageProvider.defaultMeal. Main meals then add one averaged value per day, while the
 * default bucket adds each entry on its own. Finally each meal's sum is divided by its count, and
 * both maps go into a MealAverageData.
 */
package app.stats;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.callback.Loader;
import app.store.DateTimeValue;
import app.util2.DayEntryUtils;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.MultiDayEntry;

public final class AverageByMealTimeCalculator implements Loader {
  public final DateRangeEntriesListener owner;
  public final List entries;

  public AverageByMealTimeCalculator(DateRangeEntriesListener owner, List entries) {
    this.owner = owner;
    this.entries = entries;
  }

  @Override
  public final Object load() {
    // Both maps are keyed by meal time across all days; mealAverages holds running sums until the
    // last loop turns them into means.
    HashMap mealCounts = new HashMap();
    HashMap mealAverages = new HashMap();
    for (MultiDayEntry entry : DayEntryUtils.groupDayEntriesByDate((List<DayEntry>) this.entries)) {
      // These per-day maps start fresh for each date group, so a main meal's daily average uses
      // only that day's entries.
      HashMap dayCounts = new HashMap();
      HashMap dayAverages = new HashMap();
      Iterator iterator = entry.m_dayEntries.iterator();
      while (iterator.hasNext()) {
        DayEntry dayEntry = (DayEntry) iterator.next();
        // Daily summary entries add to neither the sum nor the count.
        if (!dayEntry.isDailySummary()) {
          DateTimeValue meal = dayEntry.getMealTime();
          // Every non-main meal time shares the single defaultMeal key, so they are averaged
          // together.
          if (!meal.isMainMeal()) {
            meal = MealAverageProvider.defaultMeal;
          }
          DateTimeValue meal2 = meal;
          Float average = (Float) dayAverages.get(meal2);
          if (average == null) {
            average = 0.0f;
          }
          dayAverages.put(meal2, this.owner.request.entry.getValueWithinEntry(dayEntry) + average);
          Integer count = (Integer) dayCounts.get(meal2);
          if (count == null) {
            count = 0;
          }
          dayCounts.put(meal2, count + 1);
        }
      }
      for (Map.Entry entry2 : (Set<Map.Entry>) dayCounts.entrySet()) {
        DateTimeValue meal2 = (DateTimeValue) entry2.getKey();
        Integer count = (Integer) entry2.getValue();
        Float average = (Float) dayAverages.get(meal2);
        if (!(count == null || average == null)) {
          Integer mealCount = (Integer) mealCounts.get(meal2);
          Float mealAverage = (Float) mealAverages.get(meal2);
          // Standard meal times count once per day with the day's average value
          if (meal2.isMainMeal()) {
            // Example: breakfast values 2 and 4 on one day give sum 6 and count 2, which becomes 3
            // with count 1; the default bucket keeps its raw sum and count.
            average /= count.intValue();
            count = 1;
          }
          mealCounts.put(meal2, count + (mealCount == null ? 0 : mealCount.intValue()));
          mealAverages.put(meal2, average + (mealAverage == null ? 0.0f : mealAverage.floatValue()));
        }
      }
    }
    for (Map.Entry entry3 : (Set<Map.Entry>) mealAverages.entrySet()) {
      Integer count = (Integer) mealCounts.get(entry3.getKey());
      // This guard gives 0 instead of dividing by a missing or zero count.
      if (count == null || count.intValue() == 0) {
        entry3.setValue(0.0f);
      } else {
        // Example: breakfast daily averages 3 and 5 over two days give sum 8 and count 2, so the
        // result is 4.
        entry3.setValue(
            ((Float) entry3.getValue()).floatValue() / ((float) count.intValue()));
      }
    }
    // For main meals, mealCounts holds the number of days that had the meal; for the default
    // bucket, it holds the number of entries.
    return new MealAverageProvider.MealAverageData(mealCounts, mealAverages);
  }
}
