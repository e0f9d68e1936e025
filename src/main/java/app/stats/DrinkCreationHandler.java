/*
 * One ResultListener class serves two unrelated continuations, chosen by kind, and reinterprets
 * its three Object fields for each. With kind 0, owner is a WeightChartListener, name an ArrayList
 * of values, failureCallback a list of dates, and the result a Boolean. This path either loads the
 * weight entry before the last date or finishes at once with false. Any other kind treats owner as
 * a DrinksModule, name as a String and failureCallback as a ResultCallback. The result is then the
 * list of existing drinks: when it is empty, one Drink per DrinkType is saved; otherwise an error
 * is reported.
 */
package app.stats;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.entities.Drink;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.callback.ResultListener;
import app.core2.DrinkCreatedAction;
import app.core2.DrinksModule;
import app.store.DrinkType;
import app.store.ExerciseItem;

public final class DrinkCreationHandler implements ResultListener {
    /**
     * Selects the branch in onResult: 0 for the weight-chart continuation, any other value for
     * default drink creation.
     */
    public final int kind;
    public final Object owner;
    public final Serializable name;
    public final Object failureCallback;

    public DrinkCreationHandler(Object owner, Serializable name, Object failureCallback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
        this.failureCallback = failureCallback;
    }

    @Override
    public final void onResult(final Object result) {
        int kind = this.kind;
        Object failureCallback = this.failureCallback;
        Serializable name = this.name;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // The StatsProvider is reached through a chain of owner and parent fields; each
                // link must have the cast type or a ClassCastException is thrown.
                StatsProvider statsProvider = ((DateRangeEntriesCallback2) ((WeightChartListener) owner).owner.parent.parent).parent.loader;
                ArrayList list = (ArrayList) name;
                List dates = (List) failureCallback;
                // The incoming Boolean is wrapped so that both branches below finish through the
                // same WeightGoalCallback2.
                WeightGoalCallback2 result2 = new WeightGoalCallback2(0, this, (Boolean) result);
                Float fromEnd = (Float) ExerciseItem.getFromEnd(1, list);
                // The value read from the list by ExerciseItem.getFromEnd with 1 decides the path:
                // zero or below triggers a lookup of an earlier weight entry, a positive value
                // finishes with false.
                if (fromEnd.floatValue() <= 0.0F) {
                    // dates must not be empty, since the last element is read with size() - 1.
                    Object date = dates.get(dates.size() - 1);
                    RequestHandler.dataRequests().loadWeightEntryBefore((LocalDate) date,
                            new WeightEntryCallback3(statsProvider, (LocalDate) date, list, result2));
                    return;
                } else {
                    result2.onResult(false);
                    return;
                }
            default:
                // Drinks are created only when the store returned no drinks, so repeating the call
                // never duplicates the defaults.
                if (((List) result).isEmpty()) {
                    DrinkType[] values = DrinkType.values();
                    ArrayList arrayList = new ArrayList();
                    for (DrinkType type : values) {
                        type.getClass();
                        // Each default drink has id 0 and the current time, and takes its icon,
                        // colour, hydration factor, common flag and calories from its DrinkType.
                        arrayList.add(new Drink(0L, null, type,
                                OffsetDateTime.now(), type.iconName, type.colorHex, null,
                                type.hydrationFactor, type.isCommon, 0, type.calories));
                    }
                    ((DrinksModule) owner).getDrinkStore().saveEntities(arrayList,
                            new DrinkCreatedAction(this));
                } else {
                    // When drinks already exist, nothing is saved: the error is logged with the
                    // name and passed to failureCallback as a RuntimeException.
                    ErrorReporter.log(
                            "create drinks from - " + ((String) name) + " error");
                    ((ResultCallback) failureCallback).onError(
                            new RuntimeException("Drinks are already existing. Should not happen!"));
                }
                return;
        }
    }
}
