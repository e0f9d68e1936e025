/*
 * A queued-task condition that attaches the goal controller's adapter to its feature repository,
 * then passes only when ReminderSettings reports enabled.
 */
package app.ui4;

import app.core2.ReminderSettings;
import app.di2.Modules;

import app.model2.QueuedTask;

public final class FeatureAccessCheck implements QueuedTask.Condition {
    public final GoalSaveCallback owner;

    public FeatureAccessCheck(GoalSaveCallback owner) {
        this.owner = owner;
    }

    @Override
    public final boolean check() {
        WeightGoalController controller = this.owner.owner;
        // The attach runs on every check, whether or not it passes.
        controller.featureRepository.attachAdapter(controller.adapter);
        return Modules.get(ReminderSettings.class).isEnabled();
    }
}
