/*
 * Lists the store item types. Each constant pairs a numeric id with a title provider and an entity
 * provider. The provider objects are created once, when the enum loads, and every use of that
 * constant shares them. The id is not the ordinal: ids 5 and 9 are skipped, and FAT carries 46
 * although it is declared before BLOOD_FLOW at 41.
 */
package app.store;

import app.compat.ToStringHelper;

import app.core.FoodItem;

import app.listeners.CrashReportCallbacks;
import app.listeners.MiscCallbacks;
import app.listeners.MultiCallbackHelper;
import app.listeners.StatsOptionCallback;

import app.callbacks2.DrawableFactory;
import app.callbacks2.NightTimeChecker;
import app.callbacks2.StoreItemDescriptor;

import app.ui.binding.AmountItem;

import app.util.MultiAdapter;

import app.crashlytics.WorkSpecConverter;

import fasting.ConfigValueReader;

import backup.BackupMenuItem;

import com.google.android.gms.internal.measurement.CoffeeDrinksCaloriesHourConstants;
import com.google.android.gms.internal.measurement.IAteAtDescription;

import format.ObjectToStringFormatter;

import prompts.GratefulForItem;

import symptoms.PeriodSymptomsItem;

import ui.StoreItemConfig;

public enum MoodItemType {
  /**
   * Every constant passes 0 as the last argument.
   */
  MOOD(1, new AllTimeItem(), AiDish.MOOD, 0),
  AMOUNT(2, new AmountItem(), AiDish.AMOUNT, 0),
  CALORIES(3, new CrashReportCallbacks(), AiMealType.CALORIES, 0),
  FOOD(4, new FoodItem(), PredefinedTagGroup.FOOD, 0),
  MEAT(6, new ObjectToStringFormatter(), PredefinedTagGroup.MEAT, 0),
  ORIGIN(7, new events.EventParams(), PredefinedTagGroup.ORIGIN, 0),
  PLACES(8, new ToStringHelper(), PredefinedTagGroup.PLACES, 0),
  PARTY_NIGHT(10, new ConfigValueReader(3), PredefinedTagGroup.PARTY_NIGHT, 0),
  ACTIVITY_LEVEL(11, new charts.ChartFactory(2), AiDish.ACTIVITY_LEVEL, 0),
  EXERCISES(12, new MultiAdapter(2), PredefinedTagGroup.EXERCISES, 0),
  EXERCISE_BODY_PARTS(13, new StatsOptionCallback(4), PredefinedTagGroup.EXERCISE_BODY_PARTS, 0),
  COFFEE_CUPS(14, new WorkSpecConverter(), AiMealType.COFFEE_CUPS, 0),
  COFFEE_DRINKS(15, new CoffeeDrinksCaloriesHourConstants(2), PredefinedTagGroup.COFFEE_DRINKS, 0),
  PRICE_LEVEL(16, new com.google.gson.internal.PriceLevelMacronutrientsStonesConstants(2), AiDish.PRICE_LEVEL, 0),
  PRICE(17, new com.google.gson.internal.SingleParamEventLogger(4), AiMealType.PRICE, 0),
  FOOD_ALLERGIES(18, new com.google.gson.internal.FoodAllergiesTagListHoursConstants(3), PredefinedTagGroup.FOOD_ALLERGIES, 0),
  SYMPTOMS(19, new com.google.gson.internal.SymptomsTrendingTagsPoundsConstants(), PredefinedTagGroup.SYMPTOMS, 0),
  FAST_FOOD(20, new DrawableFactory(), PredefinedTagGroup.FAST_FOOD, 0),
  SUGAR_RUSH(21, new StoreItemDescriptor(), PredefinedTagGroup.SUGAR_RUSH, 0),
  SALTY_SNACKS(22, new StoreItemConfig(), PredefinedTagGroup.SALTY_SNACKS, 0),
  HEALTH(23, new HealthItem(), AiDish.HEALTH, 0),
  EATING_PACE(24, new EatingPaceItem(), AiDish.EATING_PACE, 0),
  STRESS(25, new StressStoreItem(), AiDish.STRESS, 0),
  /**
   * MAIN_MEAL_TODAY through NOTES, seven constants, all take their entity from WritingPrompt.
   */
  MAIN_MEAL_TODAY(26, new MainMealTodayItem(), WritingPrompt.MAIN_MEAL_TODAY, 0),
  I_FEEL(27, new IFeelStoreItem(), WritingPrompt.I_FEEL, 0),
  MY_DAY_WAS(28, new BackupMenuItem(3), WritingPrompt.MY_DAY_WAS, 0),
  BEST_THING_TODAY(29, new MiscCallbacks(3), WritingPrompt.BEST_THING_TODAY, 0),
  I_AM_GRATEFUL_FOR(30, new GratefulForItem(2), WritingPrompt.I_AM_GRATEFUL_FOR, 0),
  I_ATE_AT(31, new IAteAtDescription(3), WritingPrompt.I_ATE_AT, 0),
  NOTES(32, new androidx.datastore.preferences.protobuf.StatelessCallbacks(), WritingPrompt.NOTES, 0),
  REASON_TO_EAT(33, new LessSweetsItem(), PredefinedTagGroup.REASON_TO_EAT, 0),
  /**
   * SUPPLEMENTS, MEDICINE, BURNED_CALORIES, CARBS, PROTEIN and FAT each get their own
   * MultiCallbackHelper(4) instance rather than sharing one.
   */
  SUPPLEMENTS(34, new MultiCallbackHelper(4), PredefinedTagGroup.SUPPLEMENTS, 0),
  MEDICINE(35, new MultiCallbackHelper(4), PredefinedTagGroup.MEDICINE, 0),
  PERIOD_SYMPTOMS(36, new PeriodSymptomsItem(), PredefinedTagGroup.PERIOD_SYMPTOMS, 0),
  BURNED_CALORIES(37, new MultiCallbackHelper(4), AiMealType.BURNED_CALORIES, 0),
  ACTIVE_TIME(38, new LessLiquorItem(), AiMealType.ACTIVE_TIME, 0),
  CARBS(39, new MultiCallbackHelper(4), AiMealType.CARBS, 0),
  PROTEIN(40, new MultiCallbackHelper(4), AiMealType.PROTEIN, 0),
  /**
   * FAT's id of 46 is out of sequence, so a new id must be checked against every existing one, not
   * just the line before it.
   */
  FAT(46, new MultiCallbackHelper(4), AiMealType.FAT, 0),
  BLOOD_FLOW(41, new androidx.recyclerview.widget.BloodFlowItem(), AiMealType.BLOOD_FLOW, 0),
  PAIN_LEVEL(42, new com.google.gson.internal.WeightHistoryPainLevelLightThemeConstants(), AiMealType.PAIN_LEVEL, 0),
  CARB_DAY(43, new com.google.gson.internal.CaloriesOverviewCarbDaySystemThemeConstants(), AiDish.CARB_DAY, 0),
  HUNGER(44, new com.google.gson.internal.CaloriesDailyHungerBatteryThemeConstants(), AiDish.HUNGER, 0),
  TASTINESS(45, new NightTimeChecker(), AiDish.TASTINESS, 0);

  /**
   * The entity side of the item, held as a raw EntityItem. The constants pass AiDish, AiMealType,
   * PredefinedTagGroup or WritingPrompt values here.
   */
  public final EntityItem entityProvider;
  /**
   * Unique across the constants; the values run from 1 to 46, with 5 and 9 unused.
   */
  public final int id;
  /**
   * Supplies the title string resource; the constants use a range of classes that implement
   * TitleResProvider.
   */
  public final TitleResProvider labelProvider;

  // The last argument is not used.
  MoodItemType(int id, TitleResProvider labelProvider, EntityItem entityProvider, int ignored) {
    this.id = id;
    this.labelProvider = labelProvider;
    this.entityProvider = entityProvider;
  }

  /**
   * Single-method provider of a title string resource id.
   */
  public interface TitleResProvider {
    int getTitleResId();
  }
}
