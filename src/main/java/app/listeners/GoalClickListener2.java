/*
 * Click listener that dispatches on a constructor-supplied type to one of eight actions, casting
 * the stored object to the class each branch expects. The actions are: open a link, turn off an
 * advanced backup option, open goal settings, share a water goal, save a new weight goal, open the
 * weekly report, pass a tap to a sub-presenter, or open the subscription status screen. Type 7 and
 * any other unmatched value go to the MoreFragment branch.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import net.dordaren.view.activities.CaloriesGoalSettingsActivity;
import net.dordaren.view.activities.DebugBackupActivity;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.ReportActivity;
import net.dordaren.view.activities.WaterGoalDetailsActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;
import app.analytics.ErrorReporter;
import app.journal.MoreFragment;
import app.journal.StatsOverviewFragment;
import app.stats2.ReportType;
import app.util2.GoalHelper;
import app.util2.LinkOpener;
import app.ui4.ItemListPresenter;
import app.ui3.StatsOverviewAdapter;
import app.util2.ScreenNavigator;
import ui.binding.StatsDashboardBinding;

public final class GoalClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object object;

    public GoalClickListener2(int type, Object object) {
        this.type = type;
        this.object = object;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object object = this.object;
        switch (type) {
            case 0:
                CaloriesGoalSettingsActivity activityC = (CaloriesGoalSettingsActivity) object;
                int defaultRequestCode = CaloriesGoalSettingsActivity.DEFAULT_REQUEST_CODE;
                // Passes the code 13 to LinkOpener with the activity as the context.
                LinkOpener.openLink(13, activityC);
                return;
            case 1:
                ((DebugBackupActivity) object).backupModule.setEnabledFor("backup_advanced_activity", false);
                return;
            case 2:
                GoalDetailsActivity g = (GoalDetailsActivity) object;
                int advancedVisibility = GoalDetailsActivity.DEFAULT_CODE;
                g.openSettings("menu_item");
                return;
            case 3:
                WaterGoalDetailsActivity w = (WaterGoalDetailsActivity) object;
                int zero = WaterGoalDetailsActivity.ZERO;
                ErrorReporter.logEvent("goal_detail_share_clicked");
                ((StatsDashboardBinding) w.binding).button.setEnabled(false);
                GoalHelper.shareGoal(w, w.goalData.getGoal(), null, "goal_details", new MultiListenerDispatcher(w));
                return;
            case 4:
                WeightNewGoalActivity wac = (WeightNewGoalActivity) object;
                int defaultFlags = WeightNewGoalActivity.DEFAULT_FLAGS;
                wac.saveGoal();
                return;
            case 5:
                // object must be a StatsOverviewFragment.
                StatsOverviewFragment f = (StatsOverviewFragment) object;
                f.getClass();
                Intent intent = new Intent(f.getContext(), ReportActivity.class);
                // The REPORT_TYPE extra is fixed to ReportType.WEEKLY_REPORT, so this branch only
                // ever opens the weekly report.
                intent.putExtra("REPORT_TYPE", ReportType.WEEKLY_REPORT);
                f.startActivity(intent);
                return;
            case 6:
                final ItemListPresenter p = (ItemListPresenter) object;
                p.subPresenter.onTap();
                return;
            default:
                MoreFragment f2 = (MoreFragment) object;
                // The event is logged before navigating, and requireContext throws
                // IllegalStateException if the fragment is no longer attached.
                ErrorReporter.logEvent("more_subscription_clicked");
                ScreenNavigator.openStatusScreen(f2.requireContext(), true);
        }
    }
}
