/*
 * Future callback that runs the wrapped DispatchTask only on success; a failure, including a
 * cancellation, is ignored.
 */
package app.callbacks2;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import app.tasks2.DispatchTask;

public final class RunnableCallback implements FutureCallback {
    public final DispatchTask action;

    public RunnableCallback(DispatchTask action) {
        this.action = action;
    }

    @Override
    public final void onSuccess(Object result) {
        action.run();
    }

    @Override
    public final void onFailure(Throwable error) {}
}
