/*
 * Gives one store item a description string id and a plural label for thirty days.
 */
package app.store;

import android.content.Context;
import android.content.res.Resources;

import app.stats2.StatsPeriod;

import net.dordaren.R;

public final class MainMealTodayItem implements MoodItemType.TitleResProvider, StatsPeriod.LabelProvider {
  @Override
  public String getName(Context context) {
    Resources resources = context.getResources();
    // The first 30 selects the plural form and the array's 30 fills the format placeholder.
    return resources.getQuantityString(R.plurals.last_number_days, 30, new Object[] { Integer.valueOf(30) });
  }
  
  @Override
  public int getTitleResId() {
    MoodItemType mood = MoodItemType.MOOD;
    return R.string.store_item_main_meal_today_description;
  }
}
