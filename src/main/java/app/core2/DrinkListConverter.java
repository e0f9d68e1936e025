/*
 * Sits between a drink entry query and its listener: the raw list is grouped by date with
 * DrinkStats before being passed on.
 */
package app.core2;

import java.util.List;

import app.callback.ResultListener;
import app.util2.DrinkStats;

public final class DrinkListConverter implements ResultListener {
    public final ResultListener callback;

    public DrinkListConverter(ResultListener resultListener) {
        this.callback = resultListener;
    }

    @Override
    public final void onResult(Object obj) {
        this.callback.onResult(DrinkStats.groupDrinkEntriesByDate((List) obj));
    }
}
