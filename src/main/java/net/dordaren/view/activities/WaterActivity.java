/*
 * Shows and edits water tracking settings: an on/off switch, reminders, cup size and daily goal,
 * all read and written through a WaterRepository taken from Modules. onCreate wires the rows to
 * listeners that receive this activity and picks step, limit and rounding values from the stored
 * measure unit. onResume calls updateViews, which refreshes the row descriptions and shows or
 * hides rows by the tracking flag. Values chosen in a number picker come back through
 * onValuePicked, which scales them by the unit's conversionFactor, saves a new WaterSettings and
 * refreshes the views.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.analytics.ErrorReporter;

import app.di2.Modules;
import core.app.data.model.WaterSettings;
import core.app.databinding.ActivityWaterBinding;
import core.app.modules.WaterRepository;
import app.listeners.BaseBindingActivity;
import core.app.ui.activities.CupSizeClickListener;
import core.app.ui.activities.DailyGoalClickListener;
import core.app.ui.activities.WaterRemindersClickListener;
import core.app.ui.activities.WaterTrackingSwitchListener;
import core.app.ui.dialogs.NumberPickerDialog;
import core.app.ui.units.MeasureUnit;
import app.ui.state.NumberPickerState;
import app.util2.LocaleUtils;

import net.dordaren.R;
import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public class WaterActivity extends BaseBindingActivity implements NumberPickerDialog.Listener {
    /**
     * Assigned in onCreate. Every read of settings, flags and reminder mode goes through it, so it
     * must be set before updateViews runs from onResume.
     */
    public WaterRepository waterRepository;
    /**
     * Obtained through ViewModelProvider scoped to this activity, so the same NumberPickerState
     * instance survives configuration changes.
     */
    public NumberPickerState viewModel;

    /**
     * This field and the five below are set in onCreate from the stored measure unit. If the unit
     * is neither milliliters nor one of the two ounce units, they keep their defaults of 0.
     */
    public int cupSizeStep;
    public int dailyGoalMax;
    public int dailyGoalStep;

    public int cupSizeMin;
    public int cupSizeMax;
    public int cupSizeRounding;

    @Override
    public ViewBinding createBinding() {
        // Same fail-fast pattern: missingId tracks the next lookup, so the exception names the
        // first absent view.
        View root = getLayoutInflater().inflate(R.layout.activity_water, null, false);
        int missingId = R.id.header;
        HeaderView header = (HeaderView) root.findViewById(R.id.header);
        if (header != null) {
            missingId = R.id.item_cup_size;
            MenuItemView itemCupSize = (MenuItemView) root.findViewById(R.id.item_cup_size);
            if (itemCupSize != null) {
                missingId = R.id.item_daily_goal;
                MenuItemView itemDailyGoal = (MenuItemView) root.findViewById(R.id.item_daily_goal);
                if (itemDailyGoal != null) {
                    missingId = R.id.item_reminders;
                    MenuItemView itemReminders = (MenuItemView) root.findViewById(R.id.item_reminders);
                    if (itemReminders != null) {
                        missingId = R.id.layout_empty;
                        EmptyPlaceholderView layoutEmpty = (EmptyPlaceholderView) root.findViewById(R.id.layout_empty);
                        if (layoutEmpty != null) {
                            missingId = R.id.switch_tracking;
                            MenuItemView switchTracking = (MenuItemView) root.findViewById(R.id.switch_tracking);
                            if (switchTracking != null) {
                                // The argument order must match the binding constructor.
                                // itemCupSize, itemDailyGoal, itemReminders and switchTracking
                                // share the MenuItemView type, so a swap would compile but bind
                                // the wrong rows.
                                return new ActivityWaterBinding(
                                        (RelativeLayout) root,
                                        header,
                                        itemCupSize,
                                        itemDailyGoal,
                                        itemReminders,
                                        layoutEmpty,
                                        switchTracking
                                );
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched after super.onCreate and before any listener or updateViews call that reads it.
        waterRepository = Modules.get(WaterRepository.class);
        viewModel = new ViewModelProvider(this).get(NumberPickerState.class);

        ((ActivityWaterBinding) binding).header.setBackClickListener(this::finish);

        ((ActivityWaterBinding) binding).switchTracking.setCheckedWithCallback(waterRepository.isTrackingEnabled(), new WaterTrackingSwitchListener(this));
        ((ActivityWaterBinding) binding).itemReminders.setOnClickListener(new WaterRemindersClickListener(this));
        ((ActivityWaterBinding) binding).itemCupSize.setOnClickListener(new CupSizeClickListener(this));
        ((ActivityWaterBinding) binding).itemDailyGoal.setOnClickListener(new DailyGoalClickListener(this));

        // Milliliters give a cup step of 100, a goal maximum of 3000 and a goal step of 50. Either
        // ounce unit gives 3, 100 and 1.
        MeasureUnit currentMeasureUnit = getWaterSettings().getMeasureUnit();
        if (MeasureUnit.MILLILITER.equals(currentMeasureUnit)) {
            cupSizeStep = 100;
            dailyGoalMax = 3000;
            dailyGoalStep = 50;
        } else if (MeasureUnit.UK_OUNCE.equals(currentMeasureUnit) || MeasureUnit.US_OUNCE.equals(currentMeasureUnit)) {
            cupSizeStep = 3;
            dailyGoalMax = 100;
            dailyGoalStep = 1;
        } else {
            // An unsupported unit is only reported, not rejected. The fields keep their earlier
            // values, which are 0 on a fresh activity.
            ErrorReporter.log("Unsupported measure unit found!");
        }

        // The unit is read again for the second table: milliliters give a minimum of 1000, a
        // maximum of 5000 and rounding of 100; the ounce units give 30, 150 and 5.
        MeasureUnit measureUnit = getWaterSettings().getMeasureUnit();
        if (MeasureUnit.MILLILITER.equals(measureUnit)) {
            cupSizeMin = 1000;
            cupSizeMax = 5000;
            cupSizeRounding = 100;
        } else if (MeasureUnit.UK_OUNCE.equals(measureUnit) || MeasureUnit.US_OUNCE.equals(measureUnit)) {
            cupSizeMin = 30;
            cupSizeMax = 150;
            cupSizeRounding = 5;
        } else {
            ErrorReporter.log("Unsupported measure unit found!");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so settings changed while the activity was paused are shown again
        // on return.
        updateViews();
    }

    /**
     * The reminder, cup size and daily goal rows are visible only while tracking is on. The empty
     * placeholder uses the opposite rule, so exactly one of the two states is on screen. With
     * reminders off, the reminder description falls back to the "off" string.
     */
    public final void updateViews() {
        boolean isWaterTrakingOn = waterRepository.isTrackingEnabled();

        ((ActivityWaterBinding) binding).layoutEmpty.setVisibility(isWaterTrakingOn ? View.GONE : View.VISIBLE);
        ((ActivityWaterBinding) binding).itemReminders.setDescription(
                waterRepository.isReminderEnabled() ?
                        waterRepository.getReminderTimeMode().nameResId :
                        R.string.off
        );
        ((ActivityWaterBinding) binding).itemReminders.setVisibility(isWaterTrakingOn ? View.VISIBLE : View.GONE);

        // Settings are fetched afresh for each row, so each description reflects the repository at
        // that call. The value is formatted in the stored unit with the app locale.
        WaterSettings cupSizeSettings = getWaterSettings();
        ((ActivityWaterBinding) binding).itemCupSize.setDescription(
                cupSizeSettings.getMeasureUnit().format(
                        this,
                        LocaleUtils.getLocale(),
                        cupSizeSettings.cupSize
                )
        );
        ((ActivityWaterBinding) binding).itemCupSize.setVisibility(isWaterTrakingOn ? View.VISIBLE : View.GONE);

        WaterSettings dailyGoalSettings = getWaterSettings();
        ((ActivityWaterBinding) binding).itemDailyGoal.setDescription(
                dailyGoalSettings.getMeasureUnit().format(
                        this,
                        LocaleUtils.getLocale(),
                        dailyGoalSettings.dailyGoal
                )
        );
        ((ActivityWaterBinding) binding).itemDailyGoal.setVisibility(isWaterTrakingOn ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onValuePicked(float value, int requestCode, Object id) {
        if (212 == requestCode) { // Cup size
            ErrorReporter.logEvent("water_cup_size_changed");

            // The picked number is multiplied by the unit's conversionFactor before saving; for
            // example, a picked 3 with factor f is stored as 3 times f.
            value *= getWaterSettings().getMeasureUnit().conversionFactor;

            // The new WaterSettings keeps the daily goal read back from the repository, so only
            // the cup size changes; updateViews then shows the saved value.
            waterRepository.saveWaterSettings(new WaterSettings(value, getWaterSettings().dailyGoal));
            updateViews();
        } else if (213 == requestCode) { // Daily goal
            ErrorReporter.logEvent("water_daily_goal_changed");

            value *= getWaterSettings().getMeasureUnit().conversionFactor;

            // Mirrors the cup-size branch: the current cup size is kept and only the goal is
            // replaced. Any other request code is ignored.
            waterRepository.saveWaterSettings(new WaterSettings(getWaterSettings().cupSize, value));
            updateViews();
        }
    }

    /**
     * Asks the repository on every call and keeps no copy, so callers always see the latest saved
     * settings.
     */
    public final WaterSettings getWaterSettings() {
        return waterRepository.getWaterSettings();
    }
}
