/*
 * Contract for weight tracking: saving, loading and updating weight entries, the target weight and
 * the weight goal, reminder time, interval, text and switches, and charts and statistics. It also
 * takes on scheduling, observer registration and refreshing from the interfaces it extends. Its
 * two default methods fetch DataRequests through Modules and forward loadProgress to
 * loadWeightStats.
 */
package app.core2;

import android.content.Context;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;

import anonymization.ObserverRegistry;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.di2.Modules;
import app.goals.GoalObjective;
import app.util2.GoalSetupCallback;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.WeightReminderFrequency;

public interface WeightService extends TimedTaskScheduler, ObserverRegistry, Refreshable {
    /**
     * Eight o'clock in the morning.
     */
    LocalTime DEFAULT_REMINDER_TIME = LocalTime.of(8, 0);

    void showChart(GoalSetupCallback callback);

    WeightReminderFrequency getWeightGoal();

    void saveWeightEntry(WeightEntry weightEntry, Refreshable callback);

    void setTargetWeight(float weight);

    /**
     * Saves a weight for a date together with the goal objective and the target weight, and
     * reports through the callback.
     */
    void saveWeightEntry(LocalDate date, GoalObjective objective, float weight, float targetWeight, Refreshable callback);

    void saveTargetWeight(float targetWeight, Refreshable callback);

    String getReminderText(Context context);

    void setReminderTime(LocalTime time);

    void refreshWeightCard();

    void loadWeightEntry(LocalDate date, ResultListener<WeightEntry> callback);

    void updateWeightEntry(WeightEntry weightEntry);

    void setReminderInterval(Duration duration);

    void setWeightGoal(WeightReminderFrequency frequency);

    void setWeightForDate(LocalDate date, float weight);

    void setWeightNotifications(boolean enabled);

    void loadWeightGoal(Refreshable callback);

    void loadWeightHistory();

    boolean isWeightTrackingEnabled();

    LocalTime getReminderTime();

    void setWeightReminderEnabled(boolean enabled);

    void loadWeightStats(ResultListener<GoalProgress2> callback);

    /**
     * The DataRequests instance is looked up through Modules on every call unless an implementer
     * overrides this.
     */
    default DataRequests getReportService() {
        return Modules.get(DataRequests.class);
    }

    /** The weight goal progress, under the name the journal page uses (loadWeightStats). */
    default void loadProgress(ResultListener<GoalProgress2> callback) {
        loadWeightStats(callback);
    }
}
