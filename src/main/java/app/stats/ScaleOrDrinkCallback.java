package app.stats;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Collections;

import app.callback.ResultListener;
import app.core2.DataRequests;
import app.core2.ListMergeHandler;
import app.core2.WaterGoalManager;
import app.di2.Modules;

import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.NumberScale;

/**
 * Serves two unrelated results, chosen by which constructor was used. Mode 0 handles a number
 * scale lookup for a range selection, and mode 1 handles goal progress for water reminders. In
 * mode 0, a found scale leads to loading its first entry through LastMonthEntryHandler, while a
 * missing one selects the 30 days ending on the stored date. In mode 1 the merge handler always
 * receives a list, either empty or holding a single reminder.
 */
public final class ScaleOrDrinkCallback implements ResultListener {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public ScaleOrDrinkCallback(RangeSelectionHandler rangeSelectionHandler, LocalDate localDate) {
        this.mode = 0;
        this.owner = rangeSelectionHandler;
        this.payload = localDate;
    }

    /**
     * This constructor stores the manager as payload and the handler as owner, the reverse of how
     * mode 0 uses those fields.
     */
    public ScaleOrDrinkCallback(WaterGoalManager waterGoalManager, ListMergeHandler listMergeHandler) {
        this.mode = 1;
        this.payload = waterGoalManager;
        this.owner = listMergeHandler;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        switch (this.mode) {
            case 0:
                NumberScale numberScale = (NumberScale) obj;
                LocalDate localDate = (LocalDate) this.payload;
                if (numberScale != null) {
                    RequestHandler.loadFirstEntryWith(numberScale, new LastMonthEntryHandler(this));
                    return;
                } else {
                    ((RangeSelectionHandler) this.owner).accept(localDate.minusDays(29L), localDate);
                    return;
                }
            default:
                GoalProgress goalProgress = (GoalProgress) obj;
                ListMergeHandler listMergeHandler = (ListMergeHandler) this.owner;
                WaterGoalManager waterGoalManager = (WaterGoalManager) this.payload;
                // The list is empty unless a water goal is set and its reminders are enabled.
                // Otherwise it holds the next reminder from now, inside the reminder window.
                if (!goalProgress.isAboveGoal || !waterGoalManager.isPremium()) {
                    listMergeHandler.onResult(Collections.EMPTY_LIST);
                    return;
                } else {
                    // nextReminderTime takes the current time, the start and end times and the
                    // reminder interval, and buildReminder wraps that time for this manager.
                    listMergeHandler.onResult(Collections.singletonList(WaterGoalManager.buildReminder(waterGoalManager,
                            WaterGoalManager.nextReminderTime(LocalDateTime.now(), waterGoalManager.getStartTime(), waterGoalManager.getEndTime(), waterGoalManager.getReminderDays().interval))));
                    return;
                }
        }
    }
}
