package app.listeners;

/*
 * Role moved out of ViewActionRunnable: the camera library's view task completion (R8 merged it
 * into the class). Nothing in the app creates a ViewActionRunnable for it, and capture.CaptureUtils
 * is not in the app. Kept verbatim; this file is not built.
 */

import capture.CaptureUtils;

public final class ViewActionRunnableOtherKinds implements Runnable {

    public final int action;
    public final Object target;

    public ViewActionRunnableOtherKinds(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            // Every non-zero action treats target as a ViewTask and signals completion to its
            // listener.
            default:
                CaptureUtils.ViewTask task = (CaptureUtils.ViewTask) target;
                task.listener.onComplete();
                break;
        }
    }
}
