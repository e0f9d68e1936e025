/*
 * Accepts a result by casting it to WeightEntry and doing nothing further with it.
 */
package app.listeners;

import net.dordaren.data.entities.WeightEntry;
import app.callback.ResultListener;

public final class WeightEntryResultHandler implements ResultListener {
    @Override
    public final void onResult(Object obj) {
        WeightEntry weightEntry = (WeightEntry) obj;
    }
}
