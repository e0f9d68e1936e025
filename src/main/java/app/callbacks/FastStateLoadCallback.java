package app.callbacks;

import app.callback.ResultListener;

/**
 * Runs once the fasting module has loaded its state after a data change, and makes the timer
 * manager rebuild its shared fasting state from it.
 */
public final class FastStateLoadCallback implements ResultListener {
    public final FastTimerManager manager;

    public FastStateLoadCallback(FastTimerManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(Object state) {
        this.manager.syncFromServer();
    }
}
