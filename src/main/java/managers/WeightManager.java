package managers;

import java.time.LocalDate;

import app.callback.ResultListener;
import app.core2.WeightService;
import app.core2.DataRequests;
import app.callback.Refreshable;
import net.dordaren.data.entities.WeightEntry;

/**
 * The weight entries of a day for the entry detail screen, through the app's weight module.
 */
public class WeightManager {
    public final WeightService weightService;
    public final DataRequests dataRequests;

    public WeightManager(WeightService weightService, DataRequests dataRequests) {
        this.weightService = weightService;
        this.dataRequests = dataRequests;
    }

    /** The weight logged on the date, or null. */
    public void loadWeight(LocalDate date, ResultListener<WeightEntry> callback) {
        dataRequests.loadWeightEntryForDate(date, callback);
    }

    /** Stores the weight entry (new or changed) and then runs the callback. */
    public void saveWeight(WeightEntry weightEntry, Refreshable callback) {
        weightService.saveWeightEntry(weightEntry, callback);
    }

    /** Logs the weight for the date, replacing the one logged there before. */
    public void saveWeight(LocalDate date, float weight) {
        weightService.setWeightForDate(date, weight);
    }
}
