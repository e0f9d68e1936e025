/*
 * Lets the user pick the app's color mode from a checkable list and, for the scheduled mode, set
 * the times of day when light and dark mode begin. The pending choice is kept in originalColorMode
 * and changedColorMode, filled from the extras given to handleIntentExtras and written back in
 * onSaveInstanceState, and onScreenReady falls back to the original when no change was passed.
 * onSelected updates the pending choice and toggles the overlay over the time pickers.
 * onTimeSelected writes picked times straight to AppPreferences as milliseconds of the day. On
 * back, the result intent carries the new mode only when it differs from the original.
 */
package net.dordaren.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ui.binding.FrameTextBinding;
import ui.binding.HeaderLayoutBinding;

import app.di2.AppPreferences;

import java.time.LocalTime;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.analytics.ErrorReporter;

import app.model2.AppThemeMode;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;

import app.navigation.TimePickerSheet;

import app.listeners.PinProtectedActivity;

import app.store.DateTimeValue;

import app.util2.DateFormats;

import app.ui.state.LegacyTimeState;

import app.ui4.CheckableGroup;

public class ColorModeActivity extends PinProtectedActivity implements CheckableGroup.SelectionListener, TimePickerSheet.OnTimeSelectedListener {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Request codes tell onTimeSelected which label and preference a TimePickerSheet result
     * belongs to.
     */
    private static final int REQUEST_CODE_LIGHT_MODE = 1007;
    private static final int REQUEST_CODE_DARK_MODE = 1008;
    /**
     * Mode the caller passed in; onScreenReady finishes the screen when it is null, and
     * onBackPressed compares against it.
     */
    public AppThemeMode originalColorMode;
    /**
     * Pending choice; null until set from extras, by onScreenReady or by onSelected.
     */
    public AppThemeMode changedColorMode;
    public LegacyTimeState viewModel;
    /**
     * Null until onCreate binds the picker layout; onSelected and onTimeSelected dereference it
     * without a check.
     */
    public FrameTextBinding pickerBinding;

    @Override
    public final ViewBinding createBinding() {
        // Each required child is looked up in turn, and missingId is moved forward before each
        // lookup so the exception names the first view not found.
        View view = getLayoutInflater().inflate(R.layout.activity_color_mode, null, false);
        int missingId = R.id.container_color_modes;
        LinearLayout container = ViewBindings.findChildViewById(view, R.id.container_color_modes);
        if (container != null) {
            missingId = R.id.header;
            HeaderView header = ViewBindings.findChildViewById(view, R.id.header);
            if (header != null) {
                return new HeaderLayoutBinding((RelativeLayout) view, container, header);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("COLOR_MODE_ORIGINAL", originalColorMode);
        outState.putSerializable("COLOR_MODE_CHANGED", changedColorMode);
    }

    @Override
    public final String getScreenName() {
        return "ColorModeActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(LegacyTimeState.class);

        ArrayList<CheckableGroup.CheckableItem<AppThemeMode>> options = new ArrayList<>();
        for (AppThemeMode colorMode : AppThemeMode.getAvailable()) {
            String colorModeName = getString(colorMode.labelRes);
            // An item is checked only if changedColorMode already equals it when onCreate runs; a
            // null changedColorMode leaves every option unchecked.
            boolean checked = colorMode.equals(changedColorMode);
            options.add(new CheckableGroup.CheckableItem(colorModeName, checked, colorMode));
        }

        CheckableGroup<AppThemeMode> radiosGroup = new CheckableGroup<>(options);
        radiosGroup.listeners.add(this);
        radiosGroup.showDividers = false;
        // The options are rendered before the picker layout is added, so addView appends the
        // pickers after them in the same container.
        radiosGroup.render(((HeaderLayoutBinding) binding).container);

        View timePickers = getLayoutInflater().inflate(R.layout.layout_scheduled_color_mode_picker, null, false);
        // Bind the scheduled picker layout; a missing child view ends in the exception below
        int missingId = R.id.time_dark;
        TextView timeDark = ViewBindings.findChildViewById(timePickers, R.id.time_dark);
        if (timeDark != null) {
            missingId = R.id.time_light;
            TextView timeLight = ViewBindings.findChildViewById(timePickers, R.id.time_light);
            if (timeLight != null) {
                missingId = R.id.time_picker_dark;
                LinearLayout pickerDark = ViewBindings.findChildViewById(timePickers, R.id.time_picker_dark);
                if (pickerDark != null) {
                    missingId = R.id.time_picker_light;
                    LinearLayout pickerLight = ViewBindings.findChildViewById(timePickers, R.id.time_picker_light);
                    if (pickerLight != null) {
                        missingId = R.id.time_pickers_overlay;
                        FrameLayout overlay = ViewBindings.findChildViewById(timePickers, R.id.time_pickers_overlay);
                        if (overlay != null) {
                            FrameLayout root = (FrameLayout) timePickers;
                            pickerBinding = new FrameTextBinding(root, timeDark, timeLight, pickerDark, pickerLight, overlay);
                            ((HeaderLayoutBinding) binding).container.addView(root);

                            AppThemeMode selectedType = radiosGroup.getSelected();
                            // The overlay is shown over the pickers for every mode except
                            // SCHEDULED, and removed when SCHEDULED is the initial selection.
                            pickerBinding.overlay.setVisibility(AppThemeMode.SCHEDULED.equals(selectedType) ? View.GONE : View.VISIBLE);

                            pickerBinding.layout1.setOnClickListener(v -> {
                                // The displayed label is parsed back so the sheet opens at the
                                // shown time; this relies on parseTime reading what formatTime
                                // wrote.
                                LocalTime time = DateFormats.parseTime(pickerBinding.label1.getText().toString());
                                // layout1 and label1 belong to the dark-mode start, so this sheet
                                // reports back with REQUEST_CODE_DARK_MODE.
                                TimePickerSheet timePickerBottomSheet = TimePickerSheet.Companion.build(time, false, REQUEST_CODE_DARK_MODE, null);
                                timePickerBottomSheet.show(getSupportFragmentManager(), "TimePickerBottomSheet");
                            });

                            pickerBinding.layout2.setOnClickListener(v -> {
                                LocalTime time = DateFormats.parseTime(pickerBinding.label2.getText().toString());
                                TimePickerSheet timePickerBottomSheet = TimePickerSheet.Companion.build(time, false, REQUEST_CODE_LIGHT_MODE, null);
                                timePickerBottomSheet.show(getSupportFragmentManager(), "TimePickerBottomSheet");
                            });

                            int lightModeStartDayOffset = AppPreferences.read(AppPreferences.colorModeScheduledLightModeStart);
                            // The preference holds milliseconds since midnight, truncated to whole
                            // seconds here; for example 79,200,000 ms becomes 79,200 s, which is
                            // 22:00. A stored value outside one day makes ofSecondOfDay throw.
                            LocalTime lightModeStart = LocalTime.ofSecondOfDay(TimeUnit.MILLISECONDS.toSeconds(lightModeStartDayOffset));
                            pickerBinding.label2.setText(DateFormats.formatTime(this, lightModeStart));

                            int darkModeStartDayOffset = AppPreferences.read(AppPreferences.colorModeScheduledDarkModeStart);
                            LocalTime darkModeStart = LocalTime.ofSecondOfDay(TimeUnit.MILLISECONDS.toSeconds(darkModeStartDayOffset));
                            pickerBinding.label1.setText(DateFormats.formatTime(this, darkModeStart));

                            ((HeaderLayoutBinding) binding).header.setBackClickListener(this::onBackPressed);
                            // Reaching this return skips the throw below, which runs only when one
                            // of the picker views was not found.
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = timePickers.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void handleIntentExtras(Bundle extras) {
        // An absent extra casts to null; a missing original is handled in onScreenReady.
        originalColorMode = (AppThemeMode) extras.getSerializable("COLOR_MODE_ORIGINAL");
        changedColorMode = (AppThemeMode) extras.getSerializable("COLOR_MODE_CHANGED");
    }

    @Override
    public final void onScreenReady() {
        // Without an original mode the screen cannot decide what changed, so the problem is
        // reported and the activity closes.
        if (null == originalColorMode) {
            ErrorReporter.report(new RuntimeException("Original color mode is not defined!"));
            finish();
            return;
        }

        if (null == changedColorMode) {
            changedColorMode = originalColorMode;
        }
    }

    @Override
    public final void onBackPressed() {
        Intent resultIntent = new Intent();
        // Example: original SCHEDULED and changed SCHEDULED sends an empty intent, while any other
        // change adds the extra; RESULT_OK is set either way.
        if (null != changedColorMode && !changedColorMode.equals(originalColorMode)) {
            resultIntent.putExtra("COLOR_MODE_CHANGED", changedColorMode);
        }
        setResult(Activity.RESULT_OK, resultIntent);
        super.onBackPressed();
    }

    @Override
    public final void onSelected(Object type) {
        // The cast holds because every item built in onCreate carries an AppThemeMode.
        changedColorMode = (AppThemeMode) type;
        pickerBinding.overlay.setVisibility(AppThemeMode.SCHEDULED.equals(changedColorMode) ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onTimeSelected(LocalTime time, int requestCode, DateTimeValue extra) {
        if (REQUEST_CODE_LIGHT_MODE == requestCode) {
            // MILLI_OF_DAY fits an int, e.g. 07:30 is 27,000,000, matching the unit onCreate reads
            // back.
            AppPreferences.write(AppPreferences.colorModeScheduledLightModeStart, time.get(ChronoField.MILLI_OF_DAY));
            pickerBinding.label2.setText(DateFormats.formatTime(this, time));
        } else if (REQUEST_CODE_DARK_MODE == requestCode) {
            AppPreferences.write(AppPreferences.colorModeScheduledDarkModeStart, time.get(ChronoField.MILLI_OF_DAY));
            pickerBinding.label1.setText(DateFormats.formatTime(this, time));
        }
    }
}
