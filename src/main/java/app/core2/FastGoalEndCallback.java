/*
 * Passes a fast's goal end time to the listener only while that time lies in the future. A missing
 * fast, or an end at or before now, yields null.
 */
package app.core2;

import java.time.LocalDateTime;

import app.callback.ResultListener;

import net.dordaren.data.entities.Fast;

public final class FastGoalEndCallback implements ResultListener {
    public final ResultListener listener;

    public FastGoalEndCallback(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Object obj) {
        Fast fast = (Fast) obj;
        if (fast != null) {
            // getGoalEndDateTime must not return null here, because isAfter is called on its
            // result directly.
            LocalDateTime goalEndDateTime = fast.getGoalEndDateTime();
            // Only a goal end still ahead is reported
            if (goalEndDateTime.isAfter(LocalDateTime.now())) {
                this.listener.onResult(goalEndDateTime);
            } else {
                // An end equal to the current moment counts as past, because isAfter is strict.
                this.listener.onResult(null);
            }
        } else {
            this.listener.onResult(null);
        }
    }
}
