/*
 * Manages the water goal and water reminders. It loads daily water amounts, caches the goal
 * progress for waiting callers, saves measurements and targets, and stores reminder settings in
 * AppPreferences. Most changes invalidate the cached goal and then call setSnoozeDuration, which
 * reloads progress through loadEntries and rebuilds the single reminder entry. nextReminderTime
 * computes the next reminder slot in the start/end window from the reminder interval. Observers
 * are notified after every settings change so views can redraw.
 */
package app.core2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.backup2.BackupSettingsView;
import anonymization.UiObserverRegistry;
import app.callback.Refreshable;
import app.callback.ResultListener;
import com.google.gson.internal.ErrorLogger;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.di2.UnitsModule;
import app.goals.GoalObjective;
import app.model2.ReminderInterval;
import app.model2.Unit;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalConfiguration;
import app.notification.Reminder;
import reminder.ReminderContent;
import app.settings2.AppSetting;
import app.stats.ScaleOrDrinkCallback;
import app.stats.DrinkWaterGoalStats;
import app.stats.WaterGoalOverviewLoader;

public class WaterGoalManager extends UiObserverRegistry implements ReminderSettingsView
{
    public static final int DEFAULT_VALUE = 0;

    public final Context context;

    /**
     * Null means not loaded yet or invalidated; the next loadEntries call reloads it from the data
     * service.
     */
    public GoalProgress cachedGoal;
    /**
     * Callers waiting while a goal load is in flight; the same listener instance is only queued
     * once because this is a set.
     */
    public final HashSet<ResultListener<GoalProgress>> pendingCallbacks;
    public WaterProgress pendingResult = null;
    /**
     * Bound to the main looper so that queued callbacks and the delayed toast run on the UI
     * thread.
     */
    public final Handler mainHandler;

    public WaterGoalManager(Context context)
    {
        this.context = context;

        this.cachedGoal = null;

        this.pendingCallbacks = new HashSet<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * For today, the goal stats and the overview count are requested one after the other and
     * merged by ItemCountCallback. For any other day, only the overview count is fetched and
     * wrapped.
     */
    public void fetchLogForDate(final LocalDate date, final ResultListener<WaterProgress> callback)
    {
        final LocalDate today = LocalDate.now();

        if (today.equals(date))
        {
            Modules.get(AsyncRequestPresenter.class).sendRequest(new DrinkWaterGoalStats.Request(today),
                    new ResultListener<DrinkWaterGoalStats.WaterGoal>()
                    {
                        @Override
                        public void onResult(DrinkWaterGoalStats.WaterGoal object)
                        {
                            ItemCountCallback countCallback = new ItemCountCallback(callback, object);
                            int defaultValue = DEFAULT_VALUE;
                            Modules.get(AsyncRequestPresenter.class).sendRequestWithCallback(new WaterGoalOverviewLoader.WaterGoalOverviewRequest(LocalDate.now()), new CountResultAdapter(countCallback));
                        }
                    });
            return;
        }

        ResultListener<Integer> mappingCallback = new ResultListener<Integer>()
        {
            @Override
            public void onResult(Integer value)
            {
                // Past or future days always report isSet as false, with the counted amount.
                WaterProgress waterGoal = new WaterProgress(false, value);

                callback.onResult(waterGoal);
            }
        };

        Modules.get(AsyncRequestPresenter.class).sendRequestWithCallback(new WaterGoalOverviewLoader.WaterGoalOverviewRequest(date),
                new CountResultAdapter(mappingCallback));

    }


    public static class WaterProgress
    {
        public final boolean isSet;
        public final int amount;

        public WaterProgress(boolean isSet, int amount)
        {
            this.isSet = isSet;
            this.amount = amount;
        }
    }

    @Override
    public void loadDay(LocalDate date, DrinkEntryEditTask callback)
    {
        // Clears any result from an earlier day before the new fetch fills it through
        // ConfigLoadedHandler.
        this.pendingResult = null;
        fetchLogForDate(date, new ConfigLoadedHandler(this, callback));
    }

    @Override
    public void loadEntries(ResultListener<GoalProgress> handler)
    {
        if (cachedGoal != null)
        {
            handler.onResult(cachedGoal);
        } else
        {
            pendingCallbacks.add(handler);

            if (this.pendingCallbacks.size() == 1)
            {
                // Only the first waiting caller triggers the load; the rest are served from the result
                getDataService().loadGoal(goal ->
                {
                    // A missing goal still gets cached, as not set with a 0 target, so later
                    // callers do not trigger another load.
                    if (goal != null)
                    {
                        cachedGoal = new GoalProgress(true, goal.getTargetValue(), goal);
                    } else
                    {
                        cachedGoal = new GoalProgress(false, 0f, null);
                    }

                    GoalProgress param = cachedGoal;

                    for (Iterator<ResultListener<GoalProgress>> iterator = pendingCallbacks.iterator(); iterator.hasNext(); )
                    {
                        ResultListener<GoalProgress> next = iterator.next();
                        // Removing while iterating empties the queue, so a later cache miss starts
                        // a fresh load.
                        iterator.remove();
                        mainHandler.post(() -> next.onResult(param));
                    }
                });
            }
        }
    }

    @Override
    public void saveMeasurement(LocalDate date, float measurement, Refreshable parent)
    {
        // The measurement is passed as the third constructor argument, with the water objective
        // and configuration.
        final Goal goal = new Goal(GoalObjective.WATER, 0f, measurement, 0.0f, 1, date,
                GoalConfiguration.WATER, null);

        getDataService().saveGoal(goal, new Refreshable()
        {
            @Override
            public void refresh()
            {
                // The cache is cleared before setSnoozeDuration so that its loadEntries call reads
                // the saved goal, not stale progress.
                cachedGoal = null;

                setSnoozeDuration(TimedTaskScheduler.TIMEOUT_SHORT);

                Modules.get(GoalView.class).showGoals(Collections.singletonList(goal));
                Modules.get(ScreenView.class).showError(AppSetting.WATER_TRACKING);

                parent.refresh();
                notifyObservers();
            }
        });
    }

    @Override
    public void setTarget(final float value)
    {
        getDataService().loadGoal(new ResultListener<Goal>()
        {
            @Override
            public void onResult(Goal object)
            {
                if (object != null)
                {
                    // Has entry
                    getDataService().saveGoal(object.withTargetValue(value), new GoalDeleteAction(WaterGoalManager.this, object));
                } else
                {
                    ErrorLogger.log("Water goal does not exist. Suspicious!");
                }
            }
        });
    }


    @Override
    public void refresh()
    {
        cachedGoal = null;

        // A zero delay makes the next reminder slot count from the current moment.
        setSnoozeDuration(Duration.ZERO);
        Modules.get(ScreenView.class).showError(AppSetting.WATER_TRACKING);

        notifyObservers();

        // Reloads the goal at once, because the cache was cleared above.
        loadEntries(new ShowToastCallback(this));
    }

    @Override
    public boolean isPremium()
    {
        return AppPreferences.read(AppPreferences.areWaterRemindersEnabled);
    }

    @Override
    public void handle(ListMergeHandler callback)
    {
        loadEntries(new ScaleOrDrinkCallback(this, callback));
    }

    // Enabled
    @Override
    public void setReminderEnabled(boolean value)
    {
        AppPreferences.write(AppPreferences.areWaterRemindersEnabled, value);

        setSnoozeDuration(TimedTaskScheduler.TIMEOUT_SHORT);

        notifyObservers();

        if (!value)
        {
            // The water reminder shown last (notification 3000) goes away with the reminders.
            NotificationManagerCompat.from(context).cancel(3000);
        }
    }

    @Override
    public LocalTime getStartTime()
    {
        // The stored value is milliseconds of the day; it is converted to whole seconds, so any
        // sub-second part is dropped.
        return LocalTime.ofSecondOfDay(TimeUnit.MILLISECONDS.toSeconds(AppPreferences.read(AppPreferences.waterRemindersStartTime)));
    }

    @Override
    public void setStartTime(LocalTime time)
    {
        // Stored as milliseconds of the day, matching what getStartTime reads back.
        AppPreferences.write(AppPreferences.waterRemindersStartTime, time.get(ChronoField.MILLI_OF_DAY));

        setSnoozeDuration(TimedTaskScheduler.TIMEOUT_SHORT);

        notifyObservers();
    }

    @Override
    public LocalTime getEndTime()
    {
        return LocalTime.ofSecondOfDay(TimeUnit.MILLISECONDS.toSeconds(AppPreferences.read(AppPreferences.waterRemindersEndTime)));
    }

    @Override
    public void setEndTime(LocalTime time)
    {
        AppPreferences.write(AppPreferences.waterRemindersEndTime, time.get(ChronoField.MILLI_OF_DAY));

        setSnoozeDuration(TimedTaskScheduler.TIMEOUT_SHORT);

        notifyObservers();
    }

    @Override
    public void setVibrate(boolean value)
    {
        // Stored in the preference read back by isSilent.
        AppPreferences.write(AppPreferences.waterRemindersStopWhenGoalAccomplished, value);

        notifyObservers();
    }

    @Override
    public boolean isSilent()
    {
        return AppPreferences.read(AppPreferences.waterRemindersStopWhenGoalAccomplished);
    }

    @Override
    public ReminderInterval getReminderDays()
    {
        return ReminderInterval.fromId(AppPreferences.read(AppPreferences.waterRemindersState));
    }

    @Override
    public void setReminderDays(ReminderInterval days)
    {
        AppPreferences.write(AppPreferences.waterRemindersState, days.id);

        setSnoozeDuration(TimedTaskScheduler.TIMEOUT_SHORT);

        notifyObservers();
    }



    @Override
    public float getTarget()
    {
        Unit unit = Modules.get(UnitsModule.class).getDefaultUnit();

        // Defaults are 2000 for millilitre units and 2070.11 for either ounce unit; any other unit
        // is logged and falls back to the millilitre value.
        if (Unit.MILLILITER_OR_LITER.equals(unit) || Unit.MILLILITER.equals(unit))
        {
            return 2000.0f;
        } else if (Unit.US_OUNCE.equals(unit) || Unit.UK_OUNCE.equals(unit))
        {
            return 2070.11f;
        } else
        {
            ErrorLogger.log("Unknown measure unit detected!");

            return 2000.0f; // return ml
        }
    }

    @Override
    public void setSnoozeDuration(final Duration duration)
    {
        loadEntries(new ResultListener<GoalProgress>()
        {
            @Override
            public void onResult(GoalProgress progress)
            {
                // A timed reminder is only published when progress is above the goal and reminders
                // are enabled; otherwise the reminder is published with no time.
                if (progress.isAboveGoal && isPremium())
                {
                    // The search starts from now plus the snooze delay, so a short timeout pushes
                    // the next slot forward.
                    Modules.get(ItemListView.class).showNewItems(Collections.singletonList(buildReminder(WaterGoalManager.this,
                            nextReminderTime(LocalDateTime.now().plusSeconds(duration.getSeconds()), getStartTime(), getEndTime(), getReminderDays().interval))));
                    return;
                }
                Modules.get(ItemListView.class).showUpdatedItems(Collections.singletonList(buildReminder(WaterGoalManager.this, null)));
            }
        });
    }

    /**
     * Steps from timeStart by the interval, wrapping past midnight, until a time repeats, keeping
     * times inside the window, both ends included. Example: 08:00 to 20:00 every 4 hours gives 08,
     * 12, 16 and 20, then 00 and 04 fall outside and 08 repeats, ending the loop. At 17:30 the
     * result is 20:00 today; at 21:00 it is 08:00 tomorrow.
     */
    public static LocalDateTime nextReminderTime(LocalDateTime now, LocalTime timeStart, LocalTime timeEnd, Duration days)
    {
        LocalTime currentTime = now.toLocalTime();
        LocalTime runner = timeStart;

        HashSet<LocalTime> times = new HashSet<>();

        while (!times.contains(runner))
        {
            // timeStart always matches here on the first pass, so the set is never empty and
            // get(0) below has an element.
            boolean equals = runner.equals(timeStart) || runner.equals(timeEnd);
            boolean inRange;


            if (timeStart.isBefore(timeEnd))
            {
                // Regular interval
                inRange = runner.isAfter(timeStart) && runner.isBefore(timeEnd);
            } else
            {
                // Wraparound interval
                inRange = runner.isBefore(timeEnd) || runner.isAfter(timeStart);
            }

            if (equals || inRange)
            {
                times.add(runner);
            }

            // LocalTime.plus wraps modulo 24 hours, so the runner eventually returns to a time
            // already kept, which ends the loop.
            runner = runner.plus(days);
        }

        // Find times after now
        ArrayList<LocalTime> futureTimes = new ArrayList<>(times);
        Collections.sort(futureTimes, new LocalTimeComparator());

        LocalTime futureTime = null;

        for (LocalTime localTime : futureTimes)
        {
            if (localTime.isAfter(currentTime))
            {
                futureTime = localTime;
                break;
            }
        }

        // No slot remains today, so the earliest slot on the next day is used.
        if (futureTime == null)
        {
            futureTime = futureTimes.get(0);

            return LocalDateTime.of(now.toLocalDate().plusDays(1), futureTime);
        } else
        {
            return LocalDateTime.of(now.toLocalDate(), futureTime);
        }

    }

    @Override
    public void deleteGoal(Refreshable callback)
    {
        // GoalResultHandler receives the loaded goal and the caller's refresh callback.
        getDataService().loadGoal(new GoalResultHandler(this, callback));
    }

    @Override
    public void clearReminder()
    {
        cachedGoal = null;

        setSnoozeDuration(TimedTaskScheduler.TIMEOUT_SHORT);
        notifyObservers();
    }

    public static Reminder buildReminder(WaterGoalManager scheduler, LocalDateTime reminderTime)
    {
        // The scheduler argument is not read; only the time varies between reminders.
        return new Reminder(reminderTime, "WATER_REMINDER", new ReminderContent(), true);
    }

    @Override
    public void loadNotes(LocalDate fragmentLoadId, Refreshable callback)
    {
        Modules.get(GoalView.class).onMonthChanged(fragmentLoadId);

        // Counts calls since the last automatic backup; on the fifth call the counter resets to 0
        // and a backup is requested.
        AppPreferences.increment(AppPreferences.drinkEntriesSavedWithoutSubsequentAutoBackup);
        if (AppPreferences.read(AppPreferences.drinkEntriesSavedWithoutSubsequentAutoBackup) >= 5)
        {
            AppPreferences.write(AppPreferences.drinkEntriesSavedWithoutSubsequentAutoBackup, 0);
            Modules.get(BackupSettingsView.class).backupIfNeeded(true, true);
        }
        callback.refresh();
        // Shows the toast 100 ms later on the main thread, after the caller's refresh above.
        mainHandler.postDelayed(new DrinkGoalToastRunnable(this, fragmentLoadId), 100);
    }

}
