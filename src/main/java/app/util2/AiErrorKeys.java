/*
 * Holds two fixed sets of AI result categories and maps AI exceptions to short string keys.
 * getErrorKey tests the exception with instanceof in a fixed order and returns the key of the
 * first match. It falls back to "other" for any AiException subtype not listed, and also for null,
 * because instanceof is false for null.
 */
package app.util2;

import java.util.Arrays;
import java.util.HashSet;

import app.store.AiDish;
import app.store.AiMealType;
import app.store.PredefinedTagGroup;

import net.dordaren.data.exceptions.AiException;
import net.dordaren.data.exceptions.DailyLimitReachedAiException;
import net.dordaren.data.exceptions.MealNotFoundInPhotoAiException;
import net.dordaren.data.exceptions.MealNotFoundInTextAiException;
import net.dordaren.data.exceptions.OfflineAiException;
import net.dordaren.data.exceptions.TimeoutAiException;
import net.dordaren.data.exceptions.UnsupportedRegionException;

public final class AiErrorKeys {
  /**
   * ACTIVITIES, FEELINGS, SYMPTOMS, CALORIES and AMOUNT belong to both sets. The sets mix several
   * enum types, so lookups compare by enum constant, not by name.
   */
  public static final HashSet<Enum<?>> primaryCategories = new HashSet<>(Arrays.<Enum<?>>asList(
      PredefinedTagGroup.MEAL_TIME, PredefinedTagGroup.MEAL_SIZE, PredefinedTagGroup.PLACES,
      PredefinedTagGroup.MEAL_COMPANY, PredefinedTagGroup.ORIGIN, AiDish.HEALTH,
      AiMealType.CALORIES, PredefinedTagGroup.FEELINGS, PredefinedTagGroup.SYMPTOMS, AiDish.AMOUNT,
      PredefinedTagGroup.ACTIVITIES));
  public static final HashSet<Enum<?>> secondaryCategories = new HashSet<>(Arrays.<Enum<?>>asList(
      PredefinedTagGroup.ACTIVITIES, PredefinedTagGroup.FEELINGS, PredefinedTagGroup.SYMPTOMS,
      AiMealType.CALORIES, AiDish.AMOUNT));

  /**
   * Order matters only when one listed exception type extends another, since the earlier check
   * then wins. For example, a subclass of OfflineAiException yields "offline", while an unlisted
   * AiException subclass yields "other".
   */
  public static String getErrorKey(AiException e) {
    if (e instanceof MealNotFoundInPhotoAiException) {
      return "meal_not_found_in_photo";
    } else if (e instanceof MealNotFoundInTextAiException) {
      return "meal_not_found_in_text";
    } else if (e instanceof OfflineAiException) {
      return "offline";
    } else if (e instanceof TimeoutAiException) {
      return "timeout";
    } else if (e instanceof DailyLimitReachedAiException) {
      return "daily_limit_reached";
    } else if (e instanceof UnsupportedRegionException) {
      return "unsupported_region";
    } else {
      return "other";
    }
  }

}
