/*
 * Groups several small callbacks in one class: a day-entry filter that drops empty builders, a
 * supplier of new WeightGoalOverviewLoader objects, fixed plural and string resource lookups, and
 * two static string helpers.
 */
package app.store;

import android.content.Context;
import android.content.res.Resources;

import app.stats.WeightGoalOverviewLoader;

import app.data.store.DayEntryBuilder;

import anonymization.Supplier;

import functions.Transform;

import app.stats2.StatsPeriod;

import net.dordaren.R;

public final class EatingPaceItem implements AiMealType.NameResProvider, MoodItemType.TitleResProvider, Supplier, Transform, StatsPeriod.LabelProvider {
  // Returns prefix + first + separator + second.
  public static String concat(int first, int second, String prefix, String separator) {
    // Example: concat(3, 7, "v", ".") gives "v3.7".
    return new StringBuilder(prefix).append(first).append(separator).append(second).toString();
  }
  
  public static StringBuilder builderOf(String text) {
    // Starts an empty builder and appends text; a null text appends the four characters "null".
    return new StringBuilder().append(text);
  }
  
  @Override
  public Object apply(Object object) {
    DayEntryBuilder dayEntryBuilder = (DayEntryBuilder)object;
    // Returns null only when all six collections are empty; a builder with even one drink entry,
    // tag id or ingredient is turned into a day entry.
    return (dayEntryBuilder.drinkEntries.isEmpty() && dayEntryBuilder.textScaleValues.isEmpty() && dayEntryBuilder.textFieldValues.isEmpty() && dayEntryBuilder.numberScaleValues.isEmpty() && dayEntryBuilder.tagIds.isEmpty() && dayEntryBuilder.ingredients.isEmpty()) ? null : dayEntryBuilder.toDayEntry();
  }
  
  @Override
  public Object get() {
    // Each call creates a new loader, and nothing is cached between calls.
    return new WeightGoalOverviewLoader();
  }
  
  @Override
  public String getName(Context context) {
    Resources resources = context.getResources();
    // The first 4 selects the plural form and the array's 4 fills the format placeholder.
    return resources.getQuantityString(R.plurals.last_number_weeks, 4, new Object[] { Integer.valueOf(4) });
  }
  
  @Override
  public int getNameResId() {
    AiMealType custom = AiMealType.CUSTOM;
    return R.string.number_scale_active_time;
  }
  
  @Override
  public int getTitleResId() {
    MoodItemType mood = MoodItemType.MOOD;
    return R.string.store_item_eating_pace_description;
  }
}
