/*
 * Screen of seventeen menu items under a header, where each item's click is handled by its own
 * separately constructed listener. createBinding inflates a LinearLayout and looks up the header
 * and the items one after another in a nested chain, so the first absent view stops the chain and
 * is named in the thrown exception. onCreate fetches a GoalDataScreen from the Modules locator
 * into a public field and then attaches the back listener and one listener per binding entry.
 * Every listener is built with a reference to this activity, so each can reach the activity and
 * its public fields.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.core2.GoalDataScreen;
import app.di2.Modules;
import app.listeners.CreateGoalClickListener;
import app.listeners.ClickActionListener;
import app.listeners.DebugDialogsClickListener;
import app.listeners.DebugClickListener4;
import app.listeners.OnClickDispatcher;
import app.listeners.SettingsClickListener3;
import app.listeners.DebugMenuClickListener2;
import app.listeners.TrackedBaseActivity;
import app.listeners.DebugClickListener;
import app.listeners.ToolbarCallback;
import listeners.RatingDialogClickListener;
import app.listeners.ActivityClickListener5;
import app.listeners.DebugOptionClickListener;
import app.listeners.ActivityClickHandler;
import app.listeners.DebugTagReminderClickListener;

import handlers.RandomToastsClickListener;

import ui.binding.SettingsMenuBinding3;

import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Overrides createBinding and getScreenName from TrackedBaseActivity and keeps its own state in a
 * public field, which the listeners built with this activity can read.
 */
public class DebugDialogsAndToastsActivity extends TrackedBaseActivity {

    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent, so the root carries no parent layout params; it becomes the
        // binding root and is later cast to LinearLayout.
        View view = getLayoutInflater().inflate(net.dordaren.R.layout.activity_debug_dialogs_and_toasts, null, false);
        // missingId always holds the id of the lookup in progress, and each successful step
        // overwrites it before the next lookup. The exception at the end therefore reports exactly
        // the first missing view, for instance item_backup_error_dialog when the first five views
        // exist and that one does not.
        int missingId = net.dordaren.R.id.header;
        // findChildViewById searches the inflated hierarchy for the id and yields null when it is
        // absent; the cast also assumes the view found is a HeaderView.
        HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, net.dordaren.R.id.header);
        // Each nested check guards the next lookup; a null at any level skips every deeper lookup
        // and falls straight through to the throw.
        if (header != null) {
            missingId = net.dordaren.R.id.item_ai_credits_expired;
            MenuItemView itemAiCreditsExpired = (MenuItemView) ViewBindings.findChildViewById(view, net.dordaren.R.id.item_ai_credits_expired);
            if (itemAiCreditsExpired != null) {
                missingId = net.dordaren.R.id.item_ai_credits_warning;
                MenuItemView itemAiCreditsWarning = (MenuItemView) ViewBindings.findChildViewById(view, net.dordaren.R.id.item_ai_credits_warning);
                if (itemAiCreditsWarning != null) {
                    missingId = net.dordaren.R.id.item_ai_error;
                    MenuItemView itemAiError = (MenuItemView) ViewBindings.findChildViewById(view, net.dordaren.R.id.item_ai_error);
                    if (itemAiError != null) {
                        missingId = net.dordaren.R.id.item_backup_auto_suggestion_dialog;
                        MenuItemView itemBackupAutoSuggestion = (MenuItemView) ViewBindings.findChildViewById(view,
                                net.dordaren.R.id.item_backup_auto_suggestion_dialog);
                        if (itemBackupAutoSuggestion != null) {
                            missingId = net.dordaren.R.id.item_backup_error_dialog;
                            MenuItemView itemBackupError = (MenuItemView) ViewBindings.findChildViewById(view,
                                    net.dordaren.R.id.item_backup_error_dialog);
                            if (itemBackupError != null) {
                                missingId = net.dordaren.R.id.item_backup_journal_not_backed_up_dialog;
                                MenuItemView itemBackupJournalNotBackedUp = (MenuItemView) ViewBindings.findChildViewById(view,
                                        net.dordaren.R.id.item_backup_journal_not_backed_up_dialog);
                                if (itemBackupJournalNotBackedUp != null) {
                                    missingId = net.dordaren.R.id.item_backup_log_out_dialog;
                                    MenuItemView itemBackupLogOut = (MenuItemView) ViewBindings.findChildViewById(view,
                                            net.dordaren.R.id.item_backup_log_out_dialog);
                                    if (itemBackupLogOut != null) {
                                        missingId = net.dordaren.R.id.item_backup_replace_entries_dialog;
                                        MenuItemView itemBackupReplaceEntries = (MenuItemView) ViewBindings.findChildViewById(view,
                                                net.dordaren.R.id.item_backup_replace_entries_dialog);
                                        if (itemBackupReplaceEntries != null) {
                                            missingId = net.dordaren.R.id.item_backup_restore_dialog;
                                            MenuItemView itemBackupRestore = (MenuItemView) ViewBindings.findChildViewById(view,
                                                    net.dordaren.R.id.item_backup_restore_dialog);
                                            if (itemBackupRestore != null) {
                                                missingId = net.dordaren.R.id.item_backup_storage_dialog;
                                                MenuItemView itemBackupStorage = (MenuItemView) ViewBindings.findChildViewById(view,
                                                        net.dordaren.R.id.item_backup_storage_dialog);
                                                if (itemBackupStorage != null) {
                                                    // Adding a view means adding a nesting level here,
                                                    // setting missingId before its lookup, and passing
                                                    // it to the SettingsMenuBinding3 constructor in the
                                                    // right position.
                                                    missingId = net.dordaren.R.id.item_goal_success_week_accomplished;
                                                    MenuItemView itemGoalWeekAccomplished = (MenuItemView) ViewBindings.findChildViewById(view,
                                                            net.dordaren.R.id.item_goal_success_week_accomplished);
                                                    if (itemGoalWeekAccomplished != null) {
                                                        missingId = net.dordaren.R.id.item_random_toasts;
                                                        MenuItemView itemRandomToasts = (MenuItemView) ViewBindings.findChildViewById(view,
                                                                net.dordaren.R.id.item_random_toasts);
                                                        if (itemRandomToasts != null) {
                                                            missingId = net.dordaren.R.id.item_rating_dialog;
                                                            MenuItemView itemRating = (MenuItemView) ViewBindings.findChildViewById(view,
                                                                    net.dordaren.R.id.item_rating_dialog);
                                                            if (itemRating != null) {
                                                                missingId = net.dordaren.R.id.item_stop_water_goal;
                                                                MenuItemView itemStopWaterGoal = (MenuItemView) ViewBindings.findChildViewById(view,
                                                                        net.dordaren.R.id.item_stop_water_goal);
                                                                if (itemStopWaterGoal != null) {
                                                                    missingId = net.dordaren.R.id.item_stop_weight_goal;
                                                                    MenuItemView itemStopWeightGoal = (MenuItemView) ViewBindings.findChildViewById(view,
                                                                            net.dordaren.R.id.item_stop_weight_goal);
                                                                    if (itemStopWeightGoal != null) {
                                                                        missingId = net.dordaren.R.id.item_whats_new_dialog;
                                                                        MenuItemView itemWhatsNew = (MenuItemView) ViewBindings.findChildViewById(view,
                                                                                net.dordaren.R.id.item_whats_new_dialog);
                                                                        if (itemWhatsNew != null) {
                                                                            missingId = net.dordaren.R.id.item_whats_next_goal;
                                                                            MenuItemView itemWhatsNextGoal = (MenuItemView) ViewBindings.findChildViewById(view,
                                                                                    net.dordaren.R.id.item_whats_next_goal);
                                                                            // Innermost check: a binding is returned only when
                                                                            // all eighteen views, the header plus seventeen
                                                                            // items, were found.
                                                                            if (itemWhatsNextGoal != null) {
                                                                                // Arguments are positional: the constructor receives
                                                                                // the root, the header and then the seventeen items
                                                                                // in lookup order. The binding field names used in
                                                                                // onCreate differ from these local names, so which
                                                                                // id backs which field is fixed only by this
                                                                                // constructor's parameter order.
                                                                                return new SettingsMenuBinding3((LinearLayout) view, header,
                                                                                        itemAiCreditsExpired, itemAiCreditsWarning, itemAiError,
                                                                                        itemBackupAutoSuggestion, itemBackupError,
                                                                                        itemBackupJournalNotBackedUp, itemBackupLogOut,
                                                                                        itemBackupReplaceEntries, itemBackupRestore,
                                                                                        itemBackupStorage, itemGoalWeekAccomplished,
                                                                                        itemRandomToasts, itemRating, itemStopWaterGoal,
                                                                                        itemStopWeightGoal, itemWhatsNew, itemWhatsNextGoal);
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
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Public and null until onCreate assigns it from the Modules locator; it is not constructed
     * here.
     */
    public GoalDataScreen debugViewModel;

    @Override
    public final String getScreenName() {
        // The reported screen name is a fixed literal that differs from the class name, so
        // renaming the class leaves it unchanged and anything keyed on this string sees
        // DebugDialogsActivity.
        return "DebugDialogsActivity";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first: the casts below read the inherited binding field, which nothing in this
        // class assigns, so they rely on it being set by the time super.onCreate returns.
        super.onCreate(savedInstanceState);

        // Fetched before any listener is attached, so by the time a menu item can be clicked the
        // field is already populated for any listener that reads it through the activity.
        debugViewModel = Modules.get(GoalDataScreen.class);

        ((SettingsMenuBinding3)binding).header.setBackClickListener(new ToolbarCallback(this, 1));

        ((SettingsMenuBinding3)binding).menuItemSetupAppLock.setOnClickListener(new RandomToastsClickListener(1, this));

        ((SettingsMenuBinding3)binding).menuItemSchedule7.setOnClickListener(new ActivityClickHandler(1, this));

        ((SettingsMenuBinding3)binding).menuItemSchedule4.setOnClickListener(new RatingDialogClickListener(1, this));

        ((SettingsMenuBinding3)binding).menuItemTracking.setOnClickListener(new DebugClickListener4(0, this));

        ((SettingsMenuBinding3)binding).menuItemSetupPassCode.setOnClickListener(new DebugMenuClickListener2(0, this));

        ((SettingsMenuBinding3)binding).menuItemBackup.setOnClickListener(new OnClickDispatcher(0, this));

        ((SettingsMenuBinding3)binding).menuItemTemplate.setOnClickListener(
                new com.google.android.material.datepicker.BackupLogOutClickListeners(1, this));

        ((SettingsMenuBinding3)binding).menuItemArchive.setOnClickListener(
                new com.google.android.material.datepicker.BackupRestoreClickListeners(1, this));

        ((SettingsMenuBinding3)binding).menuItemSchedule2.setOnClickListener(
                new com.google.android.material.datepicker.WeightDateClickListeners(1, this));

        ((SettingsMenuBinding3)binding).menuItemSchedule1.setOnClickListener(new SettingsClickListener3(0, this));

        ((SettingsMenuBinding3)binding).menuItemSchedule5.setOnClickListener(new ActivityClickListener5(1, this));

        ((SettingsMenuBinding3)binding).menuItemSchedule6.setOnClickListener(new DebugOptionClickListener(this, 0));

        ((SettingsMenuBinding3)binding).archiveSettings.setOnClickListener(new DebugTagReminderClickListener(0, this));

        ((SettingsMenuBinding3)binding).menuItemSchedule3.setOnClickListener(new DebugClickListener(0, this));

        ((SettingsMenuBinding3)binding).menuItemProfile.setOnClickListener(new ClickActionListener(0, this));

        ((SettingsMenuBinding3)binding).menuItemFeedback.setOnClickListener(new CreateGoalClickListener(1, this));

        ((SettingsMenuBinding3)binding).menuItemReminder.setOnClickListener(new DebugDialogsClickListener(0, this));
    }

    public static final int INITIAL_VALUE = 0;
}
