package app.core2;

import android.content.Context;

import java.time.LocalDate;

import app.analytics.Telemetry;
import app.callback.ResultCallback;
import app.callback.ResultListener;
import app.goals.GoalObjective;
import app.goals.templates.GoalTemplate;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalConfiguration;

/**
 * Handles the id of a newly created entity, then builds a goal from the template and saves it.
 */
public final class GoalCreationCallback implements ResultCallback {
    public final Context context;

    public final GoalManager.Callback      request;

    public GoalCreationCallback(GoalManager.Callback request, Context context) {
        this.request = request;

        this.context = context;
    }

    @Override
    public final void onError(Object obj) {
        // On error the message is logged and the caller gets null.
        Telemetry.log((String) obj);

        Telemetry.recordError(new RuntimeException("Create entity problem. Should not happen!"));
        this.request.val$b.onResult(null);
    }

    @Override
    public final void onSuccess(Object obj) {
        Long l = (Long) obj;
        GoalManager.Callback callback = this.request;
        ResultListener listener = callback.val$b;
        // A non-positive id counts as a failure, and the caller gets null.
        if (l <= 0) {
            Telemetry.recordError(new RuntimeException("Goal objective or form entity id is wrong. Should not happen!"));
            listener.onResult(null);
            return;
        }
        GoalTemplate template = callback.val$a;

        // The frequency constraint is trimmed. The reminder flag and reminder time come from the
        // template's common description.
        GoalConfiguration configuration = new GoalConfiguration(l, template.getGoalName(this.context), template.getFrequencyConstraint().trim(), template.getScaleConstraint(), template.getCommonDescription().isAreRemindersEnabled(), true, GoalConfiguration.EVERYDAY, template.getCommonDescription().getReminderTime(), template.getIconId());
        GoalObjective goalObjective = template.getGoalObjective();
        if (goalObjective != null) {
            // The new goal starts with zero for all three float values and today as its date.
            Goal goal = new Goal(goalObjective, 0.0f, 0.0f, 0.0f, 1, LocalDate.now(), configuration, null);
            // The save result is handled by GoalSavedCallback.
            callback.this$0.saveGoal(goal, new GoalSavedCallback(this, goal));
        } else {
            Telemetry.recordError(new RuntimeException("Goal objective is null. Should not happen!"));
            listener.onResult(null);
        }
    }
}
