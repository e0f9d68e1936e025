/*
 * Handles a pick in the active-goals list. It prepares the activity's NumberPickerState for a
 * count from 0 to 100 in steps of 1, starting at 0. The state is tagged with the chosen goal and
 * request code 1034, and a LegacyNumberPickerSheet is then opened on the activity.
 */
package net.dordaren.view.activities;

import android.annotation.SuppressLint;

import dialogs.AppDialog;
import app.navigation.LegacyNumberPickerSheet;
import app.ui.state.NumberPickerState;

import java.util.ArrayList;

public final class GoalCountPickerListener
        implements AppDialog.ListCallback {
    public final ActiveGoalsClickListener.DebugGoalsQueryCallback parent;
    public final ArrayList options;

    public GoalCountPickerListener(ActiveGoalsClickListener.DebugGoalsQueryCallback parent, ArrayList options) {
        this.parent = parent;
        this.options = options;
    }

    @Override
    @SuppressLint("VisibleForTests")
    public final void onItemSelected(int selectedIndex) {
        ActiveGoalsClickListener parent = this.parent.listener;
        NumberPickerState viewModel = parent.activity.viewModel;
        viewModel.minimum = 0.0f;
        // The value starts at the minimum, 0.
        viewModel.value = 0.0f;
        viewModel.maximum = 100.0f;
        viewModel.step = 1.0f;
        viewModel.title = "How many?";
        // options holds only the goals that had names, in dialog order, so selectedIndex i picks
        // the goal shown as the i-th name. An index outside the list throws
        // IndexOutOfBoundsException.
        viewModel.tag = options.get(selectedIndex);
        parent.activity.viewModel.requestCode = 1034;
        new LegacyNumberPickerSheet().showInActivity(parent.activity);
    }
}
