package app.core2;

public final class WeightEntryResultCallback implements app.callback.ResultCallback {
    public final GoalManager.ActivateCallback callback;

    public WeightEntryResultCallback(GoalManager.ActivateCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        GoalManager.ActivateCallback activateCallback = this.callback;
        // The loaded result is ignored. Its arrival only triggers saving the goal with its active
        // state set.
        activateCallback.module.saveGoal(activateCallback.goal.withStateActive(), activateCallback.listener);
    }
}
