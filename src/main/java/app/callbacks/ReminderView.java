package app.callbacks;

import java.time.LocalTime;
import java.util.ArrayList;

import app.core2.FastingPresenter;
import app.di2.Modules;
import fasting.FastingGoal;
import app.listeners.HttpTransportCallbacks;
import app.listeners.PinProtectedActivity;
import app.base.Presenter;

/**
 * Adds reminder getters and setters to the FastingDaysView contract.
 */
public interface ReminderView extends Presenter, FastingDaysView
{
    /** Sets one of the predefined goals; source names the screen for analytics. */
    void setGoal(FastingGoal fastingGoal, String source);

    /** True while meal reminders are muted in the saved schedule. */
    boolean isMealRemindersMuted();

    LocalTime getStartTime();

    String getDaysSummary(PinProtectedActivity pinProtectedActivity);

    ArrayList getGoalItems();

    void setMealRemindersMuted(String source, boolean isMuted);

    /** Turns fasting off; the callback runs once that is saved. */
    void forwardTo(String source, HttpTransportCallbacks callback);

    int getGoalHours();

    default FastingPresenter getFastingPresenter()
    {
        return (FastingPresenter)Modules.get(FastingPresenter.class);
    }

    void setCustomGoal(int hours, String source);

    void setStartTime(String source, LocalTime localtime);
}
