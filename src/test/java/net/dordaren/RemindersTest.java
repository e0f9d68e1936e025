/*
 * Robolectric tests that drive the reminder screens and alarm receivers, then check the alarms and
 * notifications that result. Most tests first finish the onboarding through its activity, act on a
 * screen or a registry module, and then wait with await, which idles the main looper and sleeps
 * until the shadow alarm manager gains or loses an alarm, or the shadow notification manager holds
 * a notification. Alarms are told apart by the receiver class in the component of their
 * PendingIntent's saved intent. A test fires an alarm by sending that PendingIntent itself. The
 * app field and the static Modules.instance are shared state, and newProcess and startFast reset
 * the registry so it is built for the current Application.
 */
package net.dordaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.EnumSet;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import app.callbacks.FastingView;
import app.core2.FastingPresenter;
import app.core2.ReminderSettingsView;
import app.core2.SettingsState;
import app.core2.TimeSettings;
import app.core2.WeightService;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.navigation.TimePickerSheet;
import app.store.DateTimeValue;
import app.ui.ClickHandler;
import app.ui3.RemindersAdapter;
import app.util2.DateFormats;
import bindings.ItemWaterRemindersMenuBinding;
import fasting.FastingGoal;
import fasting.FastingSchedule;
import net.dordaren.common.DordarenApplication;
import net.dordaren.receivers.FastingEndReceiver;
import net.dordaren.receivers.MealTimeReminderReceiver;
import net.dordaren.receivers.NewMealTimeReminderReceiver;
import net.dordaren.receivers.OnceADayReminderReceiver;
import net.dordaren.receivers.WaterReminderReceiver;
import net.dordaren.receivers.WeightReminderReceiver;
import net.dordaren.view.activities.MealTimesActivity;
import net.dordaren.view.activities.OnboardingActivity;
import net.dordaren.view.activities.RemindersActivity;
import net.dordaren.view.activities.WaterRemindersActivity;
import net.dordaren.view.activities.WeightRemindersActivity;
import net.dordaren.view.custom_views.MenuItemView;
import ui.binding.EmptyListBinding;
import ui.binding.EmptyListScreenBinding;
import ui.binding.MenuPlaceholderBinding;
import ui.binding.TimePickerBinding;

/**
 * Reminders: a scheduled alarm reaches its receiver, which posts the notification; the meal reminders' alarms follow their
 * settings; the reminders' and meal times' switch rows turn when tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    /**
     * The Application of the running test; newProcess compares it with the Context held by the
     * registry to see whether that registry is stale.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each test gets a new Application, but statics outlive it: the registry is built again for
     * it, as a new process would.
     */
    @Before
    public void newProcess() {
        // The registry is rebuilt only when it exists and holds another Application. When
        // Modules.instance is null, this method does nothing.
        if (Modules.instance != null && Modules.get(Context.class) != app) {
            Modules.instance = null;
            DordarenApplication.initialize(app);
        }
    }

    @Test
    public void waterReminderSwitchedOnPostsNotificationWhenItFires() throws Exception {
        finishOnboarding();
        ReminderSettingsView water = Modules.get(ReminderSettingsView.class);
        // Before the screen opens, today's water amount is stored as equal to the target, with a
        // callback that does nothing.
        water.saveMeasurement(LocalDate.now(), water.getTarget(), () -> { });
        // Grants the notification permission, so the receivers' posting is tested with it held.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        WaterRemindersActivity screen = Robolectric.buildActivity(WaterRemindersActivity.class).setup().get();
        MenuItemView reminders = ((ItemWaterRemindersMenuBinding) screen.binding).switchReminders;
        assertEquals(View.VISIBLE, reminders.getSwitch().getVisibility());
        // The user taps the row, not the switch.
        ScreenSteps.clickableRow(screen.getWindow().getDecorView(), app.getString(R.string.reminders)).performClick();
        // The toggle's storing and scheduling can finish off the main thread, so the alarm is
        // polled for rather than read at once.
        ShadowAlarmManager.ScheduledAlarm alarm = awaitAlarm(WaterReminderReceiver.class);
        assertTrue(reminders.getSwitch().isChecked());
        // The rows shown with it: the start time, then the end time, as their pickers set them.
        ItemWaterRemindersMenuBinding rows = (ItemWaterRemindersMenuBinding) screen.binding;
        assertEquals(DateFormats.formatTime(app, water.getStartTime()), rows.itemStartTime.binding.titleText.getText().toString());
        assertEquals(DateFormats.formatTime(app, water.getEndTime()), rows.itemEndTime.binding.titleText.getText().toString());

        // Sending the saved PendingIntent delivers its broadcast to WaterReminderReceiver as the
        // alarm would. 3000 is the notification id this test expects, and awaitNotification also
        // checks that it is the only notification.
        alarm.operation.send();
        awaitNotification(3000);

        // The switch itself turns them off again, and their alarm with them.
        reminders.getSwitch().performClick();
        // Cancelling may also finish off the main thread, so the test waits until no alarm for the
        // receiver remains before reading the stored setting.
        await(() -> findAlarm(WaterReminderReceiver.class) == null);
        assertFalse(Modules.get(ReminderSettingsView.class).isReminderEnabled());

        // The start time row opens its picker on the reminders' first hour, not their last.
        ScreenSteps.clickableRow(screen.getWindow().getDecorView(), app.getString(R.string.start_time)).performClick();
        assertEquals(LocalTime.of(8, 0), screen.reminderTimeViewModel.time);
    }

    @Test
    public void weightRemindersTurnedOnByTheirRowSetTheirAlarm() throws Exception {
        finishOnboarding();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        WeightRemindersActivity screen = Robolectric.buildActivity(WeightRemindersActivity.class).setup().get();
        ScreenSteps.clickableRow(screen.getWindow().getDecorView(), app.getString(R.string.reminders)).performClick();
        awaitAlarm(WeightReminderReceiver.class);
        assertTrue(Modules.get(WeightService.class).isWeightTrackingEnabled());
        // Both the stored tracking flag and the screen's switch must agree after the row tap.
        assertTrue(((MenuPlaceholderBinding) screen.binding).menuItemAdvancedSettings2.getSwitch().isChecked());
    }

    @Test
    public void mealTimesTurnedOffByTheirRowAreStoredAndRemindOnceADay() throws Exception {
        finishOnboarding();
        MealTimesActivity screen = Robolectric.buildActivity(MealTimesActivity.class).setup().get();
        // Lets the screen finish loading before its switch and the alarms are read.
        ShadowLooper.idleMainLooper();
        MenuItemView row = ((EmptyListBinding) screen.binding).menuItem;
        assertEquals(View.VISIBLE, row.getSwitch().getVisibility());
        assertTrue(row.getSwitch().isChecked());
        // With default settings, breakfast's alarm is already scheduled for 08:00 before anything
        // is tapped.
        assertEquals(LocalTime.of(8, 0), mealAlarm(DateTimeValue.BREAKFAST));

        ScreenSteps.clickableRow(screen.getWindow().getDecorView(), app.getString(R.string.enable_meal_times)).performClick();
        assertFalse(row.getSwitch().isChecked());
        assertFalse(Modules.get(TimeSettings.class).isEnabled());
        assertTrue(ScreenSteps.shown(screen).contains(app.getString(R.string.once_a_day)));
        // Both changes must hold together: breakfast's meal-time alarm is gone and an alarm for
        // OnceADayReminderReceiver is set.
        await(() -> mealAlarm(DateTimeValue.BREAKFAST) == null && findAlarm(OnceADayReminderReceiver.class) != null);
    }

    @Test
    public void startedFastSchedulesItsEndAndTheEndReceiverPostsNotification() throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = startFast();
        // Integer division by 3,600,000 ms truncates. A trigger 15 h 59 min away gives 15, so both
        // 15 and 16 count as about 16 h.
        long hours = (alarm.getTriggerAtMs() - System.currentTimeMillis()) / 3_600_000L;
        assertTrue("end in about 16 h, was " + hours, hours == 15 || hours == 16);

        alarm.operation.send();
        // 8000 is the id expected for the fast's end notification; its title must begin with the
        // fasting-is-over text.
        Notification notification = awaitNotification(8000);
        assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString()
                .startsWith(app.getString(R.string.fasting_is_over)));
    }

    @Test
    public void fastingRemindersTurnedOffCancelTheEndAndItsReceiverPostsNothing() throws Exception {
        ShadowAlarmManager.ScheduledAlarm alarm = startFast();
        FastingPresenter fasting = Modules.get(FastingPresenter.class);
        FastingSchedule schedule = fasting.getFastingState();
        // Same start time and days as startFast's plan, but with the flag that was true there now
        // false.
        fasting.saveFastNote(new FastingSchedule(schedule.startTime, FastingGoal.GOAL_16_HOURS, 0, schedule.days,
                false, false), "fasting_settings");
        await(() -> findAlarm(FastingEndReceiver.class) == null);

        alarm.operation.send();
        // Absence has no condition to wait on, so the looper is idled 20 times with 25 ms sleeps,
        // about half a second, before checking that nothing was posted.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().isEmpty());
    }

    @Test
    public void mealReminderTimeAndBellChangedOnTheRemindersScreenMoveTheirAlarms() throws Exception {
        finishOnboarding();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        RemindersActivity screen = Robolectric.buildActivity(RemindersActivity.class).setup().get();
        assertEquals(LocalTime.of(8, 0), mealAlarm(DateTimeValue.BREAKFAST));
        assertEquals(LocalTime.of(12, 30), mealAlarm(DateTimeValue.LUNCH));

        // Breakfast's row opens the time sheet, set to 07:45 and saved.
        ScreenSteps.clickableRow(screen.getWindow().getDecorView(), DateTimeValue.BREAKFAST.getName(app)).performClick();
        // The sheet is added by a fragment transaction, so the test waits until the fragment
        // manager lists it.
        await(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(TimePickerSheet.class::isInstance));
        TimePickerSheet sheet = (TimePickerSheet) screen.getSupportFragmentManager().getFragments().stream()
                .filter(TimePickerSheet.class::isInstance).findFirst().get();
        TimePickerBinding wheels = sheet.timePickerAdapter.binding;
        // The minute wheel is set before the hour wheel, giving 07:45 in the 24-hour layout.
        wheels.minutesPicker.setValue(45);
        wheels.hoursPicker.setValue(7);
        // The am/pm wheel shows only on a 12-hour clock; there it is set to its first value.
        if (wheels.amPmPicker.getVisibility() == View.VISIBLE) {
            wheels.amPmPicker.setValue(0);
        }
        // The header's button saves the picked time.
        sheet.headerBinder.binding.button.performClick();
        // Waiting for the formatted 07:45 to appear shows that the save went through before the
        // alarm is read.
        await(() -> ScreenSteps.shown(screen).contains(DateFormats.formatTime(app, LocalTime.of(7, 45))));
        assertEquals(LocalTime.of(7, 45), mealAlarm(DateTimeValue.BREAKFAST));

        // Lunch's bell turns its reminder off, and its alarm with it.
        RecyclerView list = ((EmptyListScreenBinding) screen.binding).recyclerView;
        // Adapter positions run one ahead of the meal ordinals, so an ordinal of 1 would be
        // position 2.
        int lunch = 1 + DateTimeValue.LUNCH.ordinal();
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
        // scrolls and the looper runs first.
        list.scrollToPosition(lunch);
        ShadowLooper.idleMainLooper();
        ((RemindersAdapter.ReminderViewHolder) list.findViewHolderForAdapterPosition(lunch)).binding.firstButton.performClick();
        await(() -> mealAlarm(DateTimeValue.LUNCH) == null);
        assertFalse(DateTimeValue.LUNCH.isReminderEnabled());
        // Changing lunch must leave breakfast's moved alarm at 07:45.
        assertEquals(LocalTime.of(7, 45), mealAlarm(DateTimeValue.BREAKFAST));
    }

    @Test
    public void mealTimeAlarmReachesItsReceiverWhichPostsTheReminder() throws Exception {
        finishOnboarding();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The broadcast of a meal time's alarm, which carries the meal time's id.
        app.sendBroadcast(new Intent(app, MealTimeReminderReceiver.class).putExtra("MEAL_TIME_ID", (long) DateTimeValue.LUNCH.id));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The reminder is matched by its channel id rather than by a notification id.
        await(() -> Shadows.shadowOf(manager).getAllNotifications().stream().anyMatch(n -> "channel_entry_reminders".equals(n.getChannelId())));
        Notification reminder = Shadows.shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "channel_entry_reminders".equals(n.getChannelId())).findFirst().get();
        assertTrue(reminder.extras.getCharSequence(Notification.EXTRA_TITLE).toString().contains(DateTimeValue.LUNCH.getName(app)));
    }

    /** The time of day at which the meal's reminder alarm is set, or null when none is. */
    private LocalTime mealAlarm(DateTimeValue meal) {
        // Scans every scheduled alarm for one aimed at NewMealTimeReminderReceiver whose int
        // MEAL_TIME_ID extra equals meal.id; a missing extra reads as 0.
        for (ShadowAlarmManager.ScheduledAlarm alarm : Shadows.shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent intent = Shadows.shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent() != null && NewMealTimeReminderReceiver.class.getName().equals(intent.getComponent().getClassName())
                    && intent.getIntExtra("MEAL_TIME_ID", 0) == meal.id) {
                // Only the local time of day is kept, so an alarm set for tomorrow at 08:00 gives
                // 08:00.
                return Instant.ofEpochMilli(alarm.getTriggerAtMs()).atZone(ZoneId.systemDefault()).toLocalTime();
            }
        }
        return null;
    }

    /**
     * Sets up a 16 h fasting plan and starts a fast from the fasting screen; gives its end alarm.
     * The app is started again after the onboarding, so its modules start up as an onboarded app's.
     */
    private ShadowAlarmManager.ScheduledAlarm startFast() {
        finishOnboarding();
        // The registry is dropped and built again after the onboarding, so its modules start from
        // the onboarded state.
        Modules.instance = null;
        DordarenApplication.initialize(app);
        // A plan starting at 20:00 with a 16 h goal on all seven days, with the first flag true.
        Modules.get(FastingPresenter.class).saveFastNote(new FastingSchedule(LocalTime.of(20, 0), FastingGoal.GOAL_16_HOURS,
                0, EnumSet.allOf(DayOfWeek.class), true, false), "fasting_settings");
        // Calling the fasting view's showProgress is the step after which the end alarm is
        // awaited.
        Modules.get(FastingView.class).showProgress();
        return awaitAlarm(FastingEndReceiver.class);
    }

    /** Ends the onboarding the way its last page does, through the onboarding manager. */
    private void finishOnboarding() {
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        // A ClickHandler built with 3 and the onboarding activity is handed to the settings state.
        // Completion is judged only by the stored onboarding-finished flag.
        Modules.get(SettingsState.class).setClickHandler(new ClickHandler(3, onboarding));
        await(() -> Boolean.TRUE.equals(AppPreferences.read(AppPreferences.isOnboardingFinished)));
    }

    private ShadowAlarmManager.ScheduledAlarm awaitAlarm(Class<?> receiver) {
        // await returns nothing, so the alarm is looked up again once the condition holds.
        await(() -> findAlarm(receiver) != null);
        return findAlarm(receiver);
    }

    /** The scheduled alarm that broadcasts to the receiver, or null. */
    private ShadowAlarmManager.ScheduledAlarm findAlarm(Class<?> receiver) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : Shadows.shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            Intent intent = Shadows.shadowOf(alarm.operation).getSavedIntent();
            // Alarms whose intent has no component are skipped; the first one that names the
            // receiver is returned.
            if (intent.getComponent() != null && receiver.getName().equals(intent.getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    private Notification awaitNotification(int id) {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        await(() -> Shadows.shadowOf(manager).getNotification(id) != null);
        // Exactly one notification may exist in total, so an extra posting fails the test even
        // when the expected id is present.
        assertEquals(1, Shadows.shadowOf(manager).getAllNotifications().size());
        return Shadows.shadowOf(manager).getNotification(id);
    }

    /** Runs the main looper until the condition holds; the database answers on its own threads. */
    private static void await(BooleanSupplier condition) {
        // The condition is checked before each round, so one that already holds costs no idling.
        // The limit is 200 rounds of 25 ms, about 5 s plus idling time.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // await declares no checked exception, so an interrupt becomes a test failure.
                throw new AssertionError(e);
            }
        }
        // Runs the check one last time so that a condition still false after the last round fails
        // with this message.
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
