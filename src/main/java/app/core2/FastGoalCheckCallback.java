/*
 * Tells the wrapped listener whether a fast may be treated as due. It answers true when there is
 * no fast or its goal end is at most five minutes from now, and false when the goal end is further
 * away.
 */
package app.core2;

import java.time.LocalDateTime;

import app.callback.ResultListener;

import net.dordaren.data.entities.Fast;

public final class FastGoalCheckCallback implements ResultListener {
    public final ResultListener callback;

    public FastGoalCheckCallback(ResultListener resultListener) {
        this.callback = resultListener;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        Fast fast = (Fast) obj;
        ResultListener resultListener = this.callback;
        if (fast == null) {
            resultListener.onResult(Boolean.TRUE);
            return;
        }
        // With now at 12:00, a goal end of 12:10 gives false, while 12:05 or 11:30 gives true,
        // because isAfter is strict.
        if (fast.getGoalEndDateTime().isAfter(LocalDateTime.now().plusMinutes(5L))) {
            resultListener.onResult(Boolean.FALSE);
        } else {
            resultListener.onResult(Boolean.TRUE);
        }
    }
}
