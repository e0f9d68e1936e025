package tasks;

import android.view.View;

import app.journal.PeriodResultHandler;
import app.journal.StatsOverviewFragment;
import ui.binding.SelectorListBinding2;

/**
 * Work posted with a delay; kind 3 is the stats overview's loading state: when the cards of a
 * newly selected period have not arrived within the delay, the loading container is shown over
 * the list. The arriving result hides it again and removes this task if it is still pending.
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final PeriodResultHandler handler;

    public DelayedTask(int kind, PeriodResultHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public void run() {
        StatsOverviewFragment fragment = (StatsOverviewFragment) this.handler.holder.target;
        ((SelectorListBinding2) fragment.binding).listContainer.setVisibility(View.VISIBLE);
    }
}
