/*
 * Runs the reminder settings screen, where the user picks after meals (option 1), once a day
 * (option 2) or off (option 3). It shows the matching rows in a RecyclerView. onCreate fetches the
 * shared modules, registers the activity with two of them, gets a LegacyTimeState view model and
 * wires the option rows and the bottom button; onDestroy unregisters it again. onResume and
 * onRefresh both rebuild the screen through updateReminderViews. Per-meal time edits go from
 * showTimePicker through the view model to TimePickerSheet, which calls back onTimeSelected; that
 * method stores the time and rebuilds the list. The migration-screen flag is read from the extras
 * and written back on save.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anonymization.Refreshable;

import app.ui3.RemindersAdapter;
import app.analytics.ErrorReporter;
import app.crashlytics.CallbackDispatcher;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.navigation.TimePickerSheet;
import androidx.viewbinding.ViewBinding;
import app.store.DateTimeValue;
import app.core2.DataRequests;
import app.core2.ReminderSettingsView2;
import app.core2.TimeSettings;
import app.ui4.NotificationPermissionRequest;
import dialogs.AppDialog;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import app.ui.state.LegacyTimeState;
import app.listeners.ActivityCallbacks;
import app.listeners.ActivityClickListener4;
import app.listeners.FormActionCallback;
import app.listeners.OnClickDispatcher;
import app.listeners.PinProtectedActivity;
import app.listeners.RemindersCheckedListener;
import app.listeners.RemindersSwitchListener;
import app.listeners.RemindersToggleOneListener;
import app.listeners.RemindersToggleTwoListener;
import app.listeners.ScreenNavigationClickListener;
import app.listeners.SettingsClickListener3;
import app.util2.DateFormats;
import app.util2.DialogFactory;
import app.util2.NotificationHelper;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewbinding.ViewBindings;

import ui.binding.EmptyListScreenBinding;
import ui.binding.RadioOptionBinding;

import java.time.LocalTime;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.dordaren.R;
import net.dordaren.view.custom_views.EmptyPlaceholderView;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.RectangleButton;

public class RemindersActivity extends PinProtectedActivity implements Refreshable, TimePickerSheet.OnTimeSelectedListener {
    /**
     * Used as the zero top and bottom padding of the reminder list.
     */
    public static final int NONE = 0;

    /**
     * Registered in onCreate and unregistered in onDestroy, so it is non-null for the whole
     * visible life of the screen.
     */
    public DataRequests observer;
    /**
     * Holds the selected option, read with getCount and written with setCount, and the once-a-day
     * time; like observer it is registered only between onCreate and onDestroy.
     */
    public ReminderSettingsView2 reminderSettings;
    /**
     * Its isEnabled result decides whether the after-meals option may be selected.
     */
    public TimeSettings mealTimesHelper;

    /**
     * When true, the three option rows are hidden and the bottom button is shown with the "close"
     * label.
     */
    public boolean launchedFromMigrationScreen = false;

    public RemindersAdapter adapter;
    /**
     * Carries the time, clock format, request code and reminder that showTimePicker sets before it
     * opens the sheet.
     */
    public LegacyTimeState viewModel;
    public NotificationPermissionRequest helper;

    @Override
    public final void handleIntentExtras(Bundle extras) {
        // Falls back to false when the extra is absent, so a normal launch shows the option rows.
        launchedFromMigrationScreen = extras.getBoolean("IS_LAUNCHED_FROM_MIGRATION_SCREEN", false);
    }

    @Override
    public final String getScreenName() {
        return "RemindersActivity";
    }

    /**
     * Builds the link row to the notification overview (item id 2, pink gradient); each of the
     * three list layouts in updateReminderViews appends it.
     */
    public final RemindersAdapter.MenuItem buildNotificationItem() {
        return new RemindersAdapter.MenuItem(
                2,
                R.color.predefined_pink_gradient_top,
                R.color.predefined_pink_gradient_bottom,
                R.drawable.ic_menu_notification,
                getString(R.string.notification_overview));
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates without a parent, then looks up each required child in turn; id always holds
        // the id being looked up, so when a lookup returns null the chain falls through with the
        // id of the first missing view.
        View view = getLayoutInflater().inflate(R.layout.activity_reminders, null, false);
        int id = R.id.checkables;
        LinearLayout checkables = (LinearLayout) ViewBindings.findChildViewById(view, R.id.checkables);
        if (checkables != null) {
            id = R.id.header;
            HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
            if (header != null) {
                id = R.id.layout_content;
                NestedScrollView layoutContent = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.layout_content);
                if (layoutContent != null) {
                    id = R.id.layout_permission;
                    EmptyPlaceholderView layoutPermission = (EmptyPlaceholderView) ViewBindings.findChildViewById(view,
                            R.id.layout_permission);
                    if (layoutPermission != null) {
                        id = R.id.primary_button;
                        RectangleButton primaryButton = (RectangleButton) ViewBindings.findChildViewById(view, R.id.primary_button);
                        if (primaryButton != null) {
                            id = R.id.radio_after_meals;
                            View afterMealsView = ViewBindings.findChildViewById(view, R.id.radio_after_meals);
                            if (afterMealsView != null) {
                                // The three option rows are included layouts, so each one is
                                // wrapped in its own RadioOptionBinding instead of being cast.
                                RadioOptionBinding radioAfterMeals = RadioOptionBinding.bind(afterMealsView);
                                id = R.id.radio_off;
                                View offView = ViewBindings.findChildViewById(view, R.id.radio_off);
                                if (offView != null) {
                                    RadioOptionBinding radioOff = RadioOptionBinding.bind(offView);
                                    id = R.id.radio_once_a_day;
                                    View onceADayView = ViewBindings.findChildViewById(view, R.id.radio_once_a_day);
                                    if (onceADayView != null) {
                                        RadioOptionBinding radioOnceADay = RadioOptionBinding.bind(onceADayView);
                                        id = R.id.recycler_view;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view,
                                                R.id.recycler_view);
                                        if (recyclerView != null) {
                                            return new EmptyListScreenBinding((RelativeLayout) view, checkables, header,
                                                    layoutContent, layoutPermission, primaryButton, radioAfterMeals,
                                                    radioOff, radioOnceADay, recyclerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; for example, if header is missing, id is
        // still R.id.header here and the message names that view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All three modules must be fetched before register, and onDestroy relies on observer and
        // reminderSettings being set here.
        observer = Modules.get(DataRequests.class);
        reminderSettings = Modules.get(ReminderSettingsView2.class);
        mealTimesHelper = Modules.get(TimeSettings.class);
        observer.register(this);
        reminderSettings.register(this);

        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        // Builds the provider from the activity's own store, default factory and creation extras,
        // the same inputs a standard view-model lookup uses.
        ViewModelProvider lookup = ViewModelProvider.create(store, factory,
                getDefaultViewModelCreationExtras());
        KClass identifier = Reflection.getOrCreateKotlinClass(LegacyTimeState.class);
        String qualifiedName = identifier.getQualifiedName();
        // Local and anonymous classes have no qualified name, so they cannot form the key and are
        // rejected.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the provider's default prefix plus the class name, so this returns the same
        // instance that a default-key lookup of LegacyTimeState on this activity returns.
        viewModel = (LegacyTimeState) lookup.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), identifier);

        ((EmptyListScreenBinding) binding).header.setBackClickListener(new FormActionCallback(this));

        // Created with this activity and true; nothing else in this class reads it.
        helper = new NotificationPermissionRequest(this, true);

        // "After meals"
        ((EmptyListScreenBinding) binding).section1.title.setText(R.string.after_meals);
        ((EmptyListScreenBinding) binding).section1.description.setVisibility(View.GONE);
        ((EmptyListScreenBinding) binding).section1.root.setOnClickListener(new ScreenNavigationClickListener(2, this));

        // "Once a day"
        ((EmptyListScreenBinding) binding).section3.title.setText(R.string.once_a_day);
        ((EmptyListScreenBinding) binding).section3.description.setVisibility(View.GONE);
        ((EmptyListScreenBinding) binding).section3.root.setOnClickListener(new SettingsClickListener3(3, this));

        // "Off"
        ((EmptyListScreenBinding) binding).section2.title.setText(R.string.off);
        ((EmptyListScreenBinding) binding).section2.description.setVisibility(View.GONE);
        ((EmptyListScreenBinding) binding).section2.root.setOnClickListener(new ActivityClickListener4(3, this));

        // Starts with an empty item list; updateReminderViews fills it on every resume, so nothing
        // is drawn before the first onResume.
        adapter = new RemindersAdapter();
        adapter.inflater = LayoutInflater.from(this);
        adapter.activity = this;
        adapter.items = Collections.emptyList();
        ((EmptyListScreenBinding) binding).recyclerView.setAdapter(adapter);
        ((EmptyListScreenBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((EmptyListScreenBinding) binding).recyclerView.setClipToPadding(false);
        // Only horizontal page margins are applied, and clipping is off, so rows can draw into the
        // side padding.
        int pageMargin = getResources().getDimensionPixelSize(R.dimen.page_margin);
        ((EmptyListScreenBinding) binding).recyclerView.setPadding(pageMargin, NONE, pageMargin, NONE);

        ((EmptyListScreenBinding) binding).importFromGoogleButton.setOnClickListener(new OnClickDispatcher(4, this));
    }

    @Override
    public final void onDestroy() {
        // Unregisters before super so the modules stop calling back into an activity that is being
        // torn down.
        observer.unregister(this);
        reminderSettings.unregister(this);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up changes made elsewhere, such as notifications being
        // turned back on in system settings.
        updateReminderViews();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key as the launch extra, so the flag is kept across recreation.
        outState.putBoolean("IS_LAUNCHED_FROM_MIGRATION_SCREEN", launchedFromMigrationScreen);
    }

    /**
     * Fills the view model with the reminder's current time, the system 24-hour setting and
     * request code 1006, which onTimeSelected uses to handle the result as a per-meal time.
     */
    public final void showTimePicker(DateTimeValue reminder) {
        viewModel.time = reminder.getReminderTime();
        viewModel.is24HourFormat = DateFormat.is24HourFormat(this);
        viewModel.requestCode = 1006;
        getString(R.string.select_time);
        viewModel.dateTime = reminder;

        // The sheet is opened only after every view-model field above has been set.
        new TimePickerSheet().showInActivity(this);
    }

    /**
     * Acts only on checked events; unchecking a row does nothing, since the row being checked
     * replaces it. For option 1 the setting is changed only if meal times are enabled; otherwise
     * the row is reverted and a dialog asks to enable them.
     */
    public final void onReminderOptionChanged(int option, boolean isChecked) {
        if (isChecked) {

            if (androidx.datastore.preferences.protobuf.IntEnums.matches(1, option)) {

                if (mealTimesHelper.isEnabled()) {
                    reminderSettings.setCount(option);
                } else {
                    // Uncheck without notifying, then ask to enable meal times first
                    ((EmptyListScreenBinding) binding).section1.checkable.setOnCheckedChangeListener(null);
                    ((EmptyListScreenBinding) binding).section1.checkable.setChecked(false);
                    ((EmptyListScreenBinding) binding).section1.checkable.setOnCheckedChangeListener(new RemindersCheckedListener(this));

                    // The dialog's primary button gets a callback built on this dispatcher; cancel
                    // gets none here.
                    CallbackDispatcher callbackDispatcher = new CallbackDispatcher(4, this);

                    String title = getString(R.string.enable_meal_times_question);
                    String description = getString(R.string.meal_times_description);
                    AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(this);
                    builder.setPrimaryButtonText(R.string.enable);
                    builder.setSecondaryButtonText(R.string.cancel);
                    builder.primaryCallback = new ActivityCallbacks(5, callbackDispatcher);
                    AppDialog appDialog = DialogFactory.buildCustomDialog(
                            builder,
                            this,
                            title,
                            description,
                            R.color.transparent,
                            R.drawable.pic_placeholder_noodles,
                            null);
                    appDialog.show();
                }
            } else {
                // Options 2 and 3 have no precondition and are stored directly.
                reminderSettings.setCount(option);
            }

            // The event is chosen by option alone, so option 1 is logged even when the row was
            // just reverted above; values other than 1 to 3 log nothing.
            if (androidx.datastore.preferences.protobuf.IntEnums.matches(1, option)) {
                ErrorReporter.logEvent("reminders_selected_after_meals");
            } else if (androidx.datastore.preferences.protobuf.IntEnums.matches(2, option)) {
                ErrorReporter.logEvent("reminders_selected_once_a_day");
            } else if (androidx.datastore.preferences.protobuf.IntEnums.matches(3, option)) {
                ErrorReporter.logEvent("reminders_selected_off");
            }
        }
    }

    /**
     * Rebuilds the whole screen from stored state. With notifications disabled it shows only the
     * placeholder and turns the bottom button into "open settings", then returns early.
     */
    public final void updateReminderViews() {
        if (!NotificationHelper.isNotificationsEnabled(this)) {
            ((EmptyListScreenBinding) binding).emptyPlaceholder.setVisibility(View.VISIBLE);
            ((EmptyListScreenBinding) binding).scrollView.setVisibility(View.GONE);
            ((EmptyListScreenBinding) binding).importFromGoogleButton.setVisibility(View.VISIBLE);
            ((EmptyListScreenBinding) binding).importFromGoogleButton.setText(R.string.open_settings);
            return;
        }

        ((EmptyListScreenBinding) binding).emptyPlaceholder.setVisibility(View.GONE);
        ((EmptyListScreenBinding) binding).scrollView.setVisibility(View.VISIBLE);

        // Read once and used both for the option rows and for choosing the list layout below.
        int option = reminderSettings.getCount();

        // Each listener is removed before setChecked and attached again after, so these calls do
        // not reach onReminderOptionChanged and write the option back.
        if (!launchedFromMigrationScreen) {
            ((EmptyListScreenBinding) binding).contentLayout.setVisibility(View.VISIBLE);

            ((EmptyListScreenBinding) binding).section1.checkable.setOnCheckedChangeListener(null);
            ((EmptyListScreenBinding) binding).section3.checkable.setOnCheckedChangeListener(null);
            ((EmptyListScreenBinding) binding).section2.checkable.setOnCheckedChangeListener(null);

            // Exactly one row is checked for options 1 to 3; any other value leaves the rows as
            // they were.
            if (androidx.datastore.preferences.protobuf.IntEnums.matches(1, option)) {
                ((EmptyListScreenBinding) binding).section1.checkable.setChecked(true);
                ((EmptyListScreenBinding) binding).section3.checkable.setChecked(false);
                ((EmptyListScreenBinding) binding).section2.checkable.setChecked(false);
            } else if (androidx.datastore.preferences.protobuf.IntEnums.matches(2, option)) {
                ((EmptyListScreenBinding) binding).section1.checkable.setChecked(false);
                ((EmptyListScreenBinding) binding).section3.checkable.setChecked(true);
                ((EmptyListScreenBinding) binding).section2.checkable.setChecked(false);
            } else if (androidx.datastore.preferences.protobuf.IntEnums.matches(3, option)) {
                ((EmptyListScreenBinding) binding).section1.checkable.setChecked(false);
                ((EmptyListScreenBinding) binding).section3.checkable.setChecked(false);
                ((EmptyListScreenBinding) binding).section2.checkable.setChecked(true);
            }

            ((EmptyListScreenBinding) binding).section1.checkable.setOnCheckedChangeListener(new RemindersToggleOneListener(this));
            ((EmptyListScreenBinding) binding).section3.checkable.setOnCheckedChangeListener(new RemindersToggleTwoListener(this));
            ((EmptyListScreenBinding) binding).section2.checkable.setOnCheckedChangeListener(new RemindersSwitchListener(this));
        } else {
            ((EmptyListScreenBinding) binding).contentLayout.setVisibility(View.GONE);
        }

        // After meals: a "notify me at" heading, one ReminderItem per DateTimeValue in the order
        // values() returns them, each with its own enabled flag and time, then the footer, the
        // notification link and the troubleshooting title.
        if (androidx.datastore.preferences.protobuf.IntEnums.matches(1, option)) {
            List<Object> items = new ArrayList<>();
            items.add(getString(R.string.notify_me_at_colon));
            for (DateTimeValue state : DateTimeValue.values()) {
                boolean enabled = state.isReminderEnabled();
                String string = getString(state.titleRes);
                LocalTime time = state.getReminderTime();
                RemindersAdapter.ReminderItem reminderItem = new RemindersAdapter.ReminderItem();
                reminderItem.reminderConfig = state;
                reminderItem.enabled = enabled;
                reminderItem.name = string;
                reminderItem.time = time;
                items.add(reminderItem);
            }
            items.add(new RemindersAdapter.FooterItem());
            items.add(buildNotificationItem());
            items.add(new RemindersAdapter.TitleItem(getString(R.string.reminders_troubleshooting)));
            // The whole list is replaced, so a full data-set change is signalled instead of
            // per-item updates.
            adapter.items = items;
            adapter.notifyDataSetChanged();
        } else if (androidx.datastore.preferences.protobuf.IntEnums.matches(2, option)) {
            // Once a day: a single clock row (item id 1) whose label is the stored time formatted
            // for this context.
            LocalTime time = reminderSettings.getTime();
            List<Object> items = new ArrayList<>();
            items.add(getString(R.string.notify_me_at_colon));
            items.add(new RemindersAdapter.MenuItem(1, R.color.predefined_purple_gradient_top, R.color.predefined_purple_gradient_bottom, R.drawable.ic_menu_clock, DateFormats.formatTime(this, time)));
            items.add(new RemindersAdapter.FooterItem());
            items.add(buildNotificationItem());
            items.add(new RemindersAdapter.TitleItem(getString(R.string.reminders_troubleshooting)));
            adapter.items = items;
            adapter.notifyDataSetChanged();
        } else if (androidx.datastore.preferences.protobuf.IntEnums.matches(3, option)) {
            // Off: no heading or time rows, only the footer, the notification link and the
            // empty-state item.
            List<Object> items = new ArrayList<>();
            items.add(new RemindersAdapter.FooterItem());
            items.add(buildNotificationItem());
            items.add(new RemindersAdapter.EmptyStateItem());
            adapter.items = items;
            adapter.notifyDataSetChanged();
        }

        ((EmptyListScreenBinding) binding).importFromGoogleButton.setVisibility(launchedFromMigrationScreen ? View.VISIBLE : View.GONE);
        ((EmptyListScreenBinding) binding).importFromGoogleButton.setText(R.string.close);
    }

    @Override
    public final void onBackPressed() {
        // When this is the only activity in its task, back closes it and opens MainActivity
        // instead of leaving the app.
        if (isTaskRoot()) {
            finish();
            startActivity(new Intent(this, MainActivity.class));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onTimeSelected(LocalTime time, int requestCode, DateTimeValue dateTimeValue) {
        // Request code 1005 changes the once-a-day time; 1006 is the code showTimePicker sets for
        // per-meal times.
        if (1005 == requestCode) {
            reminderSettings.setTime(time);
            ErrorReporter.logEvent("reminders_once_a_day_time_changed");
        } else if (1006 == requestCode) {
            // A per-meal result without a reminder is ignored.
            if (dateTimeValue != null) {
                // Logged before the write so the event records whether the reminder was active
                // before this change.
                ErrorReporter.logEvent(dateTimeValue.isReminderEnabled() ? "reminders_meal_time_active_time_changed" : "reminders_meal_time_inactive_time_change");
                // Stored as milliseconds since midnight, e.g. 08:30 is 8.5 × 3,600,000 =
                // 30,600,000; the reminder is also switched on, even if it was inactive before.
                AppPreferences.write(dateTimeValue.timeKey, time.get(ChronoField.MILLI_OF_DAY));
                AppPreferences.write(dateTimeValue.enabledPreference, Boolean.TRUE);
                // The scheduler sets the reminders' alarms again from the stored times.
                reminderSettings.refresh();
                // Rebuilds the list so the row shows the new time and enabled state.
                updateReminderViews();
            }
        }
    }

    @Override
    public final void onRefresh() {
        // Refresh callback from Refreshable; rebuilds the screen the same way onResume does.
        updateReminderViews();
    }
}
