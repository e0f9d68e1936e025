/*
 * Loads meal-time statistics. load reports an error unless TimeSettings is enabled; otherwise it
 * resolves the request's occurrence and value through BaseReportLoader.resolveTextValue and
 * continues in OccurrenceCountCallback. MealTimeAverager sums or averages a value per meal time
 * over a list of day entries and returns a MealTimeSummary. MealTimeGoalProgress is the result
 * value, checked against a threshold. createState supplies a fixed preset of four meal-time
 * values.
 */
package app.stats;

import android.content.Context;

import com.google.gson.internal.ErrorLogger;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.EntryValued;
import net.dordaren.data.entities.OccurrenceWithinEntry;

import app.callback.Loader;
import app.core2.StatsRequestCallback;
import app.core2.TimeSettings;
import app.di2.Modules;
import app.stats2.AggregationType;
import app.stats2.StatsPeriod;
import app.store.DateTimeValue;
import app.ui.binding.UtilsHelper;

public final class MealTimeStreak extends BaseReportLoader {
  @Override
  public final void load(StatsRequest statsRequest, StatsRequestCallback statsRequestCallback) {
    MealTimeRequest mealTimeRequest = (MealTimeRequest) statsRequest;
    // Loading goes ahead only when meal times are enabled; otherwise the callback gets an error
    // and no data is requested.
    if ((Modules.get(TimeSettings.class).isEnabled())) {
      BaseReportLoader.resolveTextValue(mealTimeRequest.occurrence, mealTimeRequest.value, new OccurrenceCountCallback(this, mealTimeRequest, statsRequestCallback));
      return;
    }
    statsRequestCallback.onError("Meal times are not enabled. Should not happen!");
  }

  @Override
  public final StatsValue createState(Context context, StatsRequest statsRequest) {
    MealTimeRequest mealTimeRequest = (MealTimeRequest) statsRequest;
    LinkedHashMap<DateTimeValue, Float> linkedHashMap = new LinkedHashMap<>();
    DateTimeValue breakfast = DateTimeValue.BREAKFAST;
    DateTimeValue lunch = DateTimeValue.LUNCH;
    DateTimeValue dinner = DateTimeValue.DINNER;
    // The preset's largest value, 25, equals the threshold passed below, so the initial state
    // passes the threshold test (25 is not above 25).
    linkedHashMap.put(breakfast, 20.0f);
    linkedHashMap.put(lunch, 25.0f);
    linkedHashMap.put(dinner, 15.0f);
    linkedHashMap.put(DateTimeValue.MORNING_SNACK, 10.0f);
    return new MealTimeGoalProgress(linkedHashMap, mealTimeRequest.aggregation, 25.0f);
  }

  public static final class MealTimeAverager implements Loader {
    public OccurrenceWithinEntry occurrence;
    public List<DayEntry> entries;
    public EntryValued value;
    public AggregationType aggregation;

    @Override
    public final Object load() {
      AggregationType avg = this.aggregation;
      Float zero = 0.0f;
      // Every meal time from DateTimeValue.getAll starts with a total of 0 and a count of 0, so
      // meal times that have no entries still appear in the result.
      LinkedHashMap<DateTimeValue, Float> valueHashMap = new LinkedHashMap<>();
      HashMap<DateTimeValue, Integer> hashMap = new HashMap<>();
      ArrayList<DateTimeValue> mealTimes = DateTimeValue.getAll();
      Integer zeroCount = 0;
      Iterator<DateTimeValue> mealTimeIterator = mealTimes.iterator();
      while (mealTimeIterator.hasNext()) {
        DateTimeValue mealTime = mealTimeIterator.next();
        valueHashMap.put(mealTime, zero);
        hashMap.put(mealTime, zeroCount);
      }
      Iterator<DayEntry> entryIterator = this.entries.iterator();
      while (entryIterator.hasNext()) {
        DayEntry entry = entryIterator.next();
        // Daily summary entries are skipped for both the totals and the counts.
        if (!entry.isDailySummary()) {
          DateTimeValue dateTimeValue = entry.getMealTime();
          // A value is added only when the occurrence happened within the entry, but for AVERAGE
          // every non-summary entry is counted either way.
          if (this.occurrence.isOccurredWithinEntry(entry)) {
            Float current = valueHashMap.get(dateTimeValue);
            if (current == null) {
              ErrorLogger.log("Meal time value is null. Should not happen");
              current = zero;
            }
            valueHashMap.put(dateTimeValue, Float.valueOf(current.floatValue() + this.value.getValueWithinEntry(entry)));
          }
          if (AggregationType.AVERAGE.equals(avg)) {
            Integer count = hashMap.get(dateTimeValue);
            if (count == null) {
              count = zeroCount;
            }
            hashMap.put(dateTimeValue, Integer.valueOf(count.intValue() + 1));
          }
        }
      }
      // Each total is divided by its entry count, and a count of 0 gives 0 instead of a division
      // by zero. For example, two lunch entries with only one matching at 300 gives 300 / 2 = 150.
      if (AggregationType.AVERAGE.equals(avg)) {
        for (DateTimeValue key : valueHashMap.keySet()) {
          Float total = valueHashMap.get(key);
          Integer count = hashMap.get(key);
          if ((total == null) || (count == null)) {
            ErrorLogger.log("Value or count is null. Should not happen!");
            total = zero;
            count = zeroCount;
          }
          valueHashMap.put(key, Float.valueOf(((float) count.intValue()) > 0.0f ? total.floatValue() / ((float) count.intValue()) : 0.0f));
        }
      }
      // The map keeps getAll order, because LinkedHashMap preserves insertion order.
      MealTimeSummary mealTimeSummary = new MealTimeSummary(0);
      mealTimeSummary.valueByMealTime = valueHashMap;
      return mealTimeSummary;
    }
  }

  public static final class MealTimeGoalProgress implements StatsValue {
    public final LinkedHashMap<DateTimeValue, Float> valueByMealTime;
    public final float threshold;
    public final AggregationType aggregation;

    public MealTimeGoalProgress(LinkedHashMap<DateTimeValue, Float> linkedHashMap, AggregationType aggregationType, float f) {
      this.valueByMealTime = linkedHashMap;
      this.aggregation = aggregationType;
      this.threshold = f;
    }

    @Override
    public final boolean isInvalid() {
      LinkedHashMap<DateTimeValue, Float> linkedHashMap = this.valueByMealTime;
      // The state is invalid when the map is empty or any value is above the threshold.
      return linkedHashMap.keySet().isEmpty() || UtilsHelper.maxFloat(linkedHashMap.values()) > this.threshold;
    }

    @Override
    public final boolean isEmpty() {
      // Empty when no meal time holds a non-null value greater than zero.
      return !UtilsHelper.anyMatch(this.valueByMealTime.values(), value -> value != null && value > 0.0f);
    }
  }

  public static final class MealTimeSummary {
    public LinkedHashMap<DateTimeValue, Float> valueByMealTime;

    public MealTimeSummary() {
      throw null;
    }

    public MealTimeSummary(int unused) {}
  }

  public static final class MealTimeRequest extends StatsRequest {
    public StatsPeriod period;
    public LocalDate date;
    public AggregationType aggregation;
    public OccurrenceWithinEntry occurrence;
    public EntryValued value;

    public MealTimeRequest(StatsDetailType statsDetailType, Object[] objArr) {
      super(statsDetailType, objArr);
    }
  }
}
