/*
 * When a dismissal completes, clears the controller's pending task and then refreshes the
 * controller's state. The controller is reached through the handler's enclosing-instance
 * reference.
 */
package app.core2;

import app.callbacks.CompletionListener;

public final class ClearTaskCompletion implements CompletionListener {
    public final GoalSetupController.DismissHandler handler;

    public ClearTaskCompletion(GoalSetupController.DismissHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onComplete() {
        GoalSetupController controller = this.handler.this$0;
        // The task is cleared before refreshState runs, so the refresh sees no pending task.
        controller.pendingTask = null;
        controller.refreshState();
    }
}
