/*
 * Puts one loader result onto the weight goal detail screen, choosing the section by the kind
 * fixed at construction. Each call casts result.value to the state type of that kind's loader and
 * writes into the views held by activity.binding, also reading the activity's goal and
 * measurementUnit. The trend section formats through bindTrend, the month section replaces the
 * adapter's rows, and the progress section binds through WeightGoalCardHolder and then puts back
 * the screen's own scale and trophy look. A kind not handled below throws.
 */
package base;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.util.Pair;

import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.di2.Modules;
import app.di2.UnitsModule;
import app.query.QueryResult;
import app.stats.GoalHistoryLoader;
import app.stats.WeekStreakLoader;
import app.stats.WeightGoalDetailLoader;
import app.stats.WeightGoalDetailLoader2;
import app.stats.WeightTrendLoader;
import app.util2.ThemeColors;
import app.util2.WeightGoalUtils;
import bindings.ActivityWeightGoalDetailBinding;
import bindings.StreakCounterBinding;
import bindings.TrendItemBinding;
import helpers.FormatUtils;
import net.dordaren.view.activities.WeightGoalDetailActivity;
import net.dordaren.view.custom_views.charts.ChartFactory;
import net.dordaren.view.custom_views.charts.ScaleChartView;
import statscards.WeightGoalCardHolder;
import ui.binding.CardTrophyScaleBinding;

/**
 * Shows one result on the weight goal detail screen. The kind names the section: 0 the 7- and
 * 30-day trends, 1 the streaks, 2 the months, 3 the history chart, 5 the goal's progress.
 */
public final class ActivityAction implements WeightGoalDetailActivity.ResultListener<QueryResult> {
    public final WeightGoalDetailActivity activity;
    /**
     * Must match the loader whose result this listener receives; a result of another type fails
     * the cast in onResult with a ClassCastException.
     */
    public final int kind;

    public ActivityAction(WeightGoalDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public void onResult(QueryResult result) {
        ActivityWeightGoalDetailBinding binding = activity.binding;
        switch (kind) {
            case 0: {
                WeightGoalDetailLoader.WeightGoalDetailState trends = (WeightGoalDetailLoader.WeightGoalDetailState) result.value;
                // The week figures go to the secondary view and the month figures to the tertiary
                // view.
                bindTrend((TrendItemBinding) binding.chartTrends.secondaryView, trends.weekDelta, trends.weekTrend);
                bindTrend((TrendItemBinding) binding.chartTrends.tertiaryView, trends.monthDelta, trends.monthTrend);
                return;
            }
            case 1: {
                WeekStreakLoader.WeekStreakResult streaks = (WeekStreakLoader.WeekStreakResult) result.value;
                binding.chartStreak1.currentStreak.textValue.setText(String.valueOf(streaks.currentStreak));
                binding.chartStreak1.topStreak.textValue.setText(String.valueOf(streaks.longestStreak));
                return;
            }
            case 2: {
                TreeMap<YearMonth, Integer> counts = ((WeightTrendLoader.WeightTrendState) result.value).countsByMonth;
                // Copies the map into pairs in the map's iteration order, which becomes the row
                // order of the list.
                List<Pair<YearMonth, Integer>> months = new ArrayList<>();
                for (Map.Entry<YearMonth, Integer> count : counts.entrySet()) {
                    months.add(new Pair<>(count.getKey(), count.getValue()));
                }
                // The adapter must already be set on the recycler view, or the assignment below
                // throws a NullPointerException.
                WeightGoalDetailActivity.MonthListAdapter adapter =
                        (WeightGoalDetailActivity.MonthListAdapter) binding.chartCompletions.recyclerView.getAdapter();
                // The whole list is replaced, so notifyDataSetChanged redraws every row instead of
                // reporting single changes.
                adapter.months = months;
                adapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                GoalHistoryLoader.GoalHistoryResult history = (GoalHistoryLoader.GoalHistoryResult) result.value;
                View chartSection = binding.chartHistory.getRoot();
                // An empty history hides the chart section.
                if (history.weightStats.isEmpty() || history.isInvalid()) {
                    chartSection.setVisibility(View.GONE);
                } else {
                    chartSection.setVisibility(View.VISIBLE);
                    ((ScaleChartView) binding.chartHistory.primaryView).setData(ChartFactory.createDateRangeScaleChart(
                            history.weightStats, activity, Modules.get(UnitsModule.class).getWeightUnit(), FormatUtils.getFormatter()));
                }
                return;
            }
            case 5: {
                WeightGoalDetailLoader2.WeightGoalState progress = (WeightGoalDetailLoader2.WeightGoalState) result.value;
                // The objective's title resource is set here, apart from the card holder, which
                // binds only the scale binding built next.
                binding.textGoalObjective.setText(activity.goal.getObjective().titleRes);
                CardTrophyScaleBinding scaleBinding = new CardTrophyScaleBinding(binding.layoutScale, binding.iconTrophy,
                        binding.scale, binding.scaleStopper, binding.textHeaderLabelCenter, binding.textHeaderLabelLeft,
                        binding.textHeaderLabelRight, binding.textHeaderValueCenter, binding.textHeaderValueLeft,
                        binding.textHeaderValueRight, binding.textReachYourGoal);
                // The card holder paints the scale and the trophy in the theme's colours; this
                // screen keeps its own.
                int startColor = binding.scale.startColor;
                int endColor = binding.scale.endColor;
                Drawable trophy = binding.iconTrophy.getDrawable();
                new WeightGoalCardHolder(scaleBinding, ThemeColors.current()).bindData(progress);
                binding.scale.startColor = startColor;
                binding.scale.endColor = endColor;
                binding.iconTrophy.setImageDrawable(trophy);
                // The colours are assigned straight to the fields, so the scale is asked to redraw
                // with them.
                binding.scale.invalidate();
                return;
            }
            default:
                // Kind 4 and any value other than 0, 1, 2, 3 and 5 end here.
                throw new IllegalStateException("Unknown result kind " + kind);
        }
    }

    /**
     * A trend item: the change in weight and its arrow; trend 0 has no arrow.
     */
    private void bindTrend(TrendItemBinding item, Float delta, int trend) {
        // A null delta shows the fixed placeholder "-,-" instead of a formatted value in the
        // activity's measurement unit.
        item.textValue.setText(delta == null ? "-,-" : activity.measurementUnit.formatOptional(delta, activity, FormatUtils.getFormatter(), false));
        if (trend == 0) {
            item.icon.setVisibility(View.GONE);
        } else {
            // Any nonzero trend shows the icon, with the drawable that WeightGoalUtils picks for
            // that trend value.
            item.icon.setVisibility(View.VISIBLE);
            item.icon.setImageDrawable(WeightGoalUtils.getArrowDrawable(trend, activity));
        }
    }
}
