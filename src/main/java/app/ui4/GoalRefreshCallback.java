package app.ui4;

import app.callback.ResultListener;

public final class GoalRefreshCallback implements ResultListener {
    public final GoalSaveCallback owner;

    public GoalRefreshCallback(GoalSaveCallback goalSaveCallback) {
        this.owner = goalSaveCallback;
    }

    @Override
    public final void onResult(Object obj) {
        // The save result is ignored. Both sections are redrawn from their stored states, first
        // section before second.
        WeightGoalController controller = this.owner.owner;
        controller.firstSection.update(controller.firstSectionState);
        controller.secondSection.update(controller.secondSectionState);
    }

}
