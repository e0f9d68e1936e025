/*
 * Receives the current StatsPeriod and, only if it still equals the period captured at
 * construction, swaps the new RequestRecord into the overview adapter's list in place of the row
 * it updates, then redraws just that row.
 */
package app.journal;

import java.util.List;

import app.callback.ResultListener;

import app.ui3.StatsOverviewAdapter;
import app.stats2.RequestRecord;
import app.stats2.StatsPeriod;

public final class EntityUpdateCallback implements ResultListener {

    public final PeriodChosenHandler owner;
    public final StatsPeriod period;
    public final RequestRecord entry;

    public EntityUpdateCallback(PeriodChosenHandler owner, StatsPeriod period, RequestRecord entry) {
        this.owner = owner;
        this.period = period;
        this.entry = entry;
    }

    @Override
    public final void onResult(Object data) {
        StatsPeriod newPeriod = (StatsPeriod) data;

        // If periods don't match
        if (!period.equals(newPeriod)) return;

        PeriodChosenHandler handler = owner;

        StatsOverviewAdapter adapter = handler.fragment.adapter;
        List<Object> list = adapter.items;
        for (int i = 0; i < list.size(); i++) {
            if (! (list.get(i) instanceof RequestRecord)) continue;

            RequestRecord request = (RequestRecord) list.get(i);
            // A row matches only when both request type and id agree; the first match is replaced
            // and the method returns, so later duplicates keep their old record.
            if (request.request.type.equals(entry.request.type) && request.id == entry.id) {
                list.set(i, entry);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

}
