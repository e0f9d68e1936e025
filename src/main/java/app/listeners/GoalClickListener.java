/*
 * Dispatches a click to a goal or settings action selected by kind, with target cast to the screen
 * type that kind expects. Several kinds open another screen: water goal settings through the
 * activity's launcher, a monthly report, or backup. Others ask the goals service whether a goal is
 * completed, show the goal type sheet, or flip a switch. Unknown kinds fall to the last branch, so
 * the target then must be a MoreFragment.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.analytics.ErrorReporter;
import app.navigation.GoalTypeSheet;
import app.journal.MoreFragment;
import app.journal.StatsOverviewFragment;
import app.stats2.ReportType;
import app.ui4.CheckedBinder;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.ReportActivity;
import net.dordaren.view.activities.WaterGoalDetailsActivity;
import net.dordaren.view.activities.WaterGoalSettingsActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;
import net.dordaren.view.activities.backup.BackupActivity;
import ui.binding.SwitchCardBinding;

public final class GoalClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GoalClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                GoalDetailsActivity goalDetailsActivity = (GoalDetailsActivity) obj;
                // The completion answer goes to GoalRestoreCallback, which is built around the
                // same activity.
                goalDetailsActivity.goalsService.isGoalCompleted(goalDetailsActivity.goalBadge.getGoal(), new GoalRestoreCallback(goalDetailsActivity));
                return;
            case 1: {
                WaterGoalDetailsActivity activity = (WaterGoalDetailsActivity) obj;
                int defaultValue = WaterGoalDetailsActivity.DEFAULT_CODE;
                activity.resultLauncher.launch(new Intent(activity, WaterGoalSettingsActivity.class));
                return;
            }
            case 2: {
                WeightNewGoalActivity activity = (WeightNewGoalActivity) obj;
                // The request code is stored on the view model before the sheet is shown, so it is
                // already set when the sheet's choice is handled.
                activity.weightViewModel.requestCode = 1028;
                new GoalTypeSheet().showInActivity(activity);
                return;
            }
            case 3: {
                // The target must be a StatsOverviewFragment, or this cast throws.
                Fragment fragment = (StatsOverviewFragment) obj;
                // getClass() makes a null target fail with NullPointerException before the intent
                // is built.
                fragment.getClass();
                Intent intent = new Intent(fragment.getContext(), ReportActivity.class);
                intent.putExtra("REPORT_TYPE", ReportType.MONTHLY_REPORT);
                fragment.startActivity(intent);
                return;
            }
            case 4:
                SwitchMaterial switchMaterial = ((SwitchCardBinding) ((CheckedBinder) obj).binding).switchButton;
                // Inverting isChecked makes each click a toggle; a checked-change listener on the
                // switch fires just as it would for a direct tap.
                switchMaterial.setChecked(!switchMaterial.isChecked());
                return;
            default:
                Fragment fragment = (MoreFragment) obj;
                fragment.startActivity(new Intent(fragment.requireContext(), BackupActivity.class));
                ErrorReporter.logEvent("more_backup_and_restore_clicked");
                return;
        }
    }
}
