/*
 * Turns a list of fasts into the set of calendar dates on which a fast ended having reached its
 * goal as of now, and hands that set to a FastingSetHandler.
 */
package app.core2;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.List;

import app.callback.ResultListener;
import app.callbacks.FastingSetHandler;
import net.dordaren.data.entities.Fast;

public final class FastEndDatesCallback implements ResultListener {
    public final FastingSetHandler callback;

    public FastEndDatesCallback(FastingSetHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object object) {
        List<Fast> allFasts = (List<Fast>) object;
        HashSet<LocalDate> completedDates = new HashSet<>();

        LocalDateTime now = LocalDateTime.now();
        for (Fast fast : allFasts) {
            // Fasts with no end time are skipped before the goal check; two fasts that end on the
            // same day give one date.
            if (fast.getEndDateTime() != null && fast.isGoalAlreadyReached(now)) {
                completedDates.add(fast.getEndDateTime().toLocalDate());
            }
        }

        callback.onResult(completedDates);
    }

}
