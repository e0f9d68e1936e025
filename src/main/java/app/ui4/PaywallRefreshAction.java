package app.ui4;

import observation.Observer;

/**
 * The main screen controller's observer of the data module (DataRequests). stop() unregisters it
 * from that module.
 */
public final class PaywallRefreshAction implements Observer {
    public final WeightGoalController owner;

    public PaywallRefreshAction(WeightGoalController owner) {
        this.owner = owner;
    }
}
