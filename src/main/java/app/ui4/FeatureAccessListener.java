/*
 * A queued-task target that only keeps the GoalSaveCallback it belongs to.
 */
package app.ui4;

import app.model2.QueuedTask;

public final class FeatureAccessListener implements QueuedTask.Target {
    public final GoalSaveCallback owner;

    public FeatureAccessListener(GoalSaveCallback owner) {
        this.owner = owner;
    }
}
