/*
 * One result listener serves three unrelated flows, chosen by kind through the constructor used.
 * Kind 0 regenerates debug demo data with a photo list. Kind 1 turns a calorie total into a
 * progress fraction for a calories callback. Any other kind loads reminder entries into a
 * WaterGoalResultCallback. source and data hold different types for each kind and are cast back in
 * onResult.
 */
package app.photo;

import app.callback.ResultListener;
import app.core2.GoalAchievementCallback;
import app.core2.GoalSuggestionManager;
import app.core2.ReminderSettingsView;
import app.core2.WaterGoalResultCallback;
import app.di2.Modules;
import app.goals2.GoalBadge;
import app.listeners.GoalIdResultListener;
import app.listeners.PhotoSelectionCallback;
import app.listeners.SavedStateRegistryHolder;
import app.stats.CaloriesGoalCallback2;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.entities.goals.data.CaloriesGoalData;
import net.dordaren.view.activities.DebugActivity;

public final class DebugResultCallback implements ResultListener {
    /**
     * Set to 0, 1 or 2 by the constructor; onResult handles every value other than 0 and 1 the way
     * it handles 2.
     */
    public final int kind;
    public final Object source;
    public final Object data;

    public DebugResultCallback(DebugPhotoHolder holder, ArrayList photos) {
        this.kind = 0;
        this.source = holder;
        this.data = photos;
    }

    public DebugResultCallback(CaloriesGoalData data, CaloriesGoalCallback2 callback) {
        this.kind = 1;
        this.data = data;
        this.source = callback;
    }

    /**
     * manager is not stored; only the callback and the badge are kept.
     */
    public DebugResultCallback(GoalSuggestionManager manager, GoalAchievementCallback callback, GoalBadge badgeId) {
        this.kind = 2;
        this.source = callback;
        this.data = badgeId;
    }

    @Override
    public final void onResult(Object o) {
        switch (kind) {
            case 0:
                List list = (List) o;
                DebugPhotoHolder holder = (DebugPhotoHolder) source;
                ArrayList photos = (ArrayList) data;
                SavedStateRegistryHolder registryHolder = holder.activityHolder;
                // Without a stored choice the result is dropped.
                if (registryHolder != null) {
                    PhotoSelectionCallback selection = (PhotoSelectionCallback) registryHolder.first;
                    GoalIdResultListener goalListener = selection.parent.outer;
                    DebugActivity.generateDemoData(goalListener.owner.activity, goalListener.goalId, selection.parent.week, photos, (Boolean) registryHolder.second);
                }
                return;
            case 1:
                Float value = (Float) o;
                float targetValue = ((CaloriesGoalData) this.data).getGoal().getTargetValue();
                float result;
                // A total above the target by more than 1e-05 gives -1 instead of a fraction; the
                // tolerance keeps a total equal to the target out of this branch. Example: target
                // 2000 and value 2500 give -1.
                if (value.floatValue() - 1e-05f > targetValue) {
                    result = -1.0f;
                } else {
                    // Clamped to the range 0 to 1. Example: target 2000 and value 1500 give 0.75,
                    // and value 0 gives 0.
                    result = Math.max(0.0f, Math.min(1.0f, value.floatValue() / targetValue));
                }
                ((CaloriesGoalCallback2) source).onResult(result);
                return;
            default:
                List list2 = (List) o;
                // The new callback gets this listener, which carries the badge, together with the
                // incoming list; the entries come from the ReminderSettingsView module.
                Modules.get(ReminderSettingsView.class).loadEntries(new WaterGoalResultCallback(this, list2));
        }
    }
}
