/*
 * Builds a debug screen that lists one row per app dialog and gives each row a click listener
 * built with this activity. createBinding inflates the layout and looks up the header and nine
 * menu rows by ID. It stops at the first view that is absent and throws with that view's resource
 * name; otherwise it packs all ten views into ActivityDebugDialogsBinding. onCreate then reads
 * those views through the inherited binding field, sets the header's back action and attaches one
 * listener per row.
 */
package net.dordaren.view.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import core.app.databinding.ActivityDebugDialogsBinding;
import core.app.ui.activities.BackupAutoSuggestionDialogClickListener;
import core.app.ui.activities.BackupErrorDialogClickListener;
import core.app.ui.activities.BackupLogOutDialogClickListener;
import core.app.ui.activities.BackupReplaceEntriesDialogClickListener;
import core.app.ui.activities.BackupRestoreDialogClickListener;
import core.app.ui.activities.BackupStorageDialogClickListener;
import app.listeners.BaseBindingActivity;
import core.app.ui.activities.JournalNotBackedUpDialogClickListener;
import core.app.ui.activities.RatingDialogClickListener;
import core.app.ui.activities.WhatsNewDialogClickListener;

import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Has no state of its own; all view access goes through the inherited binding field, cast to
 * ActivityDebugDialogsBinding.
 */
public class DebugDialogsActivity extends BaseBindingActivity {

    /**
     * Returns a fully populated binding or throws; it never returns null, so callers need no null
     * check on any of its views.
     */
    @Override
    public ViewBinding createBinding() {
        // Inflated with no parent and attachToRoot false, so the returned view stands alone as the
        // binding's root. It is cast to LinearLayout further down, which fails with
        // ClassCastException if the layout's top element is another type.
        View root = getLayoutInflater().inflate(R.layout.activity_debug_dialogs, null, false);
        // missingId always holds the ID about to be looked up, so a null result leaves it naming
        // exactly that view. For example, if the header exists but the auto-suggestion row does
        // not, the chain falls through with missingId equal to item_backup_auto_suggestion_dialog.
        int missingId = R.id.header;
        // Each lookup is cast to its expected class, so a view with the right ID but the wrong
        // class throws ClassCastException here instead of the missing-view exception.
        HeaderView header = (HeaderView) root.findViewById(R.id.header);
        if (header != null) {
            missingId = R.id.item_backup_auto_suggestion_dialog;
            MenuItemView itemBackupAutoSuggestionDialog = (MenuItemView) root.findViewById(R.id.item_backup_auto_suggestion_dialog);
            if (itemBackupAutoSuggestionDialog != null) {
                missingId = R.id.item_backup_error_dialog;
                MenuItemView itemBackupErrorDialog = (MenuItemView) root.findViewById(R.id.item_backup_error_dialog);
                if (itemBackupErrorDialog != null) {
                    missingId = R.id.item_backup_journal_not_backed_up_dialog;
                    MenuItemView itemBackupJournalNotBackedUpDialog = (MenuItemView) root.findViewById(R.id.item_backup_journal_not_backed_up_dialog);
                    if (itemBackupJournalNotBackedUpDialog != null) {
                        missingId = R.id.item_backup_log_out_dialog;
                        MenuItemView itemBackupLogOutDialog = (MenuItemView) root.findViewById(R.id.item_backup_log_out_dialog);
                        if (itemBackupLogOutDialog != null) {
                            missingId = R.id.item_backup_replace_entries_dialog;
                            MenuItemView itemBackupReplaceEntriesDialog = (MenuItemView) root.findViewById(R.id.item_backup_replace_entries_dialog);
                            if (itemBackupReplaceEntriesDialog != null) {
                                missingId = R.id.item_backup_restore_dialog;
                                MenuItemView itemBackupRestoreDialog = (MenuItemView) root.findViewById(R.id.item_backup_restore_dialog);
                                if (itemBackupRestoreDialog != null) {
                                    missingId = R.id.item_backup_storage_dialog;
                                    MenuItemView itemBackupStorageDialog = (MenuItemView) root.findViewById(R.id.item_backup_storage_dialog);
                                    if (itemBackupStorageDialog != null) {
                                        missingId = R.id.item_rating_dialog;
                                        MenuItemView itemRatingDialog = (MenuItemView) root.findViewById(R.id.item_rating_dialog);
                                        if (itemRatingDialog != null) {
                                            missingId = R.id.item_whats_new_dialog;
                                            MenuItemView itemWhatsNewDialog = (MenuItemView) root.findViewById(R.id.item_whats_new_dialog);
                                            if (itemWhatsNewDialog != null) {
                                                // Reached only when all ten lookups succeeded. The
                                                // argument order must match the binding constructor,
                                                // and nine arguments share the MenuItemView type, so
                                                // a swap would compile but wire the wrong rows.
                                                return new ActivityDebugDialogsBinding(
                                                        (LinearLayout) root,
                                                        header,
                                                        itemBackupAutoSuggestionDialog,
                                                        itemBackupErrorDialog,
                                                        itemBackupJournalNotBackedUpDialog,
                                                        itemBackupLogOutDialog,
                                                        itemBackupReplaceEntriesDialog,
                                                        itemBackupRestoreDialog,
                                                        itemBackupStorageDialog,
                                                        itemRatingDialog,
                                                        itemWhatsNewDialog
                                                );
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
        // Only reached when some lookup returned null; getResourceName turns the numeric ID into
        // its full resource name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        // Throwing here makes a broken layout fail when the screen is created, not later when a
        // binding field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The header's back action is onBackPressed, while the other screens use finish. Each row gets
     * its own listener instance, and the pairing of rows to listeners follows the binding field
     * names, not the order of the rows.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before the binding casts below, so those casts see whatever binding the base
        // class has set up by then.
        super.onCreate(savedInstanceState);

        ((ActivityDebugDialogsBinding) binding).header.setBackClickListener(this::onBackPressed);

        ((ActivityDebugDialogsBinding) binding).itemWhatsNewDialog.setOnClickListener(new WhatsNewDialogClickListener(this));
        ((ActivityDebugDialogsBinding) binding).itemRatingDialog.setOnClickListener(new RatingDialogClickListener(this));
        ((ActivityDebugDialogsBinding) binding).itemBackupErrorDialog.setOnClickListener(new BackupErrorDialogClickListener(this));
        ((ActivityDebugDialogsBinding) binding).itemBackupStorageDialog.setOnClickListener(new BackupStorageDialogClickListener(this));
        ((ActivityDebugDialogsBinding) binding).itemBackupLogOutDialog.setOnClickListener(new BackupLogOutDialogClickListener(this));
        ((ActivityDebugDialogsBinding) binding).itemBackupAutoSuggestionDialog.setOnClickListener(new BackupAutoSuggestionDialogClickListener(this));
        ((ActivityDebugDialogsBinding) binding).itemBackupJournalNotBackedUpDialog.setOnClickListener(new JournalNotBackedUpDialogClickListener(this));
        ((ActivityDebugDialogsBinding) binding).itemBackupRestoreDialog.setOnClickListener(new BackupRestoreDialogClickListener(this));
        ((ActivityDebugDialogsBinding) binding).itemBackupReplaceEntriesDialog.setOnClickListener(new BackupReplaceEntriesDialogClickListener(this));
    }

}
