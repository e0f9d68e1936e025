/*
 * Helpers for the weight-goal screens: binding week and month weight statistics into two list
 * rows, building weight picker ranges for a unit, picking trend arrows, formatting weight changes,
 * and opening the right goal screen when the goal item is tapped. bindWeightStats relies on
 * getArrowDrawable and formatWeightChange, and onWeightGoalClicked loads progress from
 * WeightService asynchronously before choosing a screen.
 */
package app.util2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import app.callback.ResultListener;
import app.core2.DataRequests;
import app.core2.WeightService;
import app.di2.Modules;
import app.model2.HostContext;
import app.model2.Unit;
import org.parceler.Parcels;
import app.stats.WeightGoalDetailLoader;
import app.ui4.WeightPickerPresenter;
import app.util2.GoalStartListener;
import com.google.gson.internal.ErrorLogger;

import net.dordaren.R;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;
import net.dordaren.view.activities.WeightGoalDetailsActivity;

import ui.binding.ListItemBinding;

public final class WeightGoalUtils {

    /**
     * Fills each row's marker view with a trend arrow and its secondary text with the change, and
     * hides its extra view. A null delta shows the placeholder, one within 0.01 of zero shows a
     * formatted 0, a negative one is formatted as is, and a positive one gets a leading plus.
     */
    @SuppressLint("SetTextI18n")
    public static void bindWeightStats(WeightGoalDetailLoader.WeightGoalDetailState weightStats, ui.binding.ListItemBinding weekBinding, ui.binding.ListItemBinding monthBinding, Context context, Unit measureUnit) {
        // Each binding's extraView must be a TextView and its markerView an ImageView, or these
        // casts throw.
        TextView weekChangeText = (TextView) weekBinding.extraView;

        ImageView weekArrowView = (ImageView) weekBinding.markerView;

        TextView weekStatsText = weekBinding.secondaryText;

        weekChangeText.setVisibility(View.GONE);

        TextView monthChangeText = (TextView) monthBinding.extraView;

        ImageView monthArrowView = (ImageView) monthBinding.markerView;

        TextView monthStatsText = monthBinding.secondaryText;

        monthChangeText.setVisibility(View.GONE);

        int weekTrend = weightStats.weekTrend;

        int monthTrend = weightStats.monthTrend;

        // A trend of 0 means there is no arrow to show
        if (weekTrend == 0) {
            weekArrowView.setVisibility(View.GONE);
        } else {
            weekArrowView.setVisibility(View.VISIBLE);

            weekArrowView.setImageDrawable(getArrowDrawable(weightStats.weekTrend, context));
        }

        if (monthTrend == 0) {
            monthArrowView.setVisibility(View.GONE);
        } else {
            monthArrowView.setVisibility(View.VISIBLE);

            monthArrowView.setImageDrawable(getArrowDrawable(monthTrend, context));
        }

        if (weightStats.weekDelta == null) {
            weekStatsText.setText(formatWeightChange(context, measureUnit, null));
        } else {
            // Example: a delta of 0.004 falls under the threshold and is shown as a formatted 0
            // with no plus sign.
            if (Math.abs(weightStats.weekDelta) < 0.01f) {
                weekStatsText.setText(formatWeightChange(context, measureUnit, 0f));
            } else {
                if (weightStats.weekDelta < 0) {
                    // Negative deltas skip formatWeightChange, so a delta of exactly -1 is shown
                    // as a number here rather than as the placeholder.
                    weekStatsText.setText(measureUnit.formatOptional(weightStats.weekDelta, context, LocaleUtils.getLocale(), true));
                } else {
                    weekStatsText.setText("+" + formatWeightChange(context, measureUnit, weightStats.weekDelta));
                }
            }
        }

        if (weightStats.monthDelta == null) {
            monthStatsText.setText(formatWeightChange(context, measureUnit, null));
        } else {
            if (Math.abs(weightStats.monthDelta) < 0.01f) {
                monthStatsText.setText(formatWeightChange(context, measureUnit, 0f));
            } else {
                if (weightStats.monthDelta < 0) {
                    monthStatsText.setText(measureUnit.formatOptional(weightStats.monthDelta, context, LocaleUtils.getLocale(), true));
                } else {
                    monthStatsText.setText("+" + formatWeightChange(context, measureUnit, weightStats.monthDelta));
                }
            }
        }

        int maxWeightLength = Math.max(weekStatsText.getText().toString().length(), monthStatsText.getText().toString().length());
        // Both rows share one size chosen by the longer text: a 7-character text keeps the normal
        // size, while a 10-character one switches both rows to the smaller size.
        int textSize = (maxWeightLength < 10) ? R.dimen.text_stats_number_size : R.dimen.text_stats_number_smaller_size;
        float textSizePixels = DrawableUtils.getDimensionPixels(textSize, context);

        weekStatsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixels);
        monthStatsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePixels);
    }


    /**
     * Returns picker bounds, step and start value for the unit. A null weight or the -1 marker
     * falls back to the unit's default start; any other weight is passed through unchanged.
     */
    public static WeightPickerPresenter.PickerData createWeightPickerConfig(Unit unit, Float weight) {
        // -1 marks an unset weight
        weight = weight == null || -1f == weight ? null : weight;
        if (Unit.KILOGRAM.equals(unit)) {
            return new WeightPickerPresenter.PickerData(unit, 20f, 250f, 0.1f, weight != null ? weight : 70f);
        } else if (Unit.POUNDS.equals(unit)) {
            return new WeightPickerPresenter.PickerData(unit, 18.14368f, 226.796f, 0.0453592f, weight != null ? weight : 69.853165f);
        } else if (Unit.STONES.equals(unit)) {
            // Stone values are whole stone counts scaled by Unit.STONES.factor: from 3 to 40 in
            // steps of 0.1, starting at 11.
            return new WeightPickerPresenter.PickerData(unit, 3 * Unit.STONES.factor, 40 * Unit.STONES.factor, 0.1f * Unit.STONES.factor,
                    weight != null ? weight : 11 * Unit.STONES.factor);
        } else {
            // An unknown unit gets the kilogram bounds but keeps its own unit, and the case is
            // logged.
            WeightPickerPresenter.PickerData pickerData = new WeightPickerPresenter.PickerData(unit, 20f, 250f, 0.1f, weight != null ? weight : 70f);
            ErrorLogger.log("Unknown measure unit detected. Should not happen!");
            return pickerData;
        }
    }


    public static Drawable getArrowDrawable(int weightTrend, Context c) {
        // Trend codes: 3 = up/positive, 4 = down/positive, 1 = up/negative, 2 = down/negative
        if (3 == weightTrend) {
            return DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_up_filled, R.color.positive, c);
        } else if (4 == weightTrend) {
            return DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_down_filled, R.color.positive, c);
        } else if (1 == weightTrend) {
            return DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_up_filled, R.color.negative, c);
        } else if (2 == weightTrend) {
            return DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_down_filled, R.color.negative, c);
        } else {
            // Any other code, including 0, logs and returns null; bindWeightStats never passes 0,
            // since it hides the arrow instead.
            ErrorLogger.log("Undefined arrow type detected. Should not happen!");
            return null;
        }
    }

    public static String formatWeightChange(Context context, Unit measureUnit, Float number) {
        // Null and -1 both mean no value: the result is "-,- " followed by the unit abbreviation.
        if (number == null || -1f == number) {
            return "-,- " + context.getString(measureUnit.abbrevRes);
        } else {
            Locale locale = LocaleUtils.getLocale();
            return measureUnit.formatOptional(number, context, locale, true);
        }
    }

    public static void onWeightGoalClicked(HostContext hostContext) {
        // The host's Context is taken before the load starts and used when the result arrives.
        Context context = hostContext.getHostContext();
        Modules.get(WeightService.class).loadWeightStats(new ResultListener() {
            @Override
            public final void onResult(Object result) {
                // The result is ignored unless the host reports it is still active; a null answer
                // counts as inactive.
                if (Boolean.TRUE.equals(hostContext.isHostActive())) {
                    net.dordaren.data.entities.GoalProgress2 goalProgress = (net.dordaren.data.entities.GoalProgress2) result;

                    if (goalProgress.hasGoal) {
                        Goal goal = goalProgress.goal;
                        // A reached target opens the accomplished screen with the goal and a back
                        // button; otherwise the details intent is not started here but handed with
                        // the host to GoalStartListener for the goal badge load.
                        if (goalProgress.isTargetReached) {
                            Intent intent = new Intent(context, WeightGoalAccomplishedActivity.class);
                            intent.putExtra("GOAL", Parcels.wrap(goal));
                            intent.putExtra("HAS_BACK_BUTTON", true);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, WeightGoalDetailsActivity.class);
                            Modules.get(DataRequests.class).loadGoalBadgeForGoal(goal, new GoalStartListener(hostContext, intent));
                        }
                    } else {
                        ErrorLogger.log("Weight tracking is not enabled, but goal item was clicked. Should not happen!");
                    }
                }
            }
        });
    }
}
