/*
 * Bundles unrelated callbacks behind one target object: the interface method the caller invokes
 * decides which cast is applied to target, and only onAction also branches on kind. A target of
 * the wrong type for the invoked method throws ClassCastException at call time.
 */
package app.listeners;

import com.google.gson.internal.PickerAndSettingsCallbacks;

import app.ui2.Callback;
import app.callback.ActionCallback;
import app.callback.Loader;
import dialogs.AppDialog;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import app.journal.StatsOverviewFragment;
import app.stats2.MainTab;
import app.ui4.TextScalePresenter;
import net.dordaren.data.entities.DateRange;
import net.dordaren.view.activities.WaterGoalDetailsActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;
import net.dordaren.view.custom_views.charts.ChartFactory;

public final class MultiActionListener implements Loader, Callback, ActionCallback, AppDialog.DialogButtonCallback, ActivityResultCallback {
    public final int kind;
    public final Object target;

    public MultiActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAction() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((WaterGoalDetailsActivity) obj).onBackPressed();
                return;
            default:
                ((TextScalePresenter) obj).view.onCloseClicked();
                return;
        }
    }

    @Override
    public Object load() {
        // The target must be a DateRange; ChartFactory.toDateList builds the returned list on the
        // caller's thread.
        return ChartFactory.toDateList((DateRange) this.target);
    }

    @Override
    public void run() {
        ((WeightNewGoalActivity) this.target).saveRequested = false;
    }

    @Override
    public void onActivityResult(Object obj) {
        StatsOverviewFragment statsOverviewFragment = (StatsOverviewFragment) this.target;
        ActivityResult result = (ActivityResult) obj;
        statsOverviewFragment.getClass();
        // Only result code 101 sends the secondary listener to the GOALS tab; every other code,
        // including a cancelled result, is ignored.
        if (101 == result.getResultCode()) {
            statsOverviewFragment.secondaryListener.handleEvent(MainTab.GOALS);
        }
    }

    @Override
    public void onClick(AppDialog dialog) {
        ((PickerAndSettingsCallbacks) this.target).openNotificationSettings();
    }
}
