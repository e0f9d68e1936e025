/*
 * Declares the catalogue of statistics kinds, each tied to the factory of the RequestHandler that
 * loads it. Request classes pass their constant to the StatsRequest constructor, and the matching
 * handler casts the request back to its own class. A constant and the request class that uses it
 * must therefore belong to the same handler, as with DaysCountRequest and STATS_DETAIL_DAYS_COUNT,
 * or GoalStatsRequest and GOAL_DETAILS_SUCCESS_RATE.
 */
package app.stats;

import anonymization.Supplier;

/**
 * Maps each stats detail type to the supplier of its loader. Requests pass one of these constants
 * to their StatsRequest constructor, for example GOAL_DETAILS_SUCCESS_RATE and
 * STATS_DETAIL_DAYS_COUNT. Each constant builds its supplier once when the enum initialises, and
 * that one instance serves every use of the constant; the supplier makes a new loader on each call.
 */
public enum StatsDetailType {

    /**
     * A constant written as Class::new compiles against the Supplier<RequestHandler> parameter
     * only if that class has a no-argument constructor and is a RequestHandler.
     */
    SCALE_AVERAGE_VALUE_PER_MEAL(MealAverageProvider::new),
    TAG_FREQUENCY_AND_TREND(TagFrequencyLoader::new),
    SCALE_DAILY_AVERAGE_AND_TREND(ScaleTrendCard::new),
    RELATED_TAGS(TagFoodsLoader::new),

    STATS_OVERVIEW_DRINKS(DrinksOverviewLoader::new),
    STATS_OVERVIEW_WEIGHT(WeightOverviewStats::new),
    STATS_OVERVIEW_TEXT_SCALE(StatsOverviewLoader::new),
    STATS_OVERVIEW_TAG_GROUP(TagGroupOverviewLoader::new),
    STATS_OVERVIEW_NUMBER_SCALE(StatsOverviewNumberScaleCard::new),
    STATS_OVERVIEW_CALORIES_SCALE(CalorieOverviewStats::new),
    STATS_OVERVIEW_TAG_GROUP_SEVEN_DAYS_TREND(TagGroupWeeklyLoader::new),
    STATS_OVERVIEW_MACRONUTRIENT_SCALE(WeeklyCaloriesStatistics::new),

    WATER_GOAL_OVERVIEW(WaterGoalOverviewLoader::new),
    DRINK_WATER_GOAL_DAILY_STATS(DrinkWaterGoalStats::new),
    WATER_GOAL_DETAIL_STREAK(WaterGoalDetailStreak::new),
    WATER_GOAL_DETAIL_SUCCESS_RATE_AND_TREND(WaterGoalDetailProvider::new),
    WATER_GOAL_DETAIL_COMPLETIONS(WaterGoalCompletionsStatistics::new),
    WATER_GOAL_DETAIL_VOLUME_BY_DRINK(MonthlyTrendDataLoader::new),

    WEIGHT_GOAL_OVERVIEW(WeightGoalOverviewLoader::new),
    WEIGHT_GOAL_DETAIL_HEADER(WeightGoalDetailLoader2::new),
    WEIGHT_GOAL_COMPLETIONS(WeightTrendLoader::new),
    /**
     * A constant given an object rather than a constructor reference uses that object itself as
     * the supplier, so what get() returns, and whether it is new each time, depends on that
     * object's class.
     */
    WEIGHT_GOAL_DETAIL_TRENDS(new androidx.recyclerview.widget.BloodFlowItem()),
    WEIGHT_GOAL_STREAK(WeekStreakLoader::new),
    WEIGHT_GOAL_HISTORY(new com.google.gson.internal.WeightHistoryPainLevelLightThemeConstants()),
    WEIGHT_GOAL_DETAILS_HISTORY_AND_SUCCESS_WEEKS(GoalHistoryLoader::new),

    CALORIES_GOAL_OVERVIEW(new com.google.gson.internal.CaloriesOverviewCarbDaySystemThemeConstants()),
    CALORIES_GOAL_DAILY(new com.google.gson.internal.CaloriesDailyHungerBatteryThemeConstants()),
    CALORIES_HISTORY(CaloriesHistoryLoader::new),
    CALORIES_GOAL_DETAIL_STREAK(CaloriesGoalStreakLoader::new),
    CALORIES_GOAL_DETAIL_SUCCESS_RATE_AND_TREND(GoalSuccessRateLoader2::new),
    CALORIES_GOAL_DETAIL_COMPLETIONS(CaloriesGoalDetailProvider::new),
    CALORIES_DAILY_AVERAGE_AND_TREND(CaloriesDailyAverageStatistics::new),
    /**
     * The number is a constructor argument of that supplier's class and is not read by this enum.
     */
    CALORIES_WEEKLY_DISTRIBUTION(new com.google.android.gms.internal.measurement.CoffeeDrinksCaloriesHourConstants(4)),
    MACRONUTRIENTS_HISTORY(new com.google.gson.internal.PriceLevelMacronutrientsStonesConstants(3)),
    DRINK_CALORIES_HISTORY(new com.google.gson.internal.SingleParamEventLogger(5)),

    STATS_DETAIL_TAG_LIST(new com.google.gson.internal.FoodAllergiesTagListHoursConstants(4)),
    STATS_DETAIL_TRENDING_TAGS(new com.google.gson.internal.SymptomsTrendingTagsPoundsConstants()),
    STATS_DETAIL_MOST_INFLUENTIAL_TAGS(TagGroupStatsLoader::new),
    STATS_DETAIL_TAG_MEALTIMES(MealTimeStats::new),
    STATS_DETAIL_COUNTS_PER_MONTH(CountsPerMonthStats::new),
    STATS_DETAIL_WEEKLY_DISTRIBUTION(WeeklyDistributionLoader2::new),
    STATS_DETAIL_LONGEST_PERIOD(LongestPeriodLoader::new),
    STATS_DETAIL_MEALTIMES_LIST_WITH_VALUES(MealTimeStreak::new),
    STATS_DETAIL_SCALE_HISTORY(ScaleHistoryDetailLoader::new),
    STATS_DETAIL_TEXT_SCALE_DISTRIBUTION(new com.google.android.gms.internal.measurement.CountLabelsAndTextScaleLoader()),
    STATS_DETAIL_DAYS_COUNT(DaysCountStats::new),

    REPORT_WATER_INTAKE(DrinkRangeLoader::new),

    REPORT_TAG_GROUP(TagGroupRangeLoader2::new),
    REPORT_TAG_GROUP_TREND(TagGroupDetailLoader::new),

    REPORT_WEIGHT_DATE_RANGE(DateRangeStatsLoader::new),
    REPORT_WEIGHT(WeightGoalLoader::new),

    REPORT_ACCOMPLISHED_GOALS(GoalDetailProvider::new),

    GOAL_STREAKS(GoalStreakHandler::new),
    GOAL_DETAILS_STATUS(GoalStatusLoader::new),
    GOAL_SUCCESS_RATE(GoalSuccessRateLoader::new),
    GOAL_DETAILS_SUCCESS_RATE(GoalSuccessRateStats::new),
    GOAL_DETAILS_ARCHIVED_STATS(GoalArchivedStatsLoader::new),
    GOAL_SHARE(GoalAccomplishmentLoader::new),
    GOAL_TOAST_SNAPSHOT(GoalDetailLoader::new),
    DAYS_IN_ROW(MealsChartLoader::new),

    FASTING_TIME_FASTED(MonthlyCountLoader::new),
    FASTING_GOAL_REACHED(FastingChartLoader::new),

    /**
     * Declaration order sets ordinal() and the order of values(), so inserting a constant shifts
     * the ordinal of every constant after it.
     */
    CALENDAR_COUNTS(CalendarCountsStats::new);

    /**
     * Public and final, so callers read the factory directly and it cannot be replaced after the
     * enum initialises.
     */
    public final Supplier<RequestHandler> statsFactory;

    StatsDetailType(Supplier<RequestHandler> statsFactory) {
        this.statsFactory = statsFactory;
    }
}
