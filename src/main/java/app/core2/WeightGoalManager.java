/*
 * Manages the weight goal, weight entries and the weight reminder. Settings are kept in
 * AppPreferences and data requests go through the report service. loadWeightStats answers from
 * cachedWeightGoal when it is set. Otherwise it queues callers in pendingGoalCallbacks and starts
 * a single load for the first of them. Methods that change the goal drop the cache, methods that
 * change reminder settings reschedule the reminder through setReminderInterval, and both kinds
 * then notify observers. Reminder times come from nextAllowedDateTime, using the stored time of
 * day and the frequency's week days.
 */
package app.core2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import app.analytics.ErrorReporter;
import anonymization.UiObserverRegistry;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.goals.GoalObjective;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.store.WeightReminderItem;
import app.notification.Reminder;
import app.stats.WeightGoalOverviewLoader;
import app.settings2.AppSetting;
import app.util2.DateFormats;
import app.util2.GoalSetupCallback;
import app.util2.NotificationHelper;

import net.dordaren.R;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.WeightReminderFrequency;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalConfiguration;

public class WeightGoalManager extends UiObserverRegistry implements WeightService {
   public static final int DEFAULT_VALUE = 0;
   public final Context context;
   /**
    * Null until a load fills it. Set back to null whenever the goal may have changed, so the next
    * loadWeightStats goes back to storage.
    */
   public GoalProgress2 cachedWeightGoal;
   /**
    * Listeners waiting for the load in progress. Being a set, a listener added twice is held once.
    */
   public final HashSet pendingGoalCallbacks;
   public final Handler mainHandler;

   public WeightGoalManager(Context context) {
      this.context = context;
      this.cachedWeightGoal = null;
      this.pendingGoalCallbacks = new HashSet();
      this.mainHandler = new Handler(Looper.getMainLooper());
   }

   // Returns the first moment at or after the given time that falls on one of the frequency's week days.
   public static LocalDateTime nextAllowedDateTime(LocalDateTime from, LocalTime time, WeightReminderFrequency frequency) {
      // Starts at the reminder time on from's date. If that moment is before from, or its day is
      // not listed, it steps forward a day at a time. Example: from Monday 10:00, time 08:00, days
      // {Wednesday}. Monday 08:00 is before from, Tuesday is not listed, so Wednesday 08:00 is
      // returned.
      LocalDateTime candidate = LocalDateTime.of(from.toLocalDate(), time);

      while(true) {
         // The check is "not before", so a candidate equal to from is accepted.
         if (!candidate.isBefore(from)) {
            DayOfWeek dayOfWeek = candidate.getDayOfWeek();
            DayOfWeek[] weekDays = frequency.weekDays;

            for(DayOfWeek weekDay : weekDays) {
               if (weekDay.equals(dayOfWeek)) {
                  return candidate;
               }
            }
         }

         candidate = candidate.plus(1L, ChronoUnit.DAYS);
      }
   }

   @Override
   public final void saveWeightEntry(WeightEntry entry, Refreshable callback) {
      WeightEntrySaveCallback saveCallback = new WeightEntrySaveCallback(this, entry, callback);
      // Today's weight goal overview is requested first, and its result reaches
      // WeightEntrySaveCallback as an Integer count through CountResultListener.
      Modules.get(AsyncRequestPresenter.class).sendRequestWithCallback(new WeightGoalOverviewLoader.WeightGoalOverviewRequest(LocalDate.now()), new CountResultListener(saveCallback));
   }

   @Override
   public final void setReminderInterval(Duration delay) {
      // When tracking is off, the reminder is sent through showUpdatedItems with a null time
      // instead of a new time.
      if (this.isWeightTrackingEnabled()) {
         ItemListView scheduler = Modules.get(ItemListView.class);
         // Example: delay 0 at Friday 21:00 with time 20:00 and every day allowed. Friday 20:00
         // has passed, so Saturday 20:00 is used. getSeconds drops any fraction of a second from
         // the delay.
         LocalDateTime dateTime = nextAllowedDateTime(LocalDateTime.now().plusSeconds(delay.getSeconds()), this.getReminderTime(), this.getWeightGoal());
         String type = "WEIGHT_REMINDER";
         Reminder reminder = new Reminder(dateTime, type, new WeightReminderItem(), true);
         scheduler.showNewItems(Collections.singletonList(reminder));
      } else {
         ItemListView scheduler = Modules.get(ItemListView.class);
         Reminder reminder = new Reminder(null, "WEIGHT_REMINDER", new WeightReminderItem(), true);
         scheduler.showUpdatedItems(Collections.singletonList(reminder));
      }
   }

   @Override
   public final String getReminderText(Context context) {
      String text;
      // A schedule is shown only when tracking is on and notifications are allowed; otherwise the
      // off string is returned.
      if (this.isWeightTrackingEnabled() && NotificationHelper.isNotificationsEnabled(context)) {
         WeightReminderFrequency weightGoal = this.getWeightGoal();
         LocalTime reminderTime = this.getReminderTime();
         StringBuilder builder = new StringBuilder();
         int nameResId = weightGoal.nameResId;
         // The frequency's name resource goes into the builder first, with ", " passed as the
         // separator, and then the formatted reminder time is appended.
         com.google.gson.internal.ResourceAppender.append(context, nameResId, builder, ", ");
         text = builder.append(DateFormats.formatTime(context, reminderTime)).toString();
      } else {
         text = context.getString(R.string.off);
      }

      return text;
   }

   @Override
   public final void loadWeightEntry(LocalDate date, ResultListener<WeightEntry> listener) {
      // The entry stored for that exact date wins. Only when there is none is the latest entry
      // loaded, and it goes to WeightEntryCallback together with the requested date.
      this.getReportService().loadWeightEntryForDate(date, new ResultListener() {
         @Override
         public final void onResult(Object result) {
            WeightEntry entry = (WeightEntry)result;
            if (entry != null) {
               listener.onResult(entry);
            } else {
               WeightGoalManager.this.getReportService().loadLatestWeightEntry(new WeightEntryCallback(date, listener));
            }
         }
      });
   }

   @Override
   public final void loadWeightStats(ResultListener<GoalProgress2> callback) {
      if (this.cachedWeightGoal != null) {
         callback.onResult(this.cachedWeightGoal);
      } else {
         // The listener is added before the size check, so a size of 1 means this caller is the
         // first one and must start the load. Later callers only wait.
         this.pendingGoalCallbacks.add(callback);
         if (this.pendingGoalCallbacks.size() == 1) {
            // The load has two steps: first the active weight goal, then the latest entry. Both go
            // to PendingCallbacksFlusher.
            this.getReportService().loadActiveWeightGoal(new ResultListener() {
               @Override
               public final void onResult(Object result) {
                  Goal goal = (Goal)result;
                  WeightGoalManager.this.getReportService().loadLatestWeightEntry(new PendingCallbacksFlusher(WeightGoalManager.this, goal));
               }
            });
         }
      }

   }

   @Override
   public final void setWeightGoal(WeightReminderFrequency frequency) {
      // Only the frequency id is stored, and getWeightGoal maps it back with fromId. Rescheduling
      // after the write makes the new week days take effect.
      AppPreferences.write(AppPreferences.weightReminderFrequency, frequency.frequencyId);
      this.setReminderInterval(TIMEOUT_SHORT);
      this.notifyObservers();
   }

   @Override
   public final void saveWeightEntry(LocalDate date, final GoalObjective objective, final float startValue, final float targetValue, final Refreshable callback) {
      this.loadWeightStats(new ResultListener() {
         @Override
         public final void onResult(Object result) {
            GoalProgress2 progress = (GoalProgress2)result;
            // A new goal is started only when none is active. Otherwise the error is reported and
            // the callback is refreshed without saving.
            if (!progress.hasGoal) {
               // -1 marks an unset value, which is stored as 0.
               float start = startValue == -1.0F ? 0.0F : startValue;
               float target = targetValue == -1.0F ? 0.0F : targetValue;
               GoalConfiguration configuration = GoalConfiguration.WEIGHT;
               Goal goal = new Goal(objective, start, target, 0.0F, 1, date, configuration, null);
               int defaultValue = WeightGoalManager.DEFAULT_VALUE;
               boolean valid = false;
               boolean inRange;
               // Lose needs a target below the start, gain needs a target above it, and keep
               // always passes. Example: lose with start 80 and target 85 fails, so the values are
               // logged and nothing is saved.
               if (GoalObjective.LOSE_WEIGHT.equals(goal.getObjective())) {
                  inRange = goal.getTargetValue() < goal.getStartValue();
                  if (inRange) {
                     valid = true;
                  }
               } else {
                  if (GoalObjective.GAIN_WEIGHT.equals(goal.getObjective())) {
                     inRange = goal.getTargetValue() > goal.getStartValue();
                     if (inRange) {
                        valid = true;
                     }
                  } else if (GoalObjective.KEEP_WEIGHT.equals(goal.getObjective())) {
                     valid = true;
                  } else {
                     // An unknown objective is logged but still counts as valid, so the goal is
                     // saved.
                     com.google.gson.internal.ErrorLogger.log("Unsupported goal objective type detected. Should not happen!");
                     valid = true;
                  }
               }

               if (!valid) {
                  ErrorReporter.log("Goal params - " + goal.getObjective().key + ", " + goal.getStartValue() + ", " + goal.getTargetValue());
                  ErrorReporter.report(new RuntimeException("Goal params are invalid. Should not happne!"));
                  callback.refresh();
               } else {
                  // onGoalSaved runs only after the save finishes, and it is what refreshes the
                  // callback on this path.
                  WeightGoalManager.this.getReportService().saveGoal(goal, () -> WeightGoalManager.this.onGoalSaved(goal, callback));
               }
            } else {
               ErrorReporter.report(new RuntimeException("Trying to start weight goal, but other weight goal is already active. Should not happen!"));
               callback.refresh();
            }

         }
      });
   }

   @Override
   public final void updateWeightEntry(WeightEntry entry) {
      // Deletes the given entry, and then onWeightGoalChanged drops the cached progress so
      // observers load it again.
      this.getReportService().deleteEntity(entry, this::onWeightGoalChanged);
   }

   @Override
   public final void refreshWeightCard() {
      // Clears the flag that showChart checks, so later calls to showChart answer false without
      // loading anything.
      AppPreferences.write(AppPreferences.isWeightGoalSetupDialogNeeded, Boolean.FALSE);
   }

   @Override
   public final void setWeightReminderEnabled(boolean enabled) {
      this.cachedWeightGoal = null;
      AppPreferences.write(AppPreferences.isGoalAccomplishedScreenNeeded, enabled);
      this.notifyObservers();
   }

   @Override
   public final void loadWeightHistory() {
      this.cachedWeightGoal = null;
      this.setReminderInterval(TIMEOUT_SHORT);
      this.notifyObservers();
   }

   @Override
   public final boolean isWeightTrackingEnabled() {
      return AppPreferences.read(AppPreferences.areWeightRemindersEnabled);
   }

   @Override
   public final LocalTime getReminderTime() {
      // Stored as milliseconds of the day and turned into whole seconds. Example: 30600000 ms
      // gives 30600 s, which is 08:30.
      return LocalTime.ofSecondOfDay(TimeUnit.MILLISECONDS.toSeconds(AppPreferences.read(AppPreferences.weightReminderTime).intValue()));
   }

   @Override
   public final void setTargetWeight(final float targetWeight) {
      this.loadWeightStats(new ResultListener() {
         @Override
         public final void onResult(Object result) {
            GoalProgress2 progress = (GoalProgress2)result;
            // Only the target value changes on the active goal. With no active goal the call is
            // logged and nothing is saved.
            if (progress.hasGoal) {
               Goal goal = progress.goal.withTargetValue(targetWeight);
               WeightGoalManager.this.getReportService().saveGoal(goal, WeightGoalManager.this::onWeightGoalChanged);
            } else {
               com.google.gson.internal.ErrorLogger.log("Weight goal does not exist. Suspicious!");
            }

         }
      });
   }

   @Override
   public final void saveTargetWeight(final float weight, final Refreshable callback) {
      // Today's latest entry is reused so its other fields stay. Otherwise a new entry dated today
      // is made. Both are saved through saveWeightEntry.
      this.getReportService().loadLatestWeightEntry(new ResultListener() {
         @Override
         public final void onResult(Object result) {
            WeightEntry latestEntry = (WeightEntry)result;
            LocalDate today = LocalDate.now();
            WeightEntry entry;
            // Only an entry dated today is reused. A latest entry from an earlier day leads to a
            // new entry for today.
            if (latestEntry != null && today.equals(latestEntry.getDate())) {
               entry = latestEntry.withDatabaseValueWeight(weight);
               WeightGoalManager.this.saveWeightEntry(entry, callback);
            } else {
               entry = (new WeightEntry(today)).withDatabaseValueWeight(weight);
               WeightGoalManager.this.saveWeightEntry(entry, callback);
            }

         }
      });
   }

   @Override
   public final void showChart(GoalSetupCallback callback) {
      // While the setup dialog flag is set, the answer waits for the weight progress and comes
      // from ListenerDispatcher in mode 1. Otherwise false is given at once.
      if (AppPreferences.read(AppPreferences.isWeightGoalSetupDialogNeeded)) {
         WeightGoalManager manager = this;
         int mode = 1;
         this.loadWeightStats(new ListenerDispatcher(mode, manager, callback));
      } else {
         callback.onResult(Boolean.FALSE);
      }
   }

   @Override
   public final void setReminderTime(LocalTime time) {
      // MILLI_OF_DAY fits in an int because a day has fewer than 86,400,000 ms, and
      // getReminderTime reads the same unit back.
      AppPreferences.write(AppPreferences.weightReminderTime, time.get(ChronoField.MILLI_OF_DAY));
      this.setReminderInterval(TIMEOUT_SHORT);
      this.notifyObservers();
   }

   @Override
   public final void setWeightForDate(final LocalDate date, final float weight) {
      // -1 means no weight was given. In that case it only logs, and nothing is loaded or saved.
      if (-1.0F != weight) {
         this.loadWeightStats(new ResultListener() {
            @Override
            public final void onResult(Object result) {
               GoalProgress2 progress = (GoalProgress2)result;
               if (progress.hasGoal) {
                  // Moves the active goal's start date and start value and keeps its target, then
                  // drops the cached progress after the save.
                  Goal goal = progress.goal.withStartDate(date).withStartValue(weight);
                  WeightGoalManager.this.getReportService().saveGoal(goal, WeightGoalManager.this::onWeightGoalChanged);
               } else {
                  com.google.gson.internal.ErrorLogger.log("Weight goal does not exist. Suspicious!");
               }

            }
         });
      } else {
         com.google.gson.internal.ErrorLogger.log("Weight is not defined. Should not happen!");
      }

   }

   @Override
   public final void loadWeightGoal(final Refreshable callback) {
      // ArchiveCallback receives the current progress, along with this manager and the caller's
      // callback.
      this.loadWeightStats(new ArchiveCallback(this, callback));
   }

   @Override
   public final void refresh() {
      // Schedules from the current moment with no delay, unlike the TIMEOUT_SHORT delay used after
      // settings changes.
      this.setReminderInterval(Duration.ZERO);
      Modules.get(ScreenView.class).showError(AppSetting.WEIGHT_TRACKING);
      this.notifyObservers();
      // The weight reminder shown last (notification 4000) is removed only when tracking is off.
      if (!this.isWeightTrackingEnabled()) {
         NotificationManagerCompat.from(this.context).cancel(4000);
      }

   }

   @Override
   public final void setWeightNotifications(boolean enabled) {
      // Written before rescheduling because setReminderInterval reads this flag. The weight
      // reminder notification is removed only on disable.
      AppPreferences.write(AppPreferences.areWeightRemindersEnabled, enabled);
      this.setReminderInterval(TIMEOUT_SHORT);
      Modules.get(ScreenView.class).showError(AppSetting.WEIGHT_TRACKING);
      this.notifyObservers();
      if (!enabled) {
         NotificationManagerCompat.from(this.context).cancel(4000);
      }

   }

   @Override
   public final void handle(ListMergeHandler callback) {
      // Gives the callback the next reminder from now, or an empty list when tracking is off.
      // Nothing is scheduled here; the callback gets the list.
      if (this.isWeightTrackingEnabled()) {
         LocalDateTime now = LocalDateTime.now();
         LocalDateTime dateTime = nextAllowedDateTime(now, this.getReminderTime(), this.getWeightGoal());
         String type = "WEIGHT_REMINDER";
         Reminder reminder = new Reminder(dateTime, type, new WeightReminderItem(), true);
         callback.onResult(Collections.singletonList(reminder));
      } else {
         callback.onResult(Collections.emptyList());
      }

   }

   @Override
   public final WeightReminderFrequency getWeightGoal() {
      // An unknown id is handled by fromId, whose result is returned as is.
      return WeightReminderFrequency.fromId(AppPreferences.read(AppPreferences.weightReminderFrequency));
   }

   /**
    * A new weight goal was saved: the cached progress is dropped, the reminder is set again for
    * the goal and the goal is announced before the caller continues.
    */
   public final void onGoalSaved(Goal goal, Refreshable callback) {
      this.cachedWeightGoal = null;
      this.setReminderInterval(TIMEOUT_SHORT);
      Modules.get(GoalView.class).showGoals(Collections.singletonList(goal));
      Modules.get(ScreenView.class).showError(AppSetting.WEIGHT_TRACKING);
      // The callback is refreshed before observers are notified, so the caller continues before
      // observers reload the progress.
      callback.refresh();
      this.notifyObservers();
   }

   /**
    * The weight goal or an entry it is measured by changed: the cached progress is dropped, so
    * observers load it again.
    */
   public final void onWeightGoalChanged() {
      this.cachedWeightGoal = null;
      this.notifyObservers();
   }

   /**
    * Second step of saveWeightEntry. It saves the entry once today's count arrives.
    */
   public final class WeightEntrySaveCallback implements ResultListener {
      public final WeightGoalManager owner;
      public final WeightEntry entry;
      public final Refreshable callback;

      public WeightEntrySaveCallback(WeightGoalManager owner, WeightEntry entry, Refreshable callback) {
         this.owner = owner;
         this.entry = entry;
         this.callback = callback;
      }

      @Override
      public final void onResult(Object result) {
         // Today's count from the overview request. It goes into StreakCongratsCallback, which is
         // handed to saveEntity along with the entry.
         Integer count = (Integer)result;
         DataRequests report = this.owner.getReportService();
         Refreshable[] callbacks = new Refreshable[]{new StreakCongratsCallback(this, count)};
         report.saveEntity(this.entry, callbacks);
      }
   }
}
