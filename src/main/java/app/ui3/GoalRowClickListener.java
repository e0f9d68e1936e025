package app.ui3;

import android.view.View;

import form.ValueFlagPair;

/**
 * A goal row under a form card: opens the goal through the form's listener.
 */
public final class GoalRowClickListener implements View.OnClickListener {
    public final FormAdapter.GoalRow row;
    public final ValueFlagPair valueFlag;

    public GoalRowClickListener(FormAdapter.GoalRow row, ValueFlagPair valueFlag) {
        this.row = row;
        this.valueFlag = valueFlag;
    }

    @Override
    public void onClick(View view) {
        row.callbacks.onGoalClicked(valueFlag.value.getGoal());
    }
}
