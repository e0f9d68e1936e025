/*
 * A Runnable that hands one GoalProgress2 to one listener when run. PendingCallbacksFlusher posts
 * it to a handler, so the listener is called on that handler's thread instead of the caller's.
 */
package app.core2;

import app.callback.ResultListener;
import net.dordaren.data.entities.GoalProgress2;

public final class ResultDelivery implements Runnable {
    public final ResultListener listener;
    public final GoalProgress2 goalProgress;

    public ResultDelivery(ResultListener resultListener, GoalProgress2 goalProgress2) {
        this.listener = resultListener;
        this.goalProgress = goalProgress2;
    }

    @Override
    public final void run() {
        this.listener.onResult(this.goalProgress);
    }
}
