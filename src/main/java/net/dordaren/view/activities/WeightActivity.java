/*
 * Shows weight settings: reminders, current weight and an optional target weight, backed by a
 * WeightRepository and an EntriesRepository taken from Modules. onCreate wires the rows to
 * listeners that receive this activity and calls refreshState on the weight repository. onResume
 * rebuilds the reminder description, disables the current-weight row, starts a fetch handled by
 * CurrentWeightItemCallback and refreshes the target-weight section. Values from the number picker
 * arrive through onValuePicked and go to the repository; the target weight is first scaled by the
 * current weight unit's conversionFactor.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di2.Modules;
import core.app.data.model.ReminderTimeMode;
import net.dordaren.data.entities.WeightEntry;
import core.app.databinding.ActivityWeightBinding;
import core.app.modules.EntriesRepository;
import core.app.modules.WeightRepository;
import app.listeners.BaseBindingActivity;
import core.app.ui.activities.CurrentWeightClickListener;
import core.app.ui.activities.CurrentWeightItemCallback;
import core.app.ui.activities.TargetWeightCallback;
import core.app.ui.activities.TargetWeightClickListener;
import core.app.ui.activities.TargetWeightSwitchListener;
import core.app.ui.activities.WeightRemindersClickListener;
import core.app.ui.activities.WeightSavedCallback;
import core.app.ui.dialogs.NumberPickerDialog;
import core.app.ui.units.MeasureType;
import core.app.ui.units.MeasureUnitSystem;
import app.ui.state.NumberPickerState;
import app.util2.LocaleUtils;
import app.util2.DateFormats;

import java.time.LocalTime;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public class WeightActivity extends BaseBindingActivity implements NumberPickerDialog.Listener {
    /**
     * Assigned in onCreate; the source of the reminder, target-weight and weight-saving calls.
     */
    public WeightRepository weightRepository;
    /**
     * An EntriesRepository whose fetch is called with a callback on every resume and after each
     * target weight is picked.
     */
    public EntriesRepository reminderHelper;
    public NumberPickerState viewModel;

    public WeightEntry measureUnit;

    @Override
    public ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_weight, null, false);
        int missingId = R.id.header;
        HeaderView header = (HeaderView) root.findViewById(R.id.header);
        if (header != null) {
            missingId = R.id.item_current_weight;
            MenuItemView itemCurrentWeight = (MenuItemView) root.findViewById(R.id.item_current_weight);
            if (itemCurrentWeight != null) {
                missingId = R.id.item_reminders;
                MenuItemView itemReminders = (MenuItemView) root.findViewById(R.id.item_reminders);
                if (itemReminders != null) {
                    missingId = R.id.item_target_weight;
                    MenuItemView itemTargetWeight = (MenuItemView) root.findViewById(R.id.item_target_weight);
                    if (itemTargetWeight != null) {
                        missingId = R.id.switch_target_weight;
                        MenuItemView switchTargetWeight = (MenuItemView) root.findViewById(R.id.switch_target_weight);
                        if (switchTargetWeight != null) {
                            return new ActivityWeightBinding(
                                    (RelativeLayout) root,
                                    header,
                                    itemCurrentWeight,
                                    itemReminders,
                                    itemTargetWeight,
                                    switchTargetWeight
                            );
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

        weightRepository = Modules.get(WeightRepository.class);
        reminderHelper = Modules.get(EntriesRepository.class);
        viewModel = new ViewModelProvider(this).get(NumberPickerState.class);

        ((ActivityWeightBinding) binding).header.setBackClickListener(this::finish);
        ((ActivityWeightBinding) binding).itemReminders.setOnClickListener(new WeightRemindersClickListener(this));
        ((ActivityWeightBinding) binding).itemCurrentWeight.setOnClickListener(new CurrentWeightClickListener(this));
        ((ActivityWeightBinding) binding).itemTargetWeight.setOnClickListener(new TargetWeightClickListener(this));

        // Called once per creation, after the listeners are attached and before the first
        // onResume.
        weightRepository.refreshState();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reminder
        if (weightRepository.isReminderEnabled()) {
            // Read only when reminders are enabled. The description becomes the mode's name, a
            // comma and a space, then the time formatted by DateFormats for this context.
            ReminderTimeMode reminderTimeMode = weightRepository.getReminderTimeMode();
            LocalTime reminderTime = weightRepository.getReminderTime();

            ((ActivityWeightBinding) binding).itemReminders.setDescription(
                    getString(reminderTimeMode.nameResId) + ", " +
                            DateFormats.formatTime(this, reminderTime)
            );
        } else {
            ((ActivityWeightBinding) binding).itemReminders.setDescription(R.string.off);
        }

        ((ActivityWeightBinding) binding).itemCurrentWeight.setEnabled(false);

        // The current-weight row was disabled just before this fetch. CurrentWeightItemCallback
        // receives this activity, and nothing in this class re-enables the row.
        reminderHelper.fetch(new CurrentWeightItemCallback(this));

        // Runs on every resume, so the switch and the target row follow the repository state.
        updateTargetWeightView();
    }

    /**
     * setCheckedWithCallback runs on every update with a new TargetWeightSwitchListener. The
     * target row is shown only while the flag is on.
     */
    public final void updateTargetWeightView() {
        boolean isTargetWeightOn = weightRepository.isTargetWeightEnabled();

        ((ActivityWeightBinding) binding).switchTargetWeight.setCheckedWithCallback(isTargetWeightOn, new TargetWeightSwitchListener(this));
        if (isTargetWeightOn) {
            ((ActivityWeightBinding) binding).itemTargetWeight.setVisibility(View.VISIBLE);

            float targetWeight = weightRepository.getTargetWeight();

            // A stored target of exactly 0 is treated as unset and shows the enter-value prompt.
            // Any other value is formatted with the current unit system's weight unit and the app
            // locale.
            String targetWeightStr = targetWeight == 0 ? getString(R.string.enter_value) :
                    MeasureUnitSystem.getCurrent().getUnit(MeasureType.WEIGHT)
                            .format(this, LocaleUtils.getLocale(), targetWeight);
            ((ActivityWeightBinding) binding).itemTargetWeight.setDescription(targetWeightStr);
        } else {
            ((ActivityWeightBinding) binding).itemTargetWeight.setVisibility(View.GONE);
        }
    }

    @Override
    public void onValuePicked(float value, int requestCode, Object id) {
        // Request codes other than 217 and 218 are ignored.
        if (217 == requestCode) { // Weight
            // The weight goes to saveWeight as picked, with no conversionFactor applied, together
            // with this activity and a WeightSavedCallback.
            weightRepository.saveWeight(this, value, new WeightSavedCallback(this));
        } else if (218 == requestCode) { // Target weight
            // Unlike the weight branch, the target is multiplied by the weight unit's
            // conversionFactor before it is stored; for example, picking 70 stores 70 times that
            // factor.
            value *= MeasureUnitSystem.getCurrent().getUnit(MeasureType.WEIGHT).conversionFactor;
            weightRepository.setTargetWeight(value);

            // The fetch gets a TargetWeightCallback holding the converted value, and
            // updateTargetWeightView is called right after fetch returns.
            reminderHelper.fetch(new TargetWeightCallback(value));

            updateTargetWeightView();
        }
    }
}
