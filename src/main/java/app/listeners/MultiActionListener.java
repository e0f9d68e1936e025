package app.listeners;

import com.google.gson.internal.b_2;

import app.ui2.ItemActions;
import app.callback.ActionCallback;
import app.callback.Loader;
import dialogs.AppDialog;
import app.results.ResultCallback;
import app.results.ResultData;
import app.journal.StatsOverviewFragment;
import app.stats2.StatsEvent;
import tasks.PendingTask;
import app.tasks.TaskContinuation;
import app.tasks.TaskResults;
import app.ui4.TextScalePresenter;
import net.dordaren.data.entities.DateRange;
import net.dordaren.view.activities.WaterGoalDetailsActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;
import net.dordaren.view.custom_views.charts.ChartFactory;

/**
 * Each interface method casts target in its own way, so only the method that matches the target's
 * type may be called. Only onAction reads kind.
 */
public final class MultiActionListener implements Loader, ItemActions, TaskContinuation, ActionCallback, AppDialog.DialogButtonCallback, ResultCallback {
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
                ((TextScalePresenter) obj).view.dismiss();
                return;
        }
    }

    @Override
    public Object invoke(PendingTask task) {
        ((Runnable) this.target).run();
        return TaskResults.success(null);
    }

    @Override
    public Object load() {
        return ChartFactory.datesOf((DateRange) this.target);
    }

    @Override
    public void resetFlag() {
        ((WeightNewGoalActivity) this.target).saveRequested = false;
    }

    @Override
    public void handleResult(Object obj) {
        StatsOverviewFragment statsOverviewFragment = (StatsOverviewFragment) this.target;
        ResultData result = (ResultData) obj;
        statsOverviewFragment.getClass();
        // Only result code 101 raises the event. Any other code is ignored.
        if (101 == result.resultCode) {
            statsOverviewFragment.secondaryListener.handleEvent(StatsEvent.N);
        }
    }

    @Override
    public void onClick(AppDialog dialog) {
        ((b_2) this.target).f();
    }
}
