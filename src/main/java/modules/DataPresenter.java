package modules;

import java.util.Collections;
import java.util.List;

import app.anonymization.DataChangeListener;
import app.base.BaseController;
import app.base.Presenter;
import app.core2.DataRequests;
import app.core2.GoalsService;
import callbacks.DeleteListener;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.goals.Goal;

/**
 * The data a goal or entry screen shows: the accomplished goals and the entries created since
 * they were last cleared. It observes the app's data (DataRequests) and passes each change on to the
 * screens registered with addListener.
 */
public class DataPresenter extends BaseController {
    public final DataRequests dataRequests;
    public final GoalsService goalsService;

    public DataPresenter(DataRequests dataRequests, GoalsService goalsService) {
        this.dataRequests = dataRequests;
        this.goalsService = goalsService;
    }

    @Override
    public List<Presenter> getDependencies() {
        return Collections.singletonList(dataRequests);
    }

    /**
     * Registers a screen to be told about data changes; it is removed with removeListener.
     */
    public void addListener(DataChangeListener listener) {
        register(listener);
    }

    public void removeListener(DataChangeListener listener) {
        unregister(listener);
    }

    /**
     * The entries created since they were last cleared, oldest first: a screen moves to the day
     * of the first one.
     */
    public List<DayEntry> getEntries() {
        return dataRequests.getAddedEntries();
    }

    /**
     * Forgets the created entries, so the same change is not applied twice.
     */
    public void reload() {
        dataRequests.cleanUp();
    }

    /**
     * Loads the accomplished (archived) goals for the callback.
     */
    public void loadGoals(GoalsCallback callback) {
        dataRequests.loadArchivedGoals(callback);
    }

    /**
     * Deletes the goal with its reminders and alarms, then tells the listener.
     */
    public void deleteGoal(Goal goal, DeleteListener listener) {
        goalsService.deleteGoals(Collections.singletonList(goal), listener::onDeleted);
    }
}
