package app.ui4;

import app.callback.ResultListener;

public final class GoalRefreshCallback implements ResultListener {
    public final GoalSaveCallback owner;

    public GoalRefreshCallback(GoalSaveCallback goalSaveCallback) {
        this.owner = goalSaveCallback;
    }

    @Override
    public final void onResult(Object obj) {
        // Whether a start check showed something is ignored. The toast list is redrawn from
        // the toast queue once the checks are done.
        WeightGoalController controller = this.owner.owner;
        controller.featureRepository.refresh(controller.adapter);
    }

}
