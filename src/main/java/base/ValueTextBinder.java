package base;

import android.widget.TextView;

import net.dordaren.view.activities.WeightGoalDetailActivity;

/**
 * Shows a weight value of the goal detail screen as a number in the screen's weight unit, the
 * unit itself being shown beside it.
 */
public final class ValueTextBinder {

    private ValueTextBinder() {
    }

    /**
     * -1.0F means no value and shows "-,-".
     */
    public static void bind(float value, WeightGoalDetailActivity activity, TextView textView) {
        textView.setText(-1.0F == value ? "-,-"
                : activity.measurementUnit.formatOptional(value, activity, helpers.FormatUtils.getFormatter(), false));
    }
}
