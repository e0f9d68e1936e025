/*
 * Receives a set, then asks the parent's fasting service to load the active fast. It passes a
 * step-0 MultiStepResultHandler that holds this handler as payload and the set as target, and that
 * handler continues by loading the last fast.
 */
package app.callbacks;

import java.util.Set;

import app.callback.ResultListener;
import app.listeners.DebugResultHandler;

public final class FastingSetHandler implements ResultListener {
    public final DebugResultHandler callback;
    public final FastingScreenPresenter2 parent;

    public FastingSetHandler(FastingScreenPresenter2 fastingScreenPresenter2, DebugResultHandler debugResultHandler) {
        this.parent = fastingScreenPresenter2;
        this.callback = debugResultHandler;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        Set set = (Set) obj;
        this.parent.getFastingService().loadActiveFast(new MultiStepResultHandler(0, this, set));
    }
}
