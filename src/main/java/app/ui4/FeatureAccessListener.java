package app.ui4;

import gating.AccessGate;

/**
 * Only stores its owner; it declares no methods of its own.
 */
public final class FeatureAccessListener implements AccessGate.Target2 {
    public final GoalSaveCallback owner;

    public FeatureAccessListener(GoalSaveCallback owner) {
        this.owner = owner;
    }
}
