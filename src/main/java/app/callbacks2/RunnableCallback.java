package app.callbacks2;

import app.tasks2.DispatchTask;

public final class RunnableCallback implements l0.c_2 {
    public final DispatchTask action;

    public RunnableCallback(DispatchTask action) {
        this.action = action;
    }

    @Override
    public final void b(Object result) {
        action.run();
    }

    /**
     * Failure is ignored, so action runs only on success.
     */
    @Override
    public final void l(Throwable error) {}
}
