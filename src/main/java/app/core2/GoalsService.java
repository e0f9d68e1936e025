/*
 * Contract for goal handling: creating, updating, archiving, saving and deleting goals, loading
 * active goals and goal forms, checking completion, and scheduling goal reminders and alarms.
 * Results arrive through Refreshable or ResultListener callbacks rather than as return values.
 */
package app.core2;

import java.time.Duration;
import java.time.LocalTime;
import java.util.List;
import java.util.Set;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.di2.Modules;
import app.goals2.GoalBadge;
import form.ValueFlagPair;
import goal.GoalDescription;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.receivers.GoalReminderResultHandler;

public interface GoalsService extends TimedTaskScheduler {
    /**
     * Ten o'clock in the morning.
     */
    LocalTime DEFAULT_REMINDER_TIME = LocalTime.of(10, 0);

    void archiveGoal(Goal goal, Refreshable callback);

    void loadActiveGoals(ResultListener<Set<Goal>> callback);

    void scheduleGoalAlarm(GoalBadge badge, GoalReminderResultHandler callback);

    void scheduleReminders(List<Goal> goals, Duration duration);

    void loadGoalForms(ResultListener<List<ValueFlagPair>> callback);

    void hasGoals(ResultListener<Boolean> callback);

    /** Saves the goals, archived ones as archived, and reschedules their reminders. */
    void saveGoals(List<Goal> goals, Refreshable callback);

    void updateGoal(Goal goal, Refreshable callback);

    void createGoal(GoalDescription goalDescription, ResultListener<Goal> callback);

    /** Deletes the goals with their reminders and alarms. */
    void deleteGoals(List<Goal> goals, Refreshable callback);

    void isGoalCompleted(Goal goal, ResultListener<Boolean> callback);

    /**
     * The DataRequests instance is looked up through Modules on every call unless an implementer
     * overrides this.
     */
    default DataRequests getReportService() {
        return Modules.get(DataRequests.class);
    }
}
