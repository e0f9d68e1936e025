/*
 * Drives three number pickers for choosing a time of day in 24-hour or 12-hour form. bind attaches
 * the change listeners and hides the pickers. updateView then sets ranges and values from a
 * TimeValue and shows the pickers, hiding AM/PM again in 24-hour mode. selectedTime reads the
 * pickers back into a LocalTime, and submit passes it to OnTimeSelected. bind must come before
 * updateView, which uses binding without a check.
 */
package app.ui4;

import android.annotation.SuppressLint;
import android.view.View;

import app.listeners.DrinkEditCallbacks;
import app.listeners.FormActionCallback;
import app.listeners.GoalSettingsCallbacks;

import java.time.LocalTime;
import java.time.temporal.ChronoField;

import ui.binding.TimePickerBinding;

public final class TimePickerAdapter extends BasePresenter<TimePickerBinding, TimePickerAdapter.TimeValue> {

    /**
     * Index 0 is AM and index 1 is PM, matching the AMPM_OF_DAY values the AM/PM picker holds.
     */
    public static final String[] AM_PM_VALUES = new String[] {"AM", "PM"};

    public final OnTimeSelected listener;
    public final String[] displayValues;

    /**
     * Builds the sixty minute labels once, so 5 becomes 05. The lint suppression covers
     * String.format using the default locale.
     */
    @SuppressLint("DefaultLocale")
    public TimePickerAdapter(OnTimeSelected listener) {
        this.listener = listener;

        // Cache minute labels
        displayValues = new String[60];
        for (int i = 0; i < 60; i++) {
            displayValues[i] = String.format("%02d", i);
        }
    }

    // ========================================
    // Rendering
    // ========================================

    public final void bind(TimePickerBinding binding) {
        this.binding = binding;

        binding.hoursPicker.setOnValueChangedListener(new GoalSettingsCallbacks(this));
        binding.minutesPicker.setOnValueChangedListener(new DrinkEditCallbacks(this));
        binding.amPmPicker.setOnValueChangedListener(new FormActionCallback(this));

        // The pickers stay hidden until updateView() has filled them, so no default values are seen.
        binding.hoursPicker.setVisibility(View.INVISIBLE);
        binding.minutesPicker.setVisibility(View.INVISIBLE);
        binding.amPmPicker.setVisibility(View.INVISIBLE);
    }

    public final void updateView(TimeValue data) {
        setData(data);

        // The 24-hour branch below hides the AM/PM picker again after this.
        binding.hoursPicker.setVisibility(View.VISIBLE);
        binding.minutesPicker.setVisibility(View.VISIBLE);
        binding.amPmPicker.setVisibility(View.VISIBLE);

        // Common minutes setup
        binding.minutesPicker.setMinValue(0);
        binding.minutesPicker.setMaxValue(59);

        // The 60 labels exactly cover the range 0 to 59. NumberPicker rejects a displayed-values
        // array shorter than its range, so the range is set before the labels.
        binding.minutesPicker.setDisplayedValues(displayValues);
        binding.minutesPicker.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        binding.minutesPicker.setValue(data.time.getMinute());

        // Different view setups for 24hrs / 12hrs
        if (data.is24Hour) {
            binding.hoursPicker.setMinValue(0);
            binding.hoursPicker.setMaxValue(23);
            binding.hoursPicker.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            binding.hoursPicker.setValue(data.time.getHour()); // 24-hour format

            // AM / PM
            binding.amPmPicker.setVisibility(View.GONE);
        } else {
            // Hours are from 1 - 12 in 12-hour format, HOUR_OF_AMPM is 0 - 11
            int hour12hValue = (data.time.get(ChronoField.HOUR_OF_AMPM) + 11) % 12 + 1;
            binding.hoursPicker.setMinValue(1);
            binding.hoursPicker.setMaxValue(12);
            binding.hoursPicker.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            binding.hoursPicker.setValue(hour12hValue);

            // AM / PM
            binding.amPmPicker.setMinValue(0);
            binding.amPmPicker.setMaxValue(1);
            binding.amPmPicker.setValue(data.time.get(ChronoField.AMPM_OF_DAY));
            binding.amPmPicker.setDisplayedValues(AM_PM_VALUES);
            binding.amPmPicker.setWrapSelectorWheel(false);
        }
    }

    // ========================================
    // Data access
    // ========================================

    public final LocalTime selectedTime() {
        // Returns null until both bind() and updateView() data are present.
        if (binding != null && data != null) {
            int minutes = binding.minutesPicker.getValue();
            if (data.is24Hour) {
                int hours = binding.hoursPicker.getValue();
                return LocalTime.of(hours, minutes);
            } else {
                int hour12h = binding.hoursPicker.getValue();
                // Maps a shown 12 back to 0, so HOUR_OF_AMPM stays within 0 to 11.
                hour12h = hour12h % 12; // Show 12 AM as 0
                int amOrPm = binding.amPmPicker.getValue();
                // Starts from now with seconds and nanos cleared, then replaces the half of day,
                // the hour and the minute, so only the picked values remain. Example: 12, 30 and
                // PM give hour 0 in PM, which is 12:30; 12, 30 and AM give 00:30.
                return LocalTime.now().withSecond(0).withNano(0)
                        .with(ChronoField.AMPM_OF_DAY, amOrPm)
                        .with(ChronoField.HOUR_OF_AMPM, hour12h)
                        .with(ChronoField.MINUTE_OF_HOUR, minutes);
            }
        } else {
            return null;
        }
    }

    // ========================================
    // User interactions
    // ========================================

    public final void submit() {
        // A null time means bind or the data is missing; that case is logged and the listener is
        // not called.
        LocalTime time = selectedTime();
        if (time != null) {
            listener.onTimeSelected(time);
        } else {
            com.google.gson.internal.ErrorLogger.log("Time is null. Should not happen!");
        }
    }

    // ========================================
    // Inner classes
    // ========================================

    public interface OnTimeSelected {
        void onTimeSelected(LocalTime time);
    }

    /**
     * The time to show, and whether to use the 24-hour layout instead of hours 1 to 12 with AM/PM.
     */
    public static final class TimeValue {

        public final LocalTime time;
        public final boolean is24Hour;

        public TimeValue(LocalTime time, boolean is24Hour) {
            this.time = time;
            this.is24Hour = is24Hour;
        }
    }
}
