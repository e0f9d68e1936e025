package core.app.modules;

import app.callback.ResultListener;
import app.core2.DataRequests;
import app.di2.Modules;
import net.dordaren.data.entities.WeightEntry;

/**
 * Reads the journal's entries for the settings screens.
 */
public class EntriesRepository {

    /**
     * Answers the newest weight entry, or null when no weight was logged.
     */
    public void fetch(ResultListener<WeightEntry> callback) {
        Modules.get(DataRequests.class).loadLatestWeightEntry(callback);
    }
}
