package callbacks;

import app.listeners.WeightGoalAccomplishedCallback;
import app.ui4.FloatPickerViewModel;

import net.dordaren.view.activities.WeightGoalAccomplishedActivity;

/**
 * The new target picked on WeightGoalAccomplishedActivity (kind 3) after "change goal": like
 * "keep goal", the weight goal is loaded first and a new one is then started from today with the
 * goal's objective, the current weight and this target; the screen closes once it is saved.
 */
public final class TargetValueCallback implements FloatPickerViewModel.OnValueSelected {
    public final int kind;
    public final Object target;

    public TargetValueCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onValueChanged(float value) {
        WeightGoalAccomplishedActivity activity = (WeightGoalAccomplishedActivity) target;
        activity.settings.loadWeightGoal(new WeightGoalAccomplishedCallback(activity, value));
    }
}
