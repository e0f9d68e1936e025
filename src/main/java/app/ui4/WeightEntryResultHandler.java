package app.ui4;

import com.google.gson.internal.ErrorLogger;

import app.callback.ResultListener;
import app.stats.detail.ResultHandler;
import app.ui.state.WeightState;
import net.dordaren.data.entities.WeightEntry;

public final class WeightEntryResultHandler implements ResultListener {
    public final EntryActionsHandler handler;

    public WeightEntryResultHandler(EntryActionsHandler presenter) {
        handler = presenter;
    }

    /**
     * The result must be a WeightEntry or null; any other type fails the cast.
     */
    @Override
    public void onResult(Object result) {
        WeightEntry data = (WeightEntry) result;
        if (data != null) {
            EntryActionsHandler presenter = this.handler;
            // The entry and the stats flag are stored on the shared state before the ResultHandler
            // is dispatched. A null result is only logged and leaves the state unchanged.
            WeightState store2 = presenter.weightState;
            store2.entry = data;
            store2.hasStats = presenter.isEnabled;
            presenter.weightService.loadWeightStats(new ResultHandler(1, presenter));
        } else {
            ErrorLogger.log("Weight entry was not found. Should not happen!");
        }
    }
}
