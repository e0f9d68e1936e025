package app.stats;

import archivedgoals.ArchivedGoalStats;
import caloriescompletions.CaloriesCompletionsLoader;
import caloriesstreak.CaloriesStreakLoader;
import caloriessuccess.CaloriesGoalSuccessRateLoader;
import caloriestrends.CaloriesAndTrendStatsLoader;
import factories.DaysInRowStats;
import factories.GoalShareStats;
import factories.GoalToastSnapshot;
import factories.OverviewWeightStats;
import goalsreport.AccomplishedGoalsReport;
import goalstats.GoalSuccessRateStatsSupplier;
import goalstats.WaterCompletionsLoader;
import goalstatus.GoalDetailsStatusLoader;
import goalstatus.GoalStreaksLoader;
import loaders.AverageValueStats;
import loaders.CalendarCountLoader;
import loaders.DailyWaterGoalStats;
import loaders.DaysCountStatsSupplier;
import loaders.DrinkStats;
import loaders.FastingGoalStats;
import loaders.FastingStats;
import app.stats.GoalSuccessRateLoader;
import loaders.MonthlyCountStats;
import loaders.OverviewCaloriesStats;
import loaders.OverviewTagGroupStats;
import loaders.OverviewTextScaleStats;
import loaders.RelatedTagStats;
import loaders.TagMealtimeStats;
import loaders.WaterGoalStreakStats;
import loaders.WaterVolumeByDrinkStats;
import loaders.WeightDateRangeReport;
import loaders.WeightGoalCompletionsLoader;
import loaders.WeightGoalStats;
import loaders.WeightReport;
import longestperiod.LongestPeriodStats;
import mealtimes.MealtimesListWithTagValues;
import numberscale.OverviewNumberScaleStats;
import nutrition.CaloriesHistoryStats;
import nutrition.MostInfluentialTagsStatsLoader;
import nutrition.OverviewMacronutrientStats;
import anonymization.Supplier;
import scaletrends.AverageAndTrendStats;
import tagfrequency.TagFrequencyLoader;
import tagtrends.OverviewTagGroupEntryTrendStats;
import tasks.ReportTagGroupTrendStats;
import tasks.WeightGoalHeaderStats;
import app.stats.WaterGoalStats;
import waterreport.WaterIntakeReport;
import watersuccess.WaterGoalSuccessRateStats;
import weeklydistribution.WeeklyDistributionStats;
import weighthistory.WeightGoalHistoryAndSuccessWeekStats;
import weightstreak.WeightGoalStreakLoader;

/**
 * Maps each stats detail type to the supplier of its loader. Requests pass one of these constants
 * to their StatsRequest constructor, for example GOAL_DETAILS_SUCCESS_RATE and
 * STATS_DETAIL_DAYS_COUNT. Each constant builds its supplier once when the enum initialises, and
 * that one instance serves every use of the constant.
 */
public enum StatsDetailType {

    /**
     * Inserting or reordering constants changes ordinal() and the order of values(). Anything that
     * depends on either would shift.
     */
    SCALE_AVERAGE_VALUE_PER_MEAL(new AverageValueStats()),
    TAG_FREQUENCY_AND_TREND(new TagFrequencyLoader()),
    SCALE_DAILY_AVERAGE_AND_TREND(new AverageAndTrendStats(5)),
    RELATED_TAGS(new RelatedTagStats()),

    STATS_OVERVIEW_DRINKS(new DrinkStats()),
    STATS_OVERVIEW_WEIGHT(new OverviewWeightStats(2)),
    STATS_OVERVIEW_TEXT_SCALE(new OverviewTextScaleStats(2)),
    STATS_OVERVIEW_TAG_GROUP(new OverviewTagGroupStats(2)),
    STATS_OVERVIEW_NUMBER_SCALE(new OverviewNumberScaleStats(3)),
    STATS_OVERVIEW_CALORIES_SCALE(new OverviewCaloriesStats()),
    STATS_OVERVIEW_TAG_GROUP_SEVEN_DAYS_TREND(new OverviewTagGroupEntryTrendStats()),
    STATS_OVERVIEW_MACRONUTRIENT_SCALE(new OverviewMacronutrientStats()),

    WATER_GOAL_OVERVIEW(new WaterGoalStats()),
    DRINK_WATER_GOAL_DAILY_STATS(new DailyWaterGoalStats()),
    WATER_GOAL_DETAIL_STREAK(new WaterGoalStreakStats(1)),
    WATER_GOAL_DETAIL_SUCCESS_RATE_AND_TREND(new WaterGoalSuccessRateStats()),
    WATER_GOAL_DETAIL_COMPLETIONS(new WaterCompletionsLoader()),
    WATER_GOAL_DETAIL_VOLUME_BY_DRINK(new WaterVolumeByDrinkStats()),

    WEIGHT_GOAL_OVERVIEW(new WeightGoalStats()),
    WEIGHT_GOAL_DETAIL_HEADER(new WeightGoalHeaderStats(5)),
    WEIGHT_GOAL_COMPLETIONS(new WeightGoalCompletionsLoader()),
    WEIGHT_GOAL_DETAIL_TRENDS(new androidx.recyclerview.widget.d_2()),
    WEIGHT_GOAL_STREAK(new WeightGoalStreakLoader()),
    WEIGHT_GOAL_HISTORY(new com.google.gson.internal.d_2()),
    WEIGHT_GOAL_DETAILS_HISTORY_AND_SUCCESS_WEEKS(new WeightGoalHistoryAndSuccessWeekStats()),

    CALORIES_GOAL_OVERVIEW(new com.google.gson.internal.e_2()),
    CALORIES_GOAL_DAILY(new com.google.gson.internal.f_2()),
    CALORIES_HISTORY(new CaloriesHistoryStats()),
    CALORIES_GOAL_DETAIL_STREAK(new CaloriesStreakLoader()),
    CALORIES_GOAL_DETAIL_SUCCESS_RATE_AND_TREND(new CaloriesGoalSuccessRateLoader()),
    CALORIES_GOAL_DETAIL_COMPLETIONS(new CaloriesCompletionsLoader(4)),
    CALORIES_DAILY_AVERAGE_AND_TREND(new CaloriesAndTrendStatsLoader(4)),
    CALORIES_WEEKLY_DISTRIBUTION(new com.google.android.gms.internal.measurement.h8_2(4)),
    MACRONUTRIENTS_HISTORY(new com.google.gson.internal.m_2(3)),
    DRINK_CALORIES_HISTORY(new com.google.gson.internal.n_2(5)),

    STATS_DETAIL_TAG_LIST(new com.google.gson.internal.o_2(4)),
    STATS_DETAIL_TRENDING_TAGS(new com.google.gson.internal.p_2()),
    STATS_DETAIL_MOST_INFLUENTIAL_TAGS(new MostInfluentialTagsStatsLoader()),
    STATS_DETAIL_TAG_MEALTIMES(new TagMealtimeStats()),
    STATS_DETAIL_COUNTS_PER_MONTH(new MonthlyCountStats()),
    STATS_DETAIL_WEEKLY_DISTRIBUTION(new WeeklyDistributionStats()),
    STATS_DETAIL_LONGEST_PERIOD(new LongestPeriodStats()),
    STATS_DETAIL_MEALTIMES_LIST_WITH_VALUES(new MealtimesListWithTagValues()),
    STATS_DETAIL_SCALE_HISTORY(new com.google.android.gms.internal.measurement.ua_2()),
    STATS_DETAIL_TEXT_SCALE_DISTRIBUTION(new com.google.android.gms.internal.measurement.va_2()),
    /**
     * DaysCountStats.DaysCountRequest is keyed by this constant.
     */
    STATS_DETAIL_DAYS_COUNT(new DaysCountStatsSupplier()),

    REPORT_WATER_INTAKE(new WaterIntakeReport()),

    REPORT_TAG_GROUP(new com.google.android.gms.internal.play_billing.y5_2()),
    REPORT_TAG_GROUP_TREND(new ReportTagGroupTrendStats()),

    REPORT_WEIGHT_DATE_RANGE(new WeightDateRangeReport()),
    REPORT_WEIGHT(new WeightReport()),

    REPORT_ACCOMPLISHED_GOALS(new AccomplishedGoalsReport()),

    GOAL_STREAKS(new GoalStreaksLoader()),
    GOAL_DETAILS_STATUS(new GoalDetailsStatusLoader()),
    /**
     * GOAL_SUCCESS_RATE and GOAL_DETAILS_SUCCESS_RATE are separate keys with separate suppliers.
     * GoalSuccessRateStats requests use GOAL_DETAILS_SUCCESS_RATE.
     */
    GOAL_SUCCESS_RATE(new GoalSuccessRateLoader()),
    GOAL_DETAILS_SUCCESS_RATE(new GoalSuccessRateStatsSupplier()),
    GOAL_DETAILS_ARCHIVED_STATS(new ArchivedGoalStats()),
    GOAL_SHARE(new GoalShareStats(4)),
    GOAL_TOAST_SNAPSHOT(new GoalToastSnapshot(3)),
    DAYS_IN_ROW(new DaysInRowStats(3)),

    FASTING_TIME_FASTED(new FastingStats(1)),
    FASTING_GOAL_REACHED(new FastingGoalStats(1)),

    /**
     * The int arguments here and above are passed to each supplier's constructor unchanged.
     */
    CALENDAR_COUNTS(new CalendarCountLoader(2));

    /**
     * Final and set only in the constructor, so a constant's supplier cannot be swapped later.
     */
    public final Supplier<StatsLoader> statsFactory;

    StatsDetailType(Supplier<StatsLoader> statsFactory) {
        this.statsFactory = statsFactory;
    }
}
