/*
 * Writes the results of the water goal detail screen's calculations into that screen's view
 * binding, with one callback instance per kind, and passes the header's back click on to the
 * activity. Each instance keeps the activity and its kind. onResult reads and casts the activity's
 * binding at call time, so it must run only after the activity has set an
 * ActivityWaterGoalDetailBinding there. The value type read from the result is chosen by kind, so
 * a result must match the kind its callback was made with, or the cast throws.
 */
package yb;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.stats.DrinkWaterGoalStats;
import app.stats.WaterGoalCompletionsStatistics;
import app.stats.WaterGoalDetailProvider;
import app.stats.WaterGoalDetailStreak;
import app.stats.WaterGoalOverviewLoader;
import app.util2.DrinkStats;
import helpers.FormatUtils;
import kb.CalculatorResult;
import mb.ActivityWaterGoalDetailBinding;
import mb.SuccessRateBinding;
import net.dordaren.view.activities.WaterGoalDetailActivity;
import net.dordaren.view.custom_views.HeaderView;

/**
 * Callbacks of the water goal detail screen, told apart by kind. Kind 4 is the header's back
 * button; the others show a calculation's result: 1 today's volume and progress, 5 today's number
 * of drinks, 0 the streaks, 2 the 7- and 30-day success rates, 3 the months.
 */
public final class WaterGoalDetailCallbacks implements HeaderView.BackClickListener, WaterGoalDetailActivity.ResultType<CalculatorResult> {
    /**
     * The screen written to; its binding and volumeUnit are read on each call, not kept here.
     */
    public final WaterGoalDetailActivity activity;
    public final int kind;

    public WaterGoalDetailCallbacks(WaterGoalDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onBackClick() {
        // Handled like the system back key, so whatever the activity does on back happens here
        // too.
        activity.onBackPressed();
    }

    /**
     * Shows the result in the section this callback's kind names.
     */
    public void onResult(CalculatorResult result) {
        ActivityWaterGoalDetailBinding binding = (ActivityWaterGoalDetailBinding) activity.binding;
        switch (kind) {
            case 0: {
                WaterGoalDetailStreak.WaterGoalDetailResult streaks = (WaterGoalDetailStreak.WaterGoalDetailResult) result.getValue();
                binding.chartStreak.currentStreak.value.setText(String.valueOf(streaks.currentStreak));
                binding.chartStreak.topStreak.value.setText(String.valueOf(streaks.bestStreak));
                return;
            }
            case 1: {
                DrinkWaterGoalStats.WaterGoal today = (DrinkWaterGoalStats.WaterGoal) result.getValue();
                int percent = DrinkStats.calculatePercent(today.consumedAmount, today.goalAmount);
                binding.textVolumeToday.setText(activity.volumeUnit.formatWithUnit(today.consumedAmount, activity, FormatUtils.getFormatter()));
                // The text shows the uncapped percent, so drinking past the goal reads, for
                // example, 130% while the scale below stops at 100.
                binding.textHeaderValueRight.setText(percent + "%");
                // The scale has 101 steps, one per percent from 0 to 100.
                binding.scale.setCurrentValue(Math.min(percent, 100));
                return;
            }
            case 2: {
                // The result's first value fills the left card and its second the right; a result
                // with fewer than two values throws.
                bindSuccessRate(binding.chartSuccessRate.successRateLeft, (WaterGoalDetailProvider.WaterGoalDetailData) result.values.get(0));
                bindSuccessRate(binding.chartSuccessRate.successRateRight, (WaterGoalDetailProvider.WaterGoalDetailData) result.values.get(1));
                return;
            }
            case 3: {
                WaterGoalCompletionsStatistics.WaterGoalCompletionsState completions = (WaterGoalCompletionsStatistics.WaterGoalCompletionsState) result.getValue();
                List<Pair<YearMonth, Integer>> months = new ArrayList<>();
                // Rows keep the order in which the completions map iterates its months.
                for (Map.Entry<YearMonth, Integer> month : completions.completionsByMonth.entrySet()) {
                    months.add(new Pair<>(month.getKey(), month.getValue()));
                }
                WaterGoalDetailActivity.MonthAdapter adapter =
                        (WaterGoalDetailActivity.MonthAdapter) ((RecyclerView) binding.chartCompletions.recyclerView).getAdapter();
                // The adapter's list is replaced whole and every row is redrawn, so no row of an
                // earlier result stays.
                adapter.monthCounts = months;
                adapter.notifyDataSetChanged();
                return;
            }
            case 5: {
                WaterGoalOverviewLoader.WaterGoalOverviewState overview = (WaterGoalOverviewLoader.WaterGoalOverviewState) result.getValue();
                binding.textDrinkNumberOfCups.setText(String.valueOf(overview.count));
                return;
            }
            default:
                // Kind 4 also lands here, since it is meant only for the back button.
                throw new IllegalStateException("Unknown result kind " + kind);
        }
    }

    /**
     * A success rate as a whole percent: 0.756 shows "76%".
     */
    private static void bindSuccessRate(SuccessRateBinding rate, WaterGoalDetailProvider.WaterGoalDetailData data) {
        rate.value.setText(Math.round(data.success * 100.0F) + "%");
    }
}
