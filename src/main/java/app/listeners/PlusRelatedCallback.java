/*
 * On refresh, saves the held offer through the debug plus screen's view model. The save is given
 * an ActionHandler created with 2 and the activity.
 */
package app.listeners;

import app.callback.Refreshable;
import app.core2.GoalDataScreen;
import app.goals2.ActionHandler;
import app.offer.Offer;
import net.dordaren.view.activities.DebugPlusRelatedActivity;

public final class PlusRelatedCallback implements Refreshable {
    public final DebugPlusRelatedActivity activity;
    public final Offer result;

    public PlusRelatedCallback(DebugPlusRelatedActivity activity, Offer offer) {
        this.activity = activity;
        this.result = offer;
    }

    @Override
    public final void refresh() {
        DebugPlusRelatedActivity debugPlusRelatedActivity = this.activity;
        GoalDataScreen viewModel = debugPlusRelatedActivity.viewModel;
        // A new handler is built on each refresh, all bound to the same activity.
        ActionHandler actionHandler = new ActionHandler(2, debugPlusRelatedActivity);
        viewModel.saveGoal(this.result, actionHandler);
    }
}
