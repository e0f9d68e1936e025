/*
 * Builds the settings menu screen, wires each menu row to its listener, and refreshes the
 * start-of-week and language descriptions each time the screen resumes. createBinding inflates the
 * layout and checks every required child before onCreate casts the binding to MenuSectionBinding
 * and configures the rows. The sound and haptic rows start from the stored TogglePreferences
 * values and report changes through their toggle listeners. A settingsChanged flag is read from
 * the key "PARAM_1" and saved under the same key, and it decides whether going back reports result
 * code 104 to the caller.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ui.binding.MenuSectionBinding;

import app.di2.Modules;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

import app.core2.FirstDayOfWeekSettings;
import app.core2.TogglePreferences;

import app.listeners.ActionCallbacks;
import app.listeners.ClickActionListener2;
import app.listeners.ClickDispatcher;
import app.listeners.MultiActionCallback2;
import app.listeners.MultiClickListener;
import app.listeners.NavigationClickListener2;
import app.listeners.PinProtectedActivity;
import app.listeners.SettingsClickListener2;
import app.listeners.SettingsHapticToggleListener;
import app.listeners.SoundsToggleListener;

import app.util2.DateFormats;
import app.util2.LocaleUtils;
import app.util2.MenuItemStyler;
import app.util2.TextFormatUtils;

/**
 * Extends PinProtectedActivity, whose binding field is cast in onCreate and onResume to the
 * MenuSectionBinding that createBinding returns.
 */
public class SettingsActivity extends PinProtectedActivity {
    public static final int NO_RESULT_CODE = 0;
    public FirstDayOfWeekSettings weekStartSettings;
    public TogglePreferences soundAndHapticSettings;
    /**
     * Starts false and is set in this class only by handleIntentExtras; it decides the result sent
     * when going back.
     */
    public boolean settingsChanged = false;
    /**
     * Registered in onCreate with ActionCallbacks as its result handler; the raw type leaves the
     * launch input unchecked.
     */
    public ActivityResultLauncher resultLauncher;

    @Override
    public final void handleIntentExtras(Bundle extras) {
        // A missing key leaves the flag false, so a later back press sets no result.
        settingsChanged = extras.getBoolean("PARAM_1", false);
    }

    @Override
    public final String getScreenName() {
        return "SettingsActivity";
    }

    @Override
    public final void onBackPressed() {
        // When the flag is false no setResult call is made, and the caller gets the platform
        // default RESULT_CANCELED, which is 0 like NO_RESULT_CODE.
        if (settingsChanged) {
            // This must run before super.onBackPressed finishes the activity, or the code would
            // not reach the caller.
            setResult(104);
        }

        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both services are fetched before any row uses them, because the sound and haptic rows
        // below read soundAndHapticSettings for their starting checked state.
        weekStartSettings = Modules.get(FirstDayOfWeekSettings.class);
        soundAndHapticSettings = Modules.get(TogglePreferences.class);

        ((MenuSectionBinding) binding).header.setBackClickListener(new MultiActionCallback2(2, this));
        ((MenuSectionBinding) binding).header.setTitle(R.string.settings);

        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        // AndroidX requires this registration before the activity reaches STARTED, so it is done
        // in onCreate and not on a click.
        resultLauncher = registerForActivityResult(contract, new ActionCallbacks(3, this));

        ((MenuSectionBinding) binding).menuItem1.setOnClickListener(new ClickActionListener2(0, this));
        ((MenuSectionBinding) binding).menuItem4.setOnClickListener(new ClickDispatcher(2, this));
        ((MenuSectionBinding) binding).menuItem7.setTitle(R.string.start_of_the_week);
        ((MenuSectionBinding) binding).menuItem7.setOnClickListener(new SettingsClickListener2(2, this));
        ((MenuSectionBinding) binding).menuItem3.setTitle(R.string.language);
        ((MenuSectionBinding) binding).menuItem3.setOnClickListener(new MultiClickListener(2, this));
        ((MenuSectionBinding) binding).menuItem3.setDescription(getString(LocaleUtils.getLanguageNameRes()));
        ((MenuSectionBinding) binding).menuItem5.setOnClickListener(new NavigationClickListener2(3, this));
        ((MenuSectionBinding) binding).menuItem6.setTitle(R.string.sounds);
        ((MenuSectionBinding) binding).menuItem6.setCheckable(true);
        ((MenuSectionBinding) binding).menuItem6.setCheckedWithCallback(soundAndHapticSettings.isSoundEnabled(), new SoundsToggleListener(this));
        ((MenuSectionBinding) binding).menuItem2.setTitle(R.string.haptic_feedback);
        ((MenuSectionBinding) binding).menuItem2.setCheckable(true);
        ((MenuSectionBinding) binding).menuItem2.setCheckedWithCallback(soundAndHapticSettings.isHapticFeedbackEnabled(), new SettingsHapticToggleListener(this));
    }

    @Override
    public final void onResume() {
        // Runs on first display and on every return to the foreground, so a week-start or language
        // value changed elsewhere appears without recreating the activity.
        super.onResume();

        // First day of week
        ((MenuSectionBinding) binding).menuItem7.setDescription(
                TextFormatUtils.capitalizeFirst(
                        DateFormats.getWeekdayFormatter().format(weekStartSettings.getFirstDayOfWeek2())
                )
        );

        // Language
        ((MenuSectionBinding) binding).menuItem3.setDescription(LocaleUtils.getLanguageNameRes());

        // Styling runs on every resume, after the descriptions above are set, over the rows inside
        // contentLayout.
        MenuItemStyler.colorMenuItems(((MenuSectionBinding) binding).contentLayout);
        MenuItemStyler.addBottomDividers(((MenuSectionBinding) binding).contentLayout);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the flag under the same key that handleIntentExtras reads, so the back-press
        // decision can survive recreation when the restored bundle reaches that method.
        outState.putBoolean("PARAM_1", settingsChanged);
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent, so the inflated root becomes the binding's root view.
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_settings, null, false);
        // Each ID is stored in missingViewId just before its lookup, so when a lookup returns null
        // the variable already names that view. For example, if container is found but header is
        // not, the exception reports R.id.header.
        int missingViewId = R.id.container;
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.container);
        if (container != null) {
            missingViewId = R.id.header;
            HeaderView header = (HeaderView) ViewBindings.findChildViewById(inflate, R.id.header);
            if (header != null) {
                missingViewId = R.id.item_edit_journal_page;
                MenuItemView editJournalPage = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_edit_journal_page);
                if (editJournalPage != null) {
                    missingViewId = R.id.item_haptic;
                    MenuItemView haptic = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_haptic);
                    if (haptic != null) {
                        missingViewId = R.id.item_language;
                        MenuItemView language = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_language);
                        if (language != null) {
                            missingViewId = R.id.item_meal_times;
                            MenuItemView mealTimes = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_meal_times);
                            if (mealTimes != null) {
                                missingViewId = R.id.item_notification_overview;
                                MenuItemView notificationOverview = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_notification_overview);
                                if (notificationOverview != null) {
                                    missingViewId = R.id.item_sounds;
                                    MenuItemView sounds = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_sounds);
                                    if (sounds != null) {
                                        missingViewId = R.id.item_start_of_the_week;
                                        MenuItemView startOfWeek = (MenuItemView) ViewBindings.findChildViewById(inflate, R.id.item_start_of_the_week);
                                        if (startOfWeek != null) {
                                            // The root is cast to LinearLayout, so the layout's
                                            // top element must be one; any other type throws
                                            // ClassCastException here.
                                            return new MenuSectionBinding((LinearLayout) inflate, container, header, editJournalPage, haptic, language, mealTimes, notificationOverview, sounds, startOfWeek);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Gives the full resource name, in the form "net.dordaren:id/header".
        String missingId = inflate.getResources().getResourceName(missingViewId);
        // Reached only when a lookup returned null. The method never returns null, so callers need
        // no null check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
