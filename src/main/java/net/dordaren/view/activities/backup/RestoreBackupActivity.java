/*
 * Lists backups in a RecyclerView and restores the one tapped. onCreate sets up the back action, a
 * vertical list with dividers, and a BackupListAdapter that starts with no backups, then begins
 * sign-in with a RestoreLoadHandler. A chosen row reaches onBackupSelected, which opens a
 * confirmation dialog; RestoreBackupListener then continues the restore. The no-internet and
 * no-Play-services callbacks reveal the unavailable panel, and onPause dismisses the dialogs the
 * screen holds.
 */
package net.dordaren.view.activities.backup;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import androidx.viewbinding.ViewBinding;
import app.backup.BackupFileInfo;
import app.ui.binding.UtilsHelper;
import app.util2.DateFormats;
import app.util2.DialogFactory;
import app.ui3.BackupListAdapter;

import backup.BaseBackupActivity;
import backup.RestoreLoadHandler;

import java.util.Collections;

import ui.binding.RecyclerListBinding2;

import net.dordaren.view.custom_views.HeaderView;

import app.crashlytics.CallbackDispatcher;

import dialogs.AppDialog;

public class RestoreBackupActivity extends BaseBackupActivity {

  /**
   * Dismissed and cleared in onPause when non-null.
   */
  public AppDialog progressDialog3;
  /**
   * The list adapter, kept in a field so the activity can reach it after onCreate.
   */
  public BackupListAdapter adapter;
  /**
   * Holds the confirmation or replace dialog currently on screen. RestoreBackupListener may
   * overwrite it, and onPause dismisses it.
   */
  public AppDialog restoreDialog;
  public static final int DEFAULT_ID;

  static {
    DEFAULT_ID = 0;
  }

  @Override
  public final String getScreenName() {
    return "RestoreBackupActivity";
  }

  @Override
  public final ViewBinding createBinding() {
    View view = getLayoutInflater().inflate(net.dordaren.R.layout.activity_restore_backup, null, false);
    // Id of the view being looked up, reported if it is missing
    int id = net.dordaren.R.id.header;
    // As in the other screens, id is updated before each nested lookup so the exception names the
    // first missing view.
    HeaderView header = (HeaderView) UtilsHelper.findViewByIdRecursive(view, net.dordaren.R.id.header);
    if (header != null) {
      id = net.dordaren.R.id.layout_no_backups;
      LinearLayout layoutNoBackups = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, net.dordaren.R.id.layout_no_backups);
      if (layoutNoBackups != null) {
        id = net.dordaren.R.id.layout_unavailable;
        LinearLayout layoutUnavailable = (LinearLayout) UtilsHelper.findViewByIdRecursive(view, net.dordaren.R.id.layout_unavailable);
        if (layoutUnavailable != null) {
          id = net.dordaren.R.id.recycler_view;
          RecyclerView recyclerView = (RecyclerView) UtilsHelper.findViewByIdRecursive(view, net.dordaren.R.id.recycler_view);
          if (recyclerView != null) {
            id = net.dordaren.R.id.text_unavailable_description;
            TextView textUnavailableDescription = (TextView) UtilsHelper.findViewByIdRecursive(view, net.dordaren.R.id.text_unavailable_description);
            if (textUnavailableDescription != null) {
              id = net.dordaren.R.id.text_unavailable_title;
              TextView textUnavailableTitle = (TextView) UtilsHelper.findViewByIdRecursive(view, net.dordaren.R.id.text_unavailable_title);
              if (textUnavailableTitle != null) {
                // The root must be a RelativeLayout or this cast throws.
                return new RecyclerListBinding2((RelativeLayout) view, header, layoutNoBackups, layoutUnavailable,
                    recyclerView, textUnavailableDescription, textUnavailableTitle);
              }
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);

    ((RecyclerListBinding2) binding).header.setBackClickListener(new CallbackDispatcher(6, this));

    LinearLayoutManager manager = new LinearLayoutManager(this);
    ((RecyclerListBinding2) binding).recyclerView.setLayoutManager(manager);

    DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
    Drawable dr = getDrawable(net.dordaren.R.drawable.list_item_divider_background_element);

    // getDrawable can return null for a missing resource. Setup stops here with an exception
    // rather than passing null to setDrawable.
    if (dr == null) {
      throw new IllegalArgumentException("Drawable cannot be null.");
    }
    dividerDecoration.setDrawable(dr);
    ((RecyclerListBinding2) binding).recyclerView.addItemDecoration(dividerDecoration);

    // The adapter's fields are set directly. backups starts as an empty list, so the list shows no
    // rows until it is replaced, and activity gives the adapter a reference back to this screen.
    BackupListAdapter backupListAdapter = new BackupListAdapter();
    backupListAdapter.inflater = LayoutInflater.from(this);
    backupListAdapter.backups = Collections.emptyList();
    backupListAdapter.activity = this;
    adapter = backupListAdapter;
    ((RecyclerListBinding2) binding).recyclerView.setAdapter(backupListAdapter);

    // Starts sign-in with a RestoreLoadHandler bound to this screen; onAccountReady repeats the
    // same call.
    ensureSignedIn(new RestoreLoadHandler(this));
  }

  @Override
  public final void onAccountReady() {
    ensureSignedIn(new RestoreLoadHandler(this));
  }

  @Override
  public final void onNoInternet() {
    ((RecyclerListBinding2) binding).layoutUnavailable.setVisibility(View.VISIBLE);
    ((RecyclerListBinding2) binding).textUnavailableTitle.setText(net.dordaren.R.string.connect_to_the_internet);
    ((RecyclerListBinding2) binding).textUnavailableDescription.setText(net.dordaren.R.string.backup_no_internet_connection_go_online);
  }

  /**
   * This screen shows no account details, so a successful sign-in changes nothing here.
   */
  @Override
  public final void onSignInSucceeded() {
  }

  @Override
  public final void onPlayServicesUnavailable() {
    ((RecyclerListBinding2) binding).layoutUnavailable.setVisibility(View.VISIBLE);
    ((RecyclerListBinding2) binding).textUnavailableTitle.setText(net.dordaren.R.string.not_available);
    ((RecyclerListBinding2) binding).textUnavailableDescription.setText(net.dordaren.R.string.google_play_services_required);
  }

  /**
   * A backup row was tapped: asks whether to restore it (its date, entry count and size), and
   * restores it through RestoreBackupListener when confirmed. Kept in restoreDialog so onPause
   * dismisses it.
   */
  public final void onBackupSelected(BackupFileInfo backupFileInfo) {
    restoreDialog = DialogFactory.buildRestoreBackupDialog(this, DateFormats.toLocalDateTime2(backupFileInfo.modifiedAt),
        backupFileInfo.metadata.m_numberOfEntries, backupFileInfo.fileSize, new RestoreBackupListener(this, backupFileInfo));
    restoreDialog.show();
  }

  @Override
  public final void onPause() {
    super.onPause();

    // Both dialogs are dismissed and cleared so neither outlives the paused screen.
    if (progressDialog3 != null) {
      progressDialog3.dismiss();
      progressDialog3 = null;
    }
    if (restoreDialog != null) {
      restoreDialog.dismiss();
      restoreDialog = null;
    }
  }
}
