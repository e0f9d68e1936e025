/*
 * Shows and edits the fasting settings: start time, goal hours, days, reminders, meal reminders
 * and a turn-off row, all read from the ReminderView that onCreate fetches from Modules. onCreate
 * wires each row to a listener object, and those listeners act on this activity. updateViews
 * copies the manager's current values into the rows. It runs on every resume and on every
 * onRefresh call, and the activity registers itself with the manager only between onResume and
 * onPause. The "SOURCE" extra is kept in the saved instance state so it outlives recreation.
 */
package net.dordaren.view.activities;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.callbacks.ReminderView;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import net.dordaren.view.custom_views.BackClickListener;

import app.listeners.ActionClickListener2;
import app.listeners.PinProtectedActivity;
import app.listeners.SettingsCallbacks;
import app.listeners.CallbackDispatcher;
import app.listeners.GoalCallbackHandler;

import java.time.LocalTime;

import app.ui.binding.ActivityFastingSettingsBinding;

import app.ui4.TimePickerPresenter;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

import app.util2.MenuItemStyler;
import app.util2.DateFormats;

import app.di2.Modules;

import app.ui.MenuClickListener;
import app.ui.ActivityClickListener;
import app.ui.GoalActionClickListener;

import anonymization.Refreshable;

public class FastingSettingsActivity extends PinProtectedActivity implements Refreshable {
  public static final int DEFAULT_VALUE;
  public ReminderView fastingManager;
  public TimePickerPresenter timePicker;
  public dialogs.AppDialog dialog;
  public String source;

  static {
    DEFAULT_VALUE = 0;
  }

  @Override
  public final void handleIntentExtras(Bundle extras) {
    source = extras.getString("SOURCE");
  }

  @Override
  public final void onScreenReady() {
    // A missing source is only logged; the screen still works without it.
    if (source == null) {
      com.google.gson.internal.ErrorLogger.log("Source is null. Should not happen!");
    }
  }

  @Override
  public final String getScreenName() {
    return "FastingSettingsActivity";
  }

  /**
   * Reads every value from fastingManager and pushes it into the views, so it is safe to call
   * repeatedly; onResume and onRefresh both rely on that.
   */
  public final void updateViews() {
    MenuItemStyler.colorMenuItems(((ActivityFastingSettingsBinding) binding).container);
    MenuItemStyler.addBottomDividers(((ActivityFastingSettingsBinding) binding).container);
    ((ActivityFastingSettingsBinding) binding).itemTurnOff.setIcon(0);

    // The same start time feeds both the picker state and the start row's description, so the two
    // cannot show different times.
    LocalTime selectedTime = fastingManager.getStartTime();

    timePicker.bind(new TimePickerPresenter.TimePickerState(
        getString(R.string.select_time),
        selectedTime
    ));

    ((ActivityFastingSettingsBinding) binding).itemStart.setDescription(DateFormats.formatTime(this, selectedTime));

    // goalHours is both the plural selector and the format argument, so 1 and 16 pick different
    // plural forms while each shows its own number.
    int goalHours = fastingManager.getGoalHours();
    ((ActivityFastingSettingsBinding) binding).itemGoal.setDescription(
        getResources().getQuantityString(R.plurals.hours, goalHours, Integer.valueOf(goalHours)));

    ((ActivityFastingSettingsBinding) binding).itemDays.setDescription(fastingManager.getDaysSummary(this));

    boolean remindersEnabled = fastingManager.isRemindersEnabled();
    MenuItemView remindersItem = ((ActivityFastingSettingsBinding) binding).itemReminders;
    // The switch is touched only when it disagrees with the stored flag, so a refresh that finds
    // nothing changed leaves the switch alone.
    if (remindersItem.binding.toggleSwitch.isChecked() != remindersEnabled) {
      remindersItem.setChecked(remindersEnabled);
    }

    // Here the checked state mirrors isMealRemindersMuted, so a checked switch means muted. The
    // two branches below bring the switch in line with that flag in either direction.
    boolean mealReminders = fastingManager.isMealRemindersMuted();
    MenuItemView mealRemindersItem = ((ActivityFastingSettingsBinding) binding).itemMealReminders;
    if (mealRemindersItem.binding.toggleSwitch.isChecked() && !mealReminders) {
      mealRemindersItem.setChecked(false);
      // The return only ends the method early; the second branch can't also match once the first
      // has run.
      return;
    }
    if (!mealRemindersItem.binding.toggleSwitch.isChecked() && mealReminders) {
      mealRemindersItem.setChecked(true);
    }
  }

  @Override
  public final void onRefresh() {
    updateViews();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The manager must exist before the listeners and the initial checked states below use it, and
    // before onResume calls updateViews.
    fastingManager = Modules.get(ReminderView.class);

    timePicker = new TimePickerPresenter(this, "start_time", new GoalCallbackHandler(1, this));

    ActivityFastingSettingsBinding fastingBinding = (ActivityFastingSettingsBinding) binding;
    fastingBinding.header.setBackClickListener(new BackClickListener(2, this));
    fastingBinding.itemStart.setOnClickListener(new MenuClickListener(4, this));
    fastingBinding.itemGoal.setOnClickListener(new ActionClickListener2(2, this));
    fastingBinding.itemDays.setOnClickListener(new ActivityClickListener(3, this));
    fastingBinding.itemReminders.setCheckable(true);
    // Both switches start from the manager's stored flags, and each gets its own callback object
    // for later changes.
    fastingBinding.itemReminders.setCheckedWithCallback(fastingManager.isRemindersEnabled(), new SettingsCallbacks(this));
    fastingBinding.itemMealReminders.setCheckable(true);
    fastingBinding.itemMealReminders.setCheckedWithCallback(fastingManager.isMealRemindersMuted(),
        new CallbackDispatcher(0, this));
    fastingBinding.itemTurnOff.setOnClickListener(new GoalActionClickListener(2, this));
  }

  @Override
  public final void onPause() {
    // Unregistering in onPause pairs with register in onResume, so refreshes reach this activity
    // only while it is in the foreground.
    fastingManager.unregister(this);

    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Views are brought up to date before registering, so the first callback after resume starts
    // from current values.
    updateViews();

    fastingManager.register(this);
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    // Puts source back under the same "SOURCE" key that handleIntentExtras reads.
    outState.putString("SOURCE", source);
    super.onSaveInstanceState(outState);
  }

  @Override
  public final void onStop() {
    // A dialog left showing is dismissed on stop; the field is null until a dialog is assigned.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }

    super.onStop();
  }

  @Override
  public final ViewBinding createBinding() {
    // Before each lookup, missingId is set to the view about to be searched. The exception then
    // names the first view not found in the order container, header, item_days, item_goal,
    // item_meal_reminders, item_reminders, item_start, item_turn_off. If item_goal is absent, for
    // example, the message carries its resource name.
    View view = getLayoutInflater().inflate(R.layout.activity_fasting_settings, null, false);
    int missingId = R.id.container;
    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
    if (container != null) {
      missingId = R.id.header;
      HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
      if (header != null) {
        missingId = R.id.item_days;
        MenuItemView itemDays = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_days);
        if (itemDays != null) {
          missingId = R.id.item_goal;
          MenuItemView itemGoal = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_goal);
          if (itemGoal != null) {
            missingId = R.id.item_meal_reminders;
            MenuItemView itemMealReminders = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_meal_reminders);
            if (itemMealReminders != null) {
              missingId = R.id.item_reminders;
              MenuItemView itemReminders = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_reminders);
              if (itemReminders != null) {
                missingId = R.id.item_start;
                MenuItemView itemStart = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_start);
                if (itemStart != null) {
                  missingId = R.id.item_turn_off;
                  MenuItemView itemTurnOff = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_turn_off);
                  if (itemTurnOff != null) {
                    return new ActivityFastingSettingsBinding((LinearLayout) view, container, header, itemDays,
                        itemGoal, itemMealReminders, itemReminders, itemStart, itemTurnOff);
                  }
                }
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
