/*
 * Routes one asynchronous result according to kind. Kind 0 resolves a weight for a date range,
 * kind 1 refreshes a controller and forwards a Boolean, and any other kind deletes a drink entry.
 * The constructor that was used decides what target and extra hold, so the casts in onResult
 * depend on it. For kind 0, when the list is empty, a single-date lookup continues through
 * WeightEntryCallback, which reads this object's target.
 */
package app.stats;

import java.util.List;

import app.analytics.ErrorReporter;
import app.base.BaseController;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.core2.DrinksModule;

import net.dordaren.data.entities.DateRange;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.WeightEntry;

public final class EntryRoutingCallback implements ResultListener {
    public final Object target;
    public final Object extra;
    public final int kind; // selects which kind of result onResult handles

    /**
     * Kind 1 needs extra to be a controller to refresh and target a listener. Any other non-zero
     * kind needs a DrinksModule and a Refreshable.
     */
    public EntryRoutingCallback(BaseController holder, Object item, int kind) {
        this.kind = kind;
        this.extra = holder;
        this.target = item;
    }

    /**
     * Always builds kind 0. holder is not stored; target receives the weight, and extra holds the
     * range whose start date is used for the fallback lookup.
     */
    public EntryRoutingCallback(WeightGoalLoader holder, ResultListener parent, DateRange range) {
        this.kind = 0;
        this.target = parent;
        this.extra = range;
    }

    @Override
    public void onResult(Object obj) {
        int kind = this.kind;
        switch(kind) {
            case 0: {
                List list = (List) obj;

                // Only the first entry of a non-empty list is used.
                if (!list.isEmpty()) {
                    ((ResultListener) this.target).onResult(
                            ((WeightEntry) list.get(0)).getWeight());
                } else {
                    // With an empty list, the weight entry for the range's from date is looked up
                    // instead; WeightEntryCallback forwards its weight, or null, to the same
                    // target.
                    RequestHandler.dataRequests().loadWeightEntryForDate(
                            ((DateRange) this.extra).getFrom(),
                            new WeightEntryCallback(this));
                }
                return;
            }
            case 1: {
                Boolean toDelete = (Boolean) obj;
                // The controller refresh is requested before the listener receives the Boolean.
                ResultListener callback = (ResultListener) this.target;

                ((BaseController) this.extra).refreshAll(new Refreshable[]{Refreshable.defaultOptions});
                callback.onResult(toDelete);
                return;
            }
            default: {
                DrinkEntry drinkEntry = (DrinkEntry) obj;
                Refreshable listener = (Refreshable) this.target;
                // For a null entry, the error is reported and the listener is refreshed directly,
                // so it still hears back when nothing is deleted.
                if (drinkEntry != null) {
                    ((DrinksModule) this.extra).getDrinkStore().deleteEntity(drinkEntry, listener);
                    ErrorReporter.logEvent("drink_entry_deleted");
                } else {
                    ErrorReporter.report(new RuntimeException(
                            "Drink entry does not exist. Should not happen!"));
                    listener.refresh();
                }
                return;
            }
        }
    }
}
