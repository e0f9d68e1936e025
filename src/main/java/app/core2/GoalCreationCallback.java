/*
 * Continues goal creation from the id of a saved goal objective or form entity. It builds a
 * GoalConfiguration and a Goal from the description and asks the report service to save the goal,
 * with GoalCreatedLogger receiving the save result. Each failure path here reports an error and
 * passes null to the listener. On the save path this class does not call the listener itself.
 * onFailure is also the route TagGroupCreatedCallback uses when a saved tag has no id.
 */
package app.core2;

import android.content.Context;

import java.time.LocalDate;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.goals.GoalObjective;
import goal.GoalDescription;

import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalConfiguration;

/**
 * Handles the id of a newly created entity, then builds a goal from the description and saves
 * it; the listener gets the goal, or null when anything failed.
 */
public final class GoalCreationCallback {
    /**
     * Used only to resolve the goal name from the description.
     */
    public final Context context;

    public final GoalManager manager;
    public final GoalDescription description;
    public final ResultListener<Goal> callback;

    public GoalCreationCallback(GoalManager manager, GoalDescription description, ResultListener<Goal> callback, Context context) {
        this.manager = manager;
        this.description = description;
        this.callback = callback;

        this.context = context;
    }

    /**
     * Logs the message, reports a generic exception, and then completes the creation with null.
     */
    public final void onFailure(String obj) {
        ErrorReporter.log(obj);

        ErrorReporter.report(new RuntimeException("Create entity problem. Should not happen!"));
        this.callback.onResult(null);
    }

    public final void onSuccess(Object obj) {
        Long l = (Long) obj;
        ResultListener listener = this.callback;
        // Ids of zero or below count as invalid. A null Long would throw here while being unboxed.
        if (l <= 0) {
            ErrorReporter.report(new RuntimeException("Goal objective or form entity id is wrong. Should not happen!"));
            listener.onResult(null);
            return;
        }
        GoalDescription template = this.description;

        // The id, the name, the trimmed frequency constraint, the scale, the reminder flag and
        // time, and the icon all come from the description. The remaining arguments are fixed to
        // true and GoalConfiguration.EVERYDAY.
        GoalConfiguration configuration = new GoalConfiguration(l, template.getGoalName(this.context), template.getFrequencyConstraint().trim(), template.getScaleConstraint(), template.getCommonDescription().isAreRemindersEnabled(), true, GoalConfiguration.EVERYDAY, template.getCommonDescription().getReminderTime(), template.getIconId());
        GoalObjective goalObjective = template.getGoalObjective();
        if (goalObjective != null) {
            // The goal is dated today. Its other numeric arguments are fixed starting values, and
            // its last argument is null.
            Goal goal = new Goal(goalObjective, 0.0f, 0.0f, 0.0f, 1, LocalDate.now(), configuration, null);
            // The save result is handled by GoalCreatedLogger.
            this.manager.getReportService().saveGoal(goal, new GoalCreatedLogger(this, goal));
        } else {
            ErrorReporter.report(new RuntimeException("Goal objective is null. Should not happen!"));
            listener.onResult(null);
        }
    }
}
