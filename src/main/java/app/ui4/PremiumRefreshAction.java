package app.ui4;

import observation.Observer;

/**
 * The main screen controller's observer of the weight goal module (WeightService). stop()
 * unregisters it from that module.
 */
public final class PremiumRefreshAction implements Observer {
    public final WeightGoalController owner;

    public PremiumRefreshAction(WeightGoalController owner) {
        this.owner = owner;
    }
}
