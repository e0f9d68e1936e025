/*
 * Debug screen for showing the app's notifications on demand. onCreate fetches the time settings,
 * day-entry store and reminder settings from the module registry. It then attaches a click
 * listener to the header and to each of the fifteen menu items that createBinding resolves from
 * the layout. Two helper methods each build a DayEntry with id 0, empty collections and a null
 * slot, and pass it to NotificationHelper. One sends it as a daily summary timed now, the other as
 * a streak-lost notice timed at yesterday's reminder time. Both read the credits flag at call time
 * and pass it along.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.ui.ActivityClickListener;
import app.ui.GoalActionClickListener;
import app.ui.NavigationClickListener;
import app.ui.OnboardingNavClickListener;
import app.ui.ReminderClickListener;
import app.ui.SettingsClickListener;
import camera.control.CallbackAdapter;
import ui.binding.MenuListBinding4;
import app.dashboard.CreditsController;
import app.di2.Modules;
import app.core2.DayEntryStore;
import app.core2.ReminderSettingsView2;
import app.core2.TimeSettings;
import app.listeners.ActionClickListener2;
import app.listeners.ActivityClickListener3;
import app.listeners.MainClickListener;
import app.listeners.MenuClickListener;
import app.listeners.MiscClickHandler;
import app.listeners.MoreMenuClickListener;
import app.listeners.PinProtectedActivity;
import app.listeners.SectionClickHandler;
import app.util2.MenuItemStyler;
import app.util2.NotificationHelper;
import app.ui.binding.UtilsHelper;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public class DebugNotificationsActivity extends PinProtectedActivity {

  public static final int DEFAULT_VALUE = 0;
  public TimeSettings dayEntryManager;
  public DayEntryStore notificationStats;
  public ReminderSettingsView2 reminderSettings;

  /**
   * Builds a DayEntry stamped with the current moment and shows it as a daily summary
   * notification.
   */
  public final void showTodayNotification() {
    // The flag is read anew on each call, so toggling credits between taps changes what the next
    // notification receives.
    boolean creditsOptin = Modules.get(CreditsController.class).isCreditsEnabled();
    // The time settings are disabled before the notification is built, and this method does not
    // turn them back on, so the change persists after the call.
    dayEntryManager.setEnabled(false);
    // Both timestamps are the current time in the system zone, read a few instants apart.
    // Converting LocalDateTime.now through atZone gives the same offset-based moment as
    // OffsetDateTime.now, apart from that gap.
    OffsetDateTime localDateTime = LocalDateTime.now().atZone(ZoneId.systemDefault()).toOffsetDateTime();
    OffsetDateTime offset2 = OffsetDateTime.now(ZoneId.systemDefault());
    // Fresh empty collections are created on every call, so no state carries over from one test
    // notification to the next.
    HashSet hashSet = new HashSet();
    ArrayList arrayList = new ArrayList();
    ArrayList arrayList2 = new ArrayList();
    // Id 0 and empty collections keep the entry free of real data. Compared with the streak-lost
    // entry, only the timestamps, the boolean after the set and the numeric literal differ.
    DayEntry dayEntry = new DayEntry(0L, localDateTime, offset2, hashSet, false, arrayList, null, arrayList2, 1.0f, false);
    NotificationHelper.showDailySummaryNotification(this, dayEntry, creditsOptin);
  }

  /**
   * Builds a DayEntry dated yesterday at the reminder time and shows it as a streak-lost
   * notification, leaving the time settings untouched.
   */
  public final void showYesterdayNotification() {
    boolean creditsEnabled = Modules.get(CreditsController.class).isCreditsEnabled();
    // Date and time are combined before any zone is applied. For example, with a reminder time of
    // 20:00, the first timestamp is yesterday at 20:00 in the system zone.
    LocalDateTime dateTime = LocalDateTime.of(LocalDate.now().minusDays(1L), reminderSettings.getTime());
    OffsetDateTime creationTime = dateTime.atZone(ZoneId.systemDefault()).toOffsetDateTime();
    // The second timestamp is the current moment, so the entry spans from yesterday's reminder
    // time up to now.
    OffsetDateTime now = OffsetDateTime.now(ZoneId.systemDefault());
    // Passes true for the boolean after the set, where the daily summary entry passes false.
    DayEntry dayEntry = new DayEntry(0L, creationTime, now, new HashSet(), true, new ArrayList(), null, new ArrayList(), 1, false);
    NotificationHelper.showStreakLostNotification(this, dayEntry, creditsEnabled);
  }

  @Override
  public final String getScreenName() {
    return "DebugNotificationsActivity";
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // All three lookups happen before any listener is attached, so handlers that call back into
    // the helper methods find dayEntryManager and reminderSettings set.
    dayEntryManager = Modules.get(TimeSettings.class);
    notificationStats = Modules.get(DayEntryStore.class);
    reminderSettings = Modules.get(ReminderSettingsView2.class);

    ((MenuListBinding4) binding).header.setBackClickListener(new CallbackAdapter(2, this));

    ((MenuListBinding4) binding).menuItem1.setOnClickListener(new OnboardingNavClickListener(1, this));
    ((MenuListBinding4) binding).menuItem4.setOnClickListener(new app.ui.ActionClickListener2(1, this));
    ((MenuListBinding4) binding).menuItem5.setOnClickListener(new NavigationClickListener(2, this));
    ((MenuListBinding4) binding).menuItem6.setOnClickListener(new ActivityClickListener3(1, this));
    ((MenuListBinding4) binding).menuItem7.setOnClickListener(new MoreMenuClickListener(1, this));
    ((MenuListBinding4) binding).menuItem8.setOnClickListener(new SectionClickHandler(0, this));
    ((MenuListBinding4) binding).menuItem10.setOnClickListener(new MenuClickListener(2, this));
    ((MenuListBinding4) binding).menuItem11.setOnClickListener(new MiscClickHandler(1, this));
    ((MenuListBinding4) binding).menuItem12.setOnClickListener(new MainClickListener(1, this));
    ((MenuListBinding4) binding).menuItem13.setOnClickListener(new app.ui.MenuClickListener(3, this));
    ((MenuListBinding4) binding).menuItem15.setOnClickListener(new ActionClickListener2(1, this));
    ((MenuListBinding4) binding).menuItem2.setOnClickListener(new ActivityClickListener(2, this));
    ((MenuListBinding4) binding).menuItem3.setOnClickListener(new SettingsClickListener(2, this));
    ((MenuListBinding4) binding).menuItem14.setOnClickListener(new ReminderClickListener(1, this));
    ((MenuListBinding4) binding).menuItem9.setOnClickListener(new GoalActionClickListener(1,this));

    // Every one of the fifteen menu items received a listener above, each built from this activity
    // and a small integer. menuItem4 and menuItem15 use two different classes both named
    // ActionClickListener2, from app.ui and app.listeners. menuItem10 and menuItem13 do the same
    // with MenuClickListener, so the package qualifier decides which class handles a tap.
    MenuItemStyler.addBottomDividers(((MenuListBinding4) binding).list);
  }

  @Override
  public final ViewBinding createBinding() {
    // Inflated with no parent and not attached; the root must be a LinearLayout for the cast in
    // the return.
    View rootView = getLayoutInflater().inflate(R.layout.activity_debug_notifications, null, false);
    // viewId tracks the ID of the lookup in progress and moves forward after each success, so a
    // failure names the first missing view in the order checked here.
    int viewId = R.id.container;
    // The view with ID container is stored in the binding as list, and onCreate adds the dividers
    // to it.
    LinearLayout list = UtilsHelper.findViewByIdRecursive(rootView, R.id.container);
    if (list != null) {
      viewId = R.id.header;
      HeaderView header = UtilsHelper.findViewByIdRecursive(rootView, R.id.header);
      if (header != null) {
        viewId = R.id.item_all_notifications;
        MenuItemView itemAllNotifications = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_all_notifications);
        if (itemAllNotifications != null) {
          viewId = R.id.item_auto_backup_failed;
          MenuItemView itemAutoBackupFailed = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_auto_backup_failed);
          if (itemAutoBackupFailed != null) {
            viewId = R.id.item_backup_log_in_required;
            MenuItemView itemBackupLogInRequired = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_backup_log_in_required);
            if (itemBackupLogInRequired != null) {
              viewId = R.id.item_fasting_end;
              MenuItemView itemFastingEnd = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_fasting_end);
              if (itemFastingEnd != null) {
                viewId = R.id.item_fasting_progress_v1;
                MenuItemView itemFastingProgressV1 = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_fasting_progress_v1);
                if (itemFastingProgressV1 != null) {
                  viewId = R.id.item_fasting_progress_v2;
                  MenuItemView itemFastingProgressV2 = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_fasting_progress_v2);
                  if (itemFastingProgressV2 != null) {
                    viewId = R.id.item_fasting_start;
                    MenuItemView itemFastingStart = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_fasting_start);
                    if (itemFastingStart != null) {
                      viewId = R.id.item_meal_time_notifications;
                      MenuItemView itemMealTimeNotifications = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_meal_time_notifications);
                      if (itemMealTimeNotifications != null) {
                        viewId = R.id.item_monthly_report_notification;
                        MenuItemView itemMonthlyReportNotification = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_monthly_report_notification);
                        if (itemMonthlyReportNotification != null) {
                          viewId = R.id.item_once_a_day_notification;
                          MenuItemView itemOnceADayNotification = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_once_a_day_notification);
                          if (itemOnceADayNotification != null) {
                            viewId = R.id.item_streak_lost_notification;
                            MenuItemView itemStreakLostNotification = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_streak_lost_notification);
                            if (itemStreakLostNotification != null) {
                              viewId = R.id.item_trial_reminder;
                              MenuItemView itemTrialReminder = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_trial_reminder);
                              if (itemTrialReminder != null) {
                                viewId = R.id.item_water_notification;
                                MenuItemView itemWaterNotification = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_water_notification);
                                if (itemWaterNotification != null) {
                                  viewId = R.id.item_weekly_report_notification;
                                  MenuItemView itemWeeklyReportNotification = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_weekly_report_notification);
                                  if (itemWeeklyReportNotification != null) {
                                    viewId = R.id.item_weight_notification;
                                    MenuItemView itemWeightNotification = UtilsHelper.findViewByIdRecursive(rootView, R.id.item_weight_notification);
                                    if (itemWeightNotification != null) {
                                      // Reached only after all seventeen lookups succeed. The
                                      // fifteen menu items are passed in the same order they were
                                      // checked, and that order sets which menuItem field each one
                                      // becomes.
                                      return new MenuListBinding4((LinearLayout) rootView, list, header, itemAllNotifications, itemAutoBackupFailed, itemBackupLogInRequired, itemFastingEnd, itemFastingProgressV1, itemFastingProgressV2, itemFastingStart, itemMealTimeNotifications, itemMonthlyReportNotification, itemOnceADayNotification, itemStreakLostNotification, itemTrialReminder, itemWaterNotification, itemWeeklyReportNotification, itemWeightNotification);
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Only a missing view leads here; the NullPointerException message carries the resource name
    // of the ID that failed.
    String missingId = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
