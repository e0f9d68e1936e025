/*
 * One object serving three callback interfaces, where the int type picks the behavior inside
 * onAction and onBackClick while onConfirm and onEditClicked ignore it. Each branch casts the
 * target to the screen it needs, so a mismatched type and target fail with ClassCastException only
 * when the callback fires.
 */
package app.listeners;

import java.util.Collections;
import java.util.List;

import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.GoalSettingsActivity;
import net.dordaren.view.activities.RemindersIssuesActivity;
import net.dordaren.view.activities.WeightRemindersActivity;
import net.dordaren.view.custom_views.HeaderView;
import app.callback.ActionCallback;
import app.callback.ConfirmListener;
import app.ui3.FormAdapter;
import app.ui.state.SelectableListState;
import app.stats.detail.ScaleStatsDetailActivity;
import app.navigation.GroupSelectionSheet;
import app.util2.ScreenNavigator;

public final class MultiActionCallback implements ConfirmListener, ActionCallback, HeaderView.BackClickListener {
    public final int type;
    public final Object target;

    public MultiActionCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // app.callback.ActionCallback
    public void onAction() {
        // Type 1 saves the goal; every other type, 0 included, opens the group picker of the scale
        // stats screen.
        switch (this.type) {
            case 1:
                GoalSettingsActivity goalSettingsActivity = (GoalSettingsActivity) this.target;
                // The single goal is wrapped in a one-element list because saveGoals takes a list.
                goalSettingsActivity.goalAnalytics.saveGoals(Collections.singletonList(goalSettingsActivity.goal), new com.google.android.gms.internal.measurement.ObjectHolder(goalSettingsActivity));
                return;
            default:
                ScaleStatsDetailActivity scaleStatsDetailActivity = (ScaleStatsDetailActivity) this.target;
                SelectableListState selectableListState = scaleStatsDetailActivity.selectableListState;
                // The shared state gets request code 1001 and the screen's tag groups before the
                // sheet is created, so the sheet opens with both already in place.
                selectableListState.requestCode = 1001;
                selectableListState.items = scaleStatsDetailActivity.tagGroups;
                new GroupSelectionSheet().showInActivity(scaleStatsDetailActivity);
                return;
        }
    }

    public void onEditClicked() {
        ((FormAdapter.Listener) this.target).onEditFormClicked();
    }

    @Override // app.callback.ConfirmListener
    public void onConfirm() {
        // Ignores type: the target must be a DebugPlusRelatedActivity, which is sent to the status
        // screen with false as the flag.
        DebugPlusRelatedActivity debugPlusRelatedActivity = (DebugPlusRelatedActivity) this.target;
        int offerIndex = DebugPlusRelatedActivity.defaultOfferIndex;
        debugPlusRelatedActivity.getClass();
        ScreenNavigator.openStatusScreen(debugPlusRelatedActivity, false);
    }

    @Override // net.dordaren.view.custom_views.HeaderView.BackClickListener
    public void onBackClick() {
        // Type 2 goes back through RemindersIssuesActivity's onBackPressed; any other type
        // finishes a WeightRemindersActivity directly.
        switch (this.type) {
            case 2:
                ((RemindersIssuesActivity) this.target).onBackPressed();
                return;
            default:
                ((WeightRemindersActivity) this.target).finish();
                return;
        }
    }
}
