/*
 * Routes a click to one action chosen by an integer type fixed at construction, casting the
 * untyped target to the class that type expects. Types 0 and 2 start another activity and type 1
 * refreshes the fast-goal list. Type 3 shares the weight goal, type 4 reports a missing icon, and
 * the default branch calls a toggle holder's save listener. A type and target that don't match
 * fail with a ClassCastException on the first click, not at construction.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import net.dordaren.R;
import net.dordaren.view.activities.AboutActivity;
import net.dordaren.view.activities.AttributionsActivity;
import net.dordaren.view.activities.EditTagActivity;
import net.dordaren.view.activities.FastGoalActivity;
import net.dordaren.view.activities.MealTimesActivity;
import net.dordaren.view.activities.SettingsActivity;
import net.dordaren.view.activities.WeightGoalDetailsActivity;
import app.analytics.ErrorReporter;
import app.callbacks.CallbackAdapter2;
import app.ui3.IconListAdapter;
import app.ui4.ToggleHolder;
import app.util2.GoalHelper;
import ui.binding.MainScreenBinding;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes after construction.
     */
    public final int type;
    /**
     * Held untyped, so its runtime class must match what the branch for type casts it to.
     */
    public final Object target;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        final int type = this.type;
        final Object target = this.target;
        // Any type outside 0 to 4 falls to the default branch, which expects a ToggleHolder.
        switch (type) {
            case 0:
                AboutActivity about = (AboutActivity) target;
                int defaultCode = AboutActivity.DEFAULT_CODE;
                about.getClass();
                about.startActivity(new Intent(about, AttributionsActivity.class));
                return;
            case 1:
                FastGoalActivity fastGoal = (FastGoalActivity) target;
                // Opens the custom-hours picker, then refreshes which goal item is checked.
                fastGoal.listAdapter.save();
                fastGoal.refreshCheckedItems();
                return;
            case 2:
                SettingsActivity settings = (SettingsActivity) target;
                int noResultCode = SettingsActivity.NO_RESULT_CODE;
                settings.getClass();
                settings.startActivity(new Intent(settings, MealTimesActivity.class));
                ErrorReporter.logEvent("settings_meal_times_clicked");
                return;
            case 3:
                WeightGoalDetailsActivity goalActivity = (WeightGoalDetailsActivity) target;
                int defaultFlags = WeightGoalDetailsActivity.DEFAULT_FLAGS;
                ErrorReporter.logEvent("goal_detail_share_clicked");
                ((MainScreenBinding) goalActivity.binding).circlePlus.setEnabled(false);
                GoalHelper.shareGoal(goalActivity, goalActivity.goalData.getGoal(), null, "goal_details", new CallbackAdapter2(4, goalActivity));
                return;
            case 4:
                // The target here is a view holder, not the activity, and its listener field is
                // cast to EditTagActivity, so the holder must have been given that activity as its
                // listener.
                EditTagActivity tagActivity = (EditTagActivity) ((IconListAdapter.NoResultsViewHolder) target).listener;
                // Stores the searched term under its category, then clears hasSearched before
                // calling updateIcons, so the refresh runs with the flag already reset.
                tagActivity.viewModel.storeMissingIconName(tagActivity.searchTerm, tagActivity.iconCategory);
                tagActivity.hasSearched = false;
                tagActivity.updateIcons();
                // The long toast confirming the report appears only after the list has been
                // refreshed.
                Toast.makeText(tagActivity, R.string.missing_icon_reported, Toast.LENGTH_LONG).show();
                return;
            default:
                ((ToggleHolder) target).listener.onSaveClicked();
        }
    }
}
