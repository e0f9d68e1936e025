/*
 * Handles the result of looking up an ended fast. A found state resets the timer, while a null
 * result instead loads the fasts for the current time, and DateTimeRangeHandler continues from
 * there.
 */
package app.callbacks;

import java.time.LocalDateTime;

import app.callback.ResultListener;
import fasting.EndedFastState;

public final class FastLookupCallback implements ResultListener {

    public final FastTimerManager.TimerCallback callback;

    public FastLookupCallback(FastTimerManager.TimerCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        EndedFastState endedFast = (EndedFastState) result;
        FastTimerManager timer = callback.timer;
        if (endedFast != null) {
            int zero = FastTimerManager.ZERO;
            timer.resetState(endedFast);
        } else {
            // One captured time serves both the range query and the later picker.
            LocalDateTime time = LocalDateTime.now();
            timer.getFastingPresenter().loadFastsInRange(time, new DateTimeRangeHandler(this, time));
        }
    }
}
