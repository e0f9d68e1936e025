package app.listeners;

import android.content.Context;

import app.callback.Refreshable;
import app.core2.GoalResultHandler;
import app.core2.WaterGoalManager;
import app.di2.Modules;
import feature.AppFeature;
import feedback.FeedbackHelper;
import modules.FeatureUsageModule;
import modules.WaterGoalState;
import net.dordaren.view.activities.WaterTrackingListener;

/**
 * A kind that the release build had merged into MainFabListener: the water-tracking switch-on step
 * of a version whose goal state, feature-usage module and feedback helper are not in this tree.
 * Nothing in the app creates it, so this file stays out of the build.
 */
final class MainFabListenerOtherKinds implements Refreshable {
    public final Object owner;

    MainFabListenerOtherKinds(Object obj) {
        this.owner = obj;
    }

    @Override
    public void refresh() {
        GoalResultHandler goalResultHandler = (GoalResultHandler) this.owner;
        WaterGoalManager waterGoalManager = (WaterGoalManager) goalResultHandler.first;
        // The cached goal is cleared before the state returns to INITIAL, so the old goal is not
        // reused.
        waterGoalManager.cachedGoal = null;
        waterGoalManager.setState(WaterGoalState.INITIAL);
        Modules.get(FeatureUsageModule.class).markUsed(AppFeature.WATER_TRACKING);
        Context context = waterGoalManager.context;
        new FeedbackHelper(context).start(3000);
        ((WaterTrackingListener) goalResultHandler.second).onTrackingEnabled();
        // Listeners are notified last, after the state reset and the tracking-enabled callback.
        waterGoalManager.notifyObservers();
    }
}
