/*
 * Wraps an inflated debug-dialogs layout so a screen can reach its header and nine menu items
 * through typed fields instead of repeated id lookups. bind is the only place that checks the
 * layout: it looks up each required child in turn and calls the constructor only once all are
 * found. The constructor just stores the references. A binding holds views and no state of its
 * own, so it stays usable as long as those views do.
 */
package core.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.R;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Debug dialogs screen: a header and one menu item per dialog it can show.
 */
public final class ActivityDebugDialogsBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it is given to LinearLayout,
   * so a layout whose top element is another type fails with a ClassCastException, not with the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final MenuItemView itemBackupAutoSuggestionDialog;

  @NonNull
  public final MenuItemView itemBackupErrorDialog;

  @NonNull
  public final MenuItemView itemBackupJournalNotBackedUpDialog;

  @NonNull
  public final MenuItemView itemBackupLogOutDialog;

  @NonNull
  public final MenuItemView itemBackupReplaceEntriesDialog;

  @NonNull
  public final MenuItemView itemBackupRestoreDialog;

  @NonNull
  public final MenuItemView itemBackupStorageDialog;

  @NonNull
  public final MenuItemView itemRatingDialog;

  @NonNull
  public final MenuItemView itemWhatsNewDialog;

  /**
   * Stores the references as given and checks nothing; bind is what ensures none of them is null.
   */
  public ActivityDebugDialogsBinding(
      @NonNull LinearLayout root,
      @NonNull HeaderView header,
      @NonNull MenuItemView itemBackupAutoSuggestionDialog,
      @NonNull MenuItemView itemBackupErrorDialog,
      @NonNull MenuItemView itemBackupJournalNotBackedUpDialog,
      @NonNull MenuItemView itemBackupLogOutDialog,
      @NonNull MenuItemView itemBackupReplaceEntriesDialog,
      @NonNull MenuItemView itemBackupRestoreDialog,
      @NonNull MenuItemView itemBackupStorageDialog,
      @NonNull MenuItemView itemRatingDialog,
      @NonNull MenuItemView itemWhatsNewDialog) {
    this.root = root;
    this.header = header;
    this.itemBackupAutoSuggestionDialog = itemBackupAutoSuggestionDialog;
    this.itemBackupErrorDialog = itemBackupErrorDialog;
    this.itemBackupJournalNotBackedUpDialog = itemBackupJournalNotBackedUpDialog;
    this.itemBackupLogOutDialog = itemBackupLogOutDialog;
    this.itemBackupReplaceEntriesDialog = itemBackupReplaceEntriesDialog;
    this.itemBackupRestoreDialog = itemBackupRestoreDialog;
    this.itemBackupStorageDialog = itemBackupStorageDialog;
    this.itemRatingDialog = itemRatingDialog;
    this.itemWhatsNewDialog = itemWhatsNewDialog;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /** Looks up the required views of an inflated layout; a missing one throws, naming its id. */
  @NonNull
  public static ActivityDebugDialogsBinding bind(@NonNull View rootView) {
    // Holds the id being searched; each step sets it before the search, so after a failed search
    // breaks out it still names the view that was missing.
    int id;
    // A labeled block used as an early exit: a failed lookup breaks to the code after the block,
    // while success returns from inside it, so the throw is reached only when a view is missing.
    missingId: {
      id = R.id.header;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself, and returns
      // null when no view has the id.
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Lookups run in the constructor's parameter order and stop at the first gap: with both
      // item_backup_error_dialog and item_rating_dialog absent, the message names only
      // item_backup_error_dialog.
      id = R.id.item_backup_auto_suggestion_dialog;
      MenuItemView itemBackupAutoSuggestionDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupAutoSuggestionDialog == null) {
        break missingId;
      }

      id = R.id.item_backup_error_dialog;
      MenuItemView itemBackupErrorDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupErrorDialog == null) {
        break missingId;
      }

      id = R.id.item_backup_journal_not_backed_up_dialog;
      MenuItemView itemBackupJournalNotBackedUpDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupJournalNotBackedUpDialog == null) {
        break missingId;
      }

      id = R.id.item_backup_log_out_dialog;
      MenuItemView itemBackupLogOutDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupLogOutDialog == null) {
        break missingId;
      }

      id = R.id.item_backup_replace_entries_dialog;
      MenuItemView itemBackupReplaceEntriesDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupReplaceEntriesDialog == null) {
        break missingId;
      }

      id = R.id.item_backup_restore_dialog;
      MenuItemView itemBackupRestoreDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupRestoreDialog == null) {
        break missingId;
      }

      id = R.id.item_backup_storage_dialog;
      MenuItemView itemBackupStorageDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupStorageDialog == null) {
        break missingId;
      }

      id = R.id.item_rating_dialog;
      MenuItemView itemRatingDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemRatingDialog == null) {
        break missingId;
      }

      id = R.id.item_whats_new_dialog;
      MenuItemView itemWhatsNewDialog = ViewBindings.findChildViewById(rootView, id);
      if (itemWhatsNewDialog == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeeded, so every argument meets the constructor's
      // non-null annotations.
      return new ActivityDebugDialogsBinding((LinearLayout) rootView, header, itemBackupAutoSuggestionDialog,
        itemBackupErrorDialog, itemBackupJournalNotBackedUpDialog,
        itemBackupLogOutDialog, itemBackupReplaceEntriesDialog, itemBackupRestoreDialog,
        itemBackupStorageDialog, itemRatingDialog, itemWhatsNewDialog);
    }
    // getResourceName turns the id into its full name in the form package:id/entry, so a missing
    // rating item gives a name ending in id/item_rating_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned; the caller gets this exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
