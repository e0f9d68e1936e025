/*
 * Routes a result by kind. Kind 0 forwards the result, cast to TextScaleWithValues, to a wrapped
 * ResultListener. Any other kind treats the target as a FrequencyPickerSheet, stores the received
 * GoalFrequencyConstraint in its view model and updates its header button.
 */
package app.stats;

import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.goals.GoalFrequencyConstraint;

import app.callback.ResultListener;
import app.navigation.FrequencyPickerSheet;

public final class SwitchingCallback implements ResultListener {

    /**
     * The runtime type of the target must match kind, or the cast in onResult fails.
     */
    public final Object target;
    public final int kind;

    public SwitchingCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override 
    public final void onResult(Object obj) {
        switch (kind) {
            case 0: {
            ((ResultListener) target).onResult((TextScaleWithValues) obj);
            break;
        }
        default: {
            FrequencyPickerSheet frequencyPickerSheet = (FrequencyPickerSheet) target;
            GoalFrequencyConstraint goalFrequencyConstraint = (GoalFrequencyConstraint) obj;
            // The stored constraint is the trimmed one, but the enabled check below uses the
            // untrimmed constraint.
            frequencyPickerSheet.viewModel.constraint = goalFrequencyConstraint.trim();
            // The header button is enabled only for an allowed combination.
            frequencyPickerSheet.binding.headerInclude.button.setEnabled(goalFrequencyConstraint.isAllowedCombination());
            break;
        }
    }
    }
}
