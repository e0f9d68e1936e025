/*
 * Module contract for reminders: reminder time, interval and count, applying a ReminderPlan, and
 * listing the available plans. It also takes part in module events, subscriptions, lifecycle and
 * reset. The scheduler comes from the module registry.
 */
package app.core2;

import java.time.Duration;
import java.time.LocalTime;
import java.util.ArrayList;

import app.callbacks.Subscribable;
import app.di2.Modules;
import app.modules.LifecycleAware;
import app.modules.Module;
import app.plans.ReminderPlan;

public interface ReminderModule extends ModuleEvents, Subscribable, Module, LifecycleAware, Resettable {
    /**
     * This is the fallback reminder time of 20:00.
     */
    public static final LocalTime DEFAULT_TIME = LocalTime.of(20, 0);

    void setInterval(Duration duration);

    void setReminderTime(LocalTime localTime);

    LocalTime getReminderTime();

    void setCount(int count);

    default ReminderScheduler scheduler() {
        // The scheduler is looked up in the registry on each call; no reference is kept.
        return Modules.get(ReminderScheduler.class);
    }

    int getCount();

    void applyPlan(ReminderPlan plan, Duration duration);

    ArrayList getPlans();
}
