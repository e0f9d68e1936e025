/*
 * Final step of a stats load. If the loaded period still matches the requested one, it hides the
 * list container, cancels every pending task on the fragment's handler, and swaps the adapter
 * items with a DiffUtil update. It then scrolls to a pending detail type, if there is one. It
 * reaches the fragment through a chain: the callback's parent PeriodResultHandler holds the
 * MultiStepCallback whose target is the fragment.
 */
package app.journal;

import android.view.View;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import app.callback.ResultListener;
import app.core2.MultiStepCallback;
import app.stats.GoalDetailsCallback;
import app.stats.StatsDetailType;
import app.stats2.RequestRecord;
import app.stats2.StatsPeriod;
import app.ui3.BaseItemAdapter;
import app.ui3.ChartDiffCallback;

import com.google.gson.internal.ErrorLogger;

import ui.binding.SelectorListBinding2;

public final class StatsListUpdateHandler implements ResultListener {
    public final GoalDetailsCallback pairState;
    public final List periods;

    public StatsListUpdateHandler(GoalDetailsCallback goalState, List periods) {
        this.pairState = goalState;
        this.periods = periods;
    }

    @Override
    public final void onResult(Object t) {
        StatsPeriod goalPeriod = (StatsPeriod) t;

        GoalDetailsCallback goalState = this.pairState;

        // The period this load was started for, held by the callback that PeriodResultHandler
        // created.
        StatsPeriod statsPeriod = (StatsPeriod) goalState.data;
        MultiStepCallback multiStepCallback = ((PeriodResultHandler) goalState.parent).holder;

        final StatsPeriod period = goalPeriod;

        // Ignore results for a period that is no longer the requested one
        if (!statsPeriod.equals(period)) {
            return;
        }

        ((SelectorListBinding2) ((StatsOverviewFragment) multiStepCallback.target).binding).listContainer.setVisibility(View.GONE);
        ((StatsOverviewFragment) multiStepCallback.target).handler.removeCallbacksAndMessages(null);

        BaseItemAdapter adapter = ((StatsOverviewFragment) multiStepCallback.target).adapter;
        List periods = this.periods;

        // Copied before adapter.items is replaced, so the diff compares the previous rows with the
        // new ones.
        ArrayList oldPeriods = new ArrayList<>(adapter.items);
        adapter.items = periods;

        ChartDiffCallback diffCallback = new ChartDiffCallback();
        diffCallback.newItems = periods;
        diffCallback.oldItems = oldPeriods;

        DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(adapter);

        StatsOverviewFragment fragment = (StatsOverviewFragment) multiStepCallback.target;
        // A non-null target means a detail type was requested before the data arrived.
        StatsDetailType statsDetailType = fragment.listener.getScrollTarget();

        if (statsDetailType != null) {
            // Finds the first RequestRecord whose request type equals the target, leaving i at -1
            // when none matches. Example: items [header, record A, record B] with target B give i
            // = 2.
            int i = 0;
            while (true) {
                if (i >= fragment.adapter.items.size()) {
                    i = -1;
                    break;
                }
                Object item = fragment.adapter.items.get(i);
                if ((item instanceof RequestRecord) && ((RequestRecord) item).request.type.equals(statsDetailType)) {
                    break;
                } else {
                    i++;
                }
            }
            if (-1 != i) {
                ((SelectorListBinding2) fragment.binding).list.smoothScrollToPosition(i);
            } else {
                ErrorLogger.log("Scroll to stats type was not found. Suspicious.");
            }

            // The target is cleared even when it was not found, so a later reload does not scroll
            // again.
            fragment.listener.clearScrollTarget();
        }
    }
}
