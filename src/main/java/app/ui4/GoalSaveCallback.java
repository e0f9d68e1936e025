/*
 * Runs after a goal is saved: while the host is active it queues follow-up tasks on the
 * controller's TaskQueue and schedules one refresh of the controller's adapter through
 * GoalRefreshCallback.
 */
package app.ui4;

import android.os.Handler;

import net.dordaren.data.entities.goals.Goal;

import app.callback.ResultListener;
import app.callbacks2.RunnableTask;
import app.listeners.ActionCallbacks;
import app.listeners.PairedCallback;
import app.listeners.MultiActionCallback2;
import app.listeners.OnboardingCallback;
import app.model2.QueuedTask;
import app.model2.TaskQueue;
import camera.control.CallbackAdapter;

public final class GoalSaveCallback implements ResultListener {
    public final WeightGoalController owner;

    public GoalSaveCallback(WeightGoalController weightGoalController) {
        this.owner = weightGoalController;
    }

    @Override
    public final void onResult(Object obj) {
        Goal goal = (Goal) obj;
        WeightGoalController weightGoalController = this.owner;
        // With an inactive host nothing is queued or scheduled.
        if (weightGoalController.context.isHostActive()) {
            weightGoalController.goalsManager.enqueue(new QueuedTask(12, new MultiActionCallback2(6, weightGoalController), null));
            // Only this task receives the saved goal.
            weightGoalController.goalsManager.enqueue(new QueuedTask(11, new PairedCallback(this, goal), null));
            weightGoalController.goalsManager.enqueue(new QueuedTask(11, new OnboardingCallback(this), null));
            weightGoalController.goalsManager.enqueue(new QueuedTask(7, new ActionCallbacks(7, this), null));
            // The only task given a second callback, FeatureAccessListener.
            weightGoalController.goalsManager.enqueue(new QueuedTask(0, new FeatureAccessCheck(this), new FeatureAccessListener(this)));
            // This sixth task is queued only when the controller has an updateAction.
            if (weightGoalController.updateAction != null) {
                weightGoalController.goalsManager.enqueue(new QueuedTask(6, new CallbackAdapter(6, this), null));
            }
            TaskQueue taskQueue = weightGoalController.goalsManager;
            GoalRefreshCallback goalRefreshCallback = new GoalRefreshCallback(this);
            // The 500 ms delayed refresh is posted only when the queue has no handler yet; with
            // one already present, no new refresh is posted. new Handler() binds to the calling
            // thread's looper.
            if (taskQueue.handler == null) {
                taskQueue.handler = new Handler();
                taskQueue.handler.postDelayed(new RunnableTask(2, taskQueue, goalRefreshCallback), 500L);
            }
        }
    }
}
