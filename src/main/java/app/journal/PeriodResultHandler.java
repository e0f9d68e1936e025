/*
 * Applies a newly resolved period to the stats overview. It shows the selector, syncs the
 * selector's options and selection, posts a delayed task, and requests stats items for today and
 * that period. Items come back through a GoalDetailsCallback holding this handler, so the next
 * step can reach the fragment through holder and check the result against the period requested
 * here.
 */
package app.journal;

import android.view.View;

import java.time.LocalDate;
import java.util.List;

import app.callback.ResultListener;
import app.core2.MultiStepCallback;
import app.stats.GoalDetailsCallback;
import app.stats2.StatsPeriod;

import com.google.gson.internal.ErrorLogger;

import tasks.DelayedTask;

import ui.binding.SelectorListBinding2;

public final class PeriodResultHandler implements ResultListener {
    public final MultiStepCallback holder;
    public final List periods;

    public PeriodResultHandler(MultiStepCallback holder, List periods) {
        this.holder = holder;
        this.periods = periods;
    }

    @Override
    public final void onResult(Object t) {
        StatsPeriod selectedPeriod = (StatsPeriod) t;

        // A null period is logged and dropped, leaving the selector and the list as they were.
        if (selectedPeriod == null) {
            ErrorLogger.log("Selected period is null. Should not happen!");
            return;
        }

        StatsOverviewFragment fragment = (StatsOverviewFragment) holder.target;
        ((SelectorListBinding2) fragment.binding).selector.setVisibility(View.VISIBLE);

        List savedPeriods = ((SelectorListBinding2) fragment.binding).selector.getObjects();
        List periods = this.periods;

        final StatsPeriod period = selectedPeriod;

        // Options are replaced only when the list differs, and the selection only when it changed,
        // so unchanged state is not set again.
        if (!savedPeriods.equals(periods)) {
            ((SelectorListBinding2) fragment.binding).selector.setObjects(periods);
            ((SelectorListBinding2) fragment.binding).selector.setSelectedObject(period);
        } else if (!period.equals(((SelectorListBinding2) fragment.binding).selector.getSelectedObject())) {
            ((SelectorListBinding2) fragment.binding).selector.setSelectedObject(period);
        }

        // StatsListUpdateHandler clears every pending callback on this handler when matching items
        // arrive, so this task runs only if that takes more than 500 ms.
        fragment.handler.postDelayed(new DelayedTask(3, this), 500L);

        // LocalDate.now() fixes the reference date when the request is made, not when results
        // arrive.
        fragment.dataManager.loadStatsItems(LocalDate.now(), period,
                new GoalDetailsCallback(this, period, 1));
    }
}
