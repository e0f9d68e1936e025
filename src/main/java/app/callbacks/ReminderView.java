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
    void showGoal(FastingGoal fastingGoal, String s);

    boolean isEnabled();

    LocalTime getTime();

    String getLabel(PinProtectedActivity pinProtectedActivity);

    ArrayList getItems();

    void setChecked(String str, boolean flag);

    void setOption(String str, HttpTransportCallbacks error);

    int getCount();

    /**
     * Looks up the shared FastingPresenter from Modules on every call, so implementers hold no
     * reference to it.
     */
    default FastingPresenter getFastingPresenter()
    {
        return (FastingPresenter)Modules.get(FastingPresenter.class);
    }

    void setValue(int i, String s);

    void setTime(String s, LocalTime localtime);
}
