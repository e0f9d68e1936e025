/*
 * Edits one weight entry: it gets the original entry, a possibly edited copy and a changes flag
 * through Parceler-wrapped extras, and saves all three back under the same keys. onScreenReady
 * closes the screen when there is no original entry and otherwise falls back to it as the edited
 * entry, which onResume then uses to show the date and set up the weight wheel. While resumed, the
 * entry actions controller is registered with its store, and it is unregistered on pause and torn
 * down on destroy. Back presses go through a discard-changes dialog whenever hasChanges is set.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ui.binding.EntryDetailBinding;
import ui.binding.PickerGroupBinding;

import app.di2.Modules;
import app.di2.UnitsModule;

import app.core2.DataRequests;
import app.core2.FirstDayOfWeekSettings;
import app.core2.WeightService;

import net.dordaren.R;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.custom_views.CircleButton;
import net.dordaren.view.custom_views.RectangleButton;
import net.dordaren.view.custom_views.SquareHeightOrientedImageView;

import org.parceler.Parcels;

import app.analytics.ErrorReporter;

import app.listeners.ActivityBackCallback;
import app.listeners.ActivityClickListener4;
import app.listeners.DebugMenuClickListener2;
import app.listeners.MultiClickListener3;
import app.listeners.PinProtectedActivity;
import app.listeners.ScaleResultCallback;
import app.listeners.ScreenNavigationClickListener;
import app.listeners.SettingsClickListener3;
import app.listeners.WeightPickerCallbacks;

import app.util2.DateFormats;
import app.util2.DialogFactory;
import app.util2.DrawableUtils;
import app.util2.ThemeColors;
import app.util2.ViewUtils;
import app.util2.WeightGoalUtils;

import app.ui4.DrinkEntryController;
import app.ui4.EntryActionsHandler;
import app.ui4.WeightPickerPresenter;

public class WeightPickerActivity extends PinProtectedActivity {
    /**
     * Exposed as a public constant, and nothing in this class reads it.
     */
    public static final int DEFAULT_FLAGS = 0;

    /**
     * Wheel picker for the weight value, bound once to the header layout in onCreate and given new
     * data on each resume.
     */
    public WeightPickerPresenter weightWheelPicker;
    public DataRequests dataProvider;
    /**
     * Owns the DrinkEntryController that the lifecycle methods below register, unregister and tear
     * down.
     */
    public EntryActionsHandler datePickerHelper;
    public FirstDayOfWeekSettings unitProvider;
    public WeightService settingsManager;
    public UnitsModule weightViewModel;
    /**
     * Launcher registered in onCreate, as AndroidX needs before the activity is started; its
     * result goes to ActivityBackCallback.
     */
    public ActivityResultLauncher resultLauncher;
    /**
     * Entry as it was when the screen opened; it must be present or the screen finishes in
     * onScreenReady.
     */
    public WeightEntry originalEntry;
    /**
     * Edited entry, which starts as the same object as originalEntry when no separate one is
     * passed in, since assignment shares the reference.
     */
    public WeightEntry updatedEntry;
    /**
     * When true, the back press goes through the discard-changes dialog instead of closing at
     * once.
     */
    public boolean hasChanges = false;

    @Override
    public final void handleIntentExtras(Bundle extras) {
        originalEntry = (WeightEntry) Parcels.unwrap(extras.getParcelable("ORIGINAL_ENTRY"));
        updatedEntry = (WeightEntry) Parcels.unwrap(extras.getParcelable("UPDATED_ENTRY"));
        // Defaults to false, so leaving without the flag closes without a confirmation prompt.
        hasChanges = extras.getBoolean("PARAM_1", false);
    }

    @Override
    public final void onScreenReady() {
        // With no original entry there is nothing to edit, so the problem is reported and the
        // activity finishes.
        if (originalEntry == null) {
            ErrorReporter.report(new RuntimeException("Original weight entry is null. Should not happen!"));
            finish();
            return;
        }

        // With no separately passed edited entry, editing starts from the original object itself.
        if (updatedEntry == null) {
            updatedEntry = originalEntry;
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates the layout and checks each required child in order; missingId tracks the id
        // being looked up, so the exception names the first missing view.
        View view = getLayoutInflater().inflate(R.layout.activity_weight_picker, null, false);
        int missingId = R.id.button_close;
        RectangleButton buttonClose = (RectangleButton) ViewBindings.findChildViewById(view, R.id.button_close);
        if (buttonClose != null) {
            missingId = R.id.button_save;
            RectangleButton buttonSave = (RectangleButton) ViewBindings.findChildViewById(view, R.id.button_save);
            if (buttonSave != null) {
                missingId = R.id.icon_arrow_down;
                ImageView iconArrowDown = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_arrow_down);
                if (iconArrowDown != null) {
                    missingId = R.id.icon_cross;
                    CircleButton iconCross = (CircleButton) ViewBindings.findChildViewById(view, R.id.icon_cross);
                    if (iconCross != null) {
                        missingId = R.id.icon_weight;
                        SquareHeightOrientedImageView iconWeight = (SquareHeightOrientedImageView) ViewBindings.findChildViewById(view,
                                R.id.icon_weight);
                        if (iconWeight != null) {
                            missingId = R.id.layout_buttons;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_buttons) != null) {
                                missingId = R.id.layout_date;
                                LinearLayout layoutDate = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_date);
                                if (layoutDate != null) {
                                    missingId = R.id.layout_number_picker;
                                    // The number picker is an included layout, so it is found as a
                                    // plain view and wrapped by PickerGroupBinding.bind.
                                    View numberPickerView = ViewBindings.findChildViewById(view, R.id.layout_number_picker);
                                    if (numberPickerView != null) {
                                        PickerGroupBinding numberPicker = PickerGroupBinding.bind(numberPickerView);
                                        missingId = R.id.text_create_goal;
                                        TextView textCreateGoal = (TextView) ViewBindings.findChildViewById(view, R.id.text_create_goal);
                                        if (textCreateGoal != null) {
                                            missingId = R.id.text_date;
                                            TextView textDate = (TextView) ViewBindings.findChildViewById(view, R.id.text_date);
                                            if (textDate != null) {
                                                missingId = R.id.text_settings;
                                                TextView textSettings = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.text_settings);
                                                if (textSettings != null) {
                                                    missingId = R.id.text_stats;
                                                    TextView textStats = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.text_stats);
                                                    if (textStats != null) {
                                                        // The root view is cast to RelativeLayout, so the
                                                        // layout's top element must be one.
                                                        return new EntryDetailBinding((RelativeLayout) view, buttonClose,
                                                                buttonSave, iconArrowDown, iconCross, iconWeight, layoutDate,
                                                                numberPicker, textCreateGoal, textDate, textSettings, textStats);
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
        // Reached only when a lookup returned null; the resource name identifies that view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final String getScreenName() {
        return "WeightPickerActivity";
    }

    @Override
    public final void onBackPressed() {
        // With pending changes the dialog decides; its confirm action calls super.onBackPressed
        // directly, so the hasChanges check is not repeated.
        if (hasChanges) {
            DialogFactory.buildDiscardChangesDialog(this, () -> super.onBackPressed()).show();
            return;
        }

        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataProvider = Modules.get(DataRequests.class);
        settingsManager = Modules.get(WeightService.class);
        unitProvider = Modules.get(FirstDayOfWeekSettings.class);
        weightViewModel = Modules.get(UnitsModule.class);
        // Registered during onCreate because AndroidX only accepts activity result registration
        // before the activity is started.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityBackCallback(2, this));

        // The number of visible wheel items comes from an integer resource.
        weightWheelPicker = new WeightPickerPresenter(
                getResources().getInteger(R.integer.default_picker_wheel_item_count),
                new WeightPickerCallbacks(this)
        );

        // The picker is bound to its views once here; later resumes only pass new data through
        // bindData.
        weightWheelPicker.onBind(((EntryDetailBinding) binding).layoutContentHeader);
        datePickerHelper = new EntryActionsHandler(this);
        // The redirect handler must be set on the helper right after it is created, before the
        // lifecycle methods use its controller.
        datePickerHelper.redirectHandler = new WeightPickerCallback(this);

        ViewUtils.setStatusBarColor(this, R.color.background_element);

        ((EntryDetailBinding) binding).dCloseBtn.setOnClickListener(new DebugMenuClickListener2(5, this));
        ((EntryDetailBinding) binding).entryDetailValue.setTextColor(getColor(ThemeColors.current().colorRes));
        ((EntryDetailBinding) binding).entryDetailValue.setOnClickListener(new com.google.android.material.datepicker.BackupRestoreClickListeners(3, this));
        ((EntryDetailBinding) binding).tvEntrySubtitle.setTextColor(getColor(ThemeColors.current().colorRes));
        ((EntryDetailBinding) binding).layoutContentScrollView.setOnClickListener(new com.google.android.material.datepicker.WeightDateClickListeners(5, this));
        ((EntryDetailBinding) binding).dPinIcon.setImageDrawable(DrawableUtils.getTintedDrawableByResId(R.drawable.ic_16_down, ThemeColors.current().colorRes, this));

        ((EntryDetailBinding) binding).dEntryImg.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so the measured width is the image's natural
        // width, and a quarter of it is padding on each side; for example, a 96 px wide image gets
        // 24 px on all four sides.
        int padding = ((EntryDetailBinding) binding).dEntryImg.getMeasuredWidth() / 4;
        ((EntryDetailBinding) binding).dEntryImg.setPadding(padding, padding, padding, padding);

        ((EntryDetailBinding) binding).entryCount.setTextColor(getColor(ThemeColors.current().colorRes));
        ((EntryDetailBinding) binding).entryCount.setOnClickListener(new MultiClickListener3(2, this));
        ((EntryDetailBinding) binding).tvEntryTitle.setTextColor(getColor(ThemeColors.current().colorRes));
        ((EntryDetailBinding) binding).tvEntryTitle.setOnClickListener(new ActivityClickListener4(4, this));
        ((EntryDetailBinding) binding).tvEntryTitle.setVisibility(View.INVISIBLE);
        ((EntryDetailBinding) binding).clEdit.setOnClickListener(new ScreenNavigationClickListener(4, this));
        ((EntryDetailBinding) binding).clDelete.setOnClickListener(new SettingsClickListener3(5, this));
    }

    @Override
    public final void onResume() {
        // Relies on updatedEntry being non-null, which onScreenReady ensures by falling back to
        // originalEntry.
        super.onResume();

        ((EntryDetailBinding) binding).tvEntrySubtitle.setText(DateFormats.formatDayWithWeekday(this, updatedEntry.getDate()));
        // The wheel is rebuilt on every resume from the edited entry's weight and the current
        // weight unit, so a unit change made elsewhere shows here.
        weightWheelPicker.bindData(WeightGoalUtils.createWeightPickerConfig(weightViewModel.getWeightUnit(), updatedEntry.getWeight()));

        settingsManager.loadWeightStats(new ScaleResultCallback(0, this));
        DrinkEntryController controller = datePickerHelper.drinkEntryController;
        // The controller listens to its store only while resumed, matched by the unregister call
        // in onPause.
        controller.drinkStore.register(controller);
        controller.refreshSheet();
    }

    @Override
    public final void onDestroy() {
        DrinkEntryController controller = datePickerHelper.drinkEntryController;
        // The sheet is dismissed and the edit launcher unregistered before the superclass destroy.
        controller.dismissSheet();
        controller.editLauncher.unregister();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        DrinkEntryController controller = datePickerHelper.drinkEntryController;
        // Unregistered before the superclass pause, matching the register call in onResume.
        controller.drinkStore.unregister(controller);
        super.onPause();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys that handleIntentExtras reads, so the original entry, the edited
        // entry and the changes flag are saved together.
        outState.putParcelable("ORIGINAL_ENTRY", Parcels.wrap(originalEntry));
        outState.putParcelable("UPDATED_ENTRY", Parcels.wrap(updatedEntry));
        outState.putBoolean("PARAM_1", hasChanges);
    }
}
