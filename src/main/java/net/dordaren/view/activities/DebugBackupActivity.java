/*
 * Drives a backup screen from the numeric state of DataExportService. The screen registers with
 * the service on resume, and onRefresh maps each state from 0 to 9 to a toast, a progress dialog,
 * a restore confirmation, an error dialog, an email of the export, or a restart into MainActivity.
 * Import starts from a Uri in the launching or a new intent, or from an activity result. A
 * main-thread Handler posts delayed toasts, and every state change clears it first. The resumed
 * flag decides whether an error dialog is shown at once, and the lifecycle methods close the three
 * dialogs at different points.
 */
package net.dordaren.view.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.dordaren.view.custom_views.BackClickListener;
import app.backup.BackupMetadata;
import binding.ActivityDebugBackupBinding;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.di2.Pair2;
import app.core2.DataExportService;
import app.core2.DataRequests;
import app.core2.FileUriProvider;
import app.core2.SyncSettingsView;
import anonymization.Refreshable;
import app.listeners.DelayedToast;
import app.listeners.PinProtectedActivity;
import app.util2.DateFormats;
import app.util2.DialogFactory;
import app.util2.LinkOpener;
import app.util2.MenuItemStyler;

import java.io.File;
import java.io.FileNotFoundException;
import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import net.dordaren.R;
import net.dordaren.data.exceptions.BackupFromNewerAppException;
import net.dordaren.data.exceptions.MalformedBackupException;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

public class DebugBackupActivity extends PinProtectedActivity implements Refreshable {
  public static final int DEFAULT_CODE = 0;
  /**
   * 90 seconds, which is 90000 ms; onCreate passes it to scheduler.setLockDelay.
   */
  public static final long RESTORE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(90);
  public DataExportService backupModule;
  public SyncSettingsView scheduler;
  public DataRequests dataStore;
  public dialogs.AppDialog progressDialog;
  public dialogs.AppDialog restoreDialog;
  public dialogs.AppDialog errorDialog;
  /**
   * Main-looper Handler that holds only DelayedToast posts. dismissDialogs, showMessage and
   * onPause all clear it with a null token.
   */
  public android.os.Handler handler;
  /**
   * True only between onResume and onPause; error dialogs built while it is false are kept in
   * errorDialog but not shown.
   */
  public boolean resumed = false;

  @Override
  public final String getScreenName() {
    return "DebugBackupActivity";
  }

  /**
   * Clears the pending Uri and the module data first, so a later onCreate reading getIntent() or a
   * navigation finds no Uri to import again. Then it picks a message by the exception type,
   * checked in order. For example, a FileNotFoundException gives the missing-permissions text, and
   * any type not listed gives the generic try-again text.
   */
  public final void showRestoreError(Exception error) {
    clearIntentData();
    if (error instanceof MalformedBackupException) {
      dialogs.AppDialog dialog_layout = DialogFactory.buildErrorDialog(R.string.restore_error, this, getString(R.string.error_backup_file_corrupted));
      errorDialog = dialog_layout;
      if (resumed) {
        dialog_layout.show();
      }
    } else if (error instanceof BackupFromNewerAppException) {
      dialogs.AppDialog dialog_layout = DialogFactory.buildErrorDialog(R.string.restore_error, this, getString(R.string.backup_update_required));
      errorDialog = dialog_layout;
      if (resumed) {
        dialog_layout.show();
      }
    } else if (error instanceof FileNotFoundException) {
      dialogs.AppDialog dialog_layout = DialogFactory.buildErrorDialog(R.string.restore_error, this, getString(R.string.error_backup_file_missing_permissions));
      errorDialog = dialog_layout;
      if (resumed) {
        dialog_layout.show();
      }
    } else {
      dialogs.AppDialog dialog_layout = DialogFactory.buildErrorDialog(R.string.restore_error, this, getString(R.string.unknown_issues_try_again_later));
      errorDialog = dialog_layout;
      if (resumed) {
        dialog_layout.show();
      }
    }
  }

  public final void dismissDialogs() {
    // A null token removes every pending post, so a loading toast scheduled by showMessage is
    // cancelled as well.
    handler.removeCallbacksAndMessages(null);
    if (progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  public final Intent getIntentToNavigate() {
    Intent backupIntent = getIntent();
    // Clears the data on the same Intent object getIntent() returns, then hands it back, so
    // navigating with it does not carry the backup Uri.
    backupIntent.setData(null);
    return backupIntent;
  }

  public final void clearIntentData() {
    getIntent().setData(null);
    backupModule.clearData();
  }

  /**
   * Every call first cancels pending toasts. A positive delay posts a DelayedToast. Zero or a
   * negative delay shows the progress dialog with the message at once. For example, state 1 asks
   * for a 200 ms toast, and if the next state goes through showMessage or dismissDialogs within
   * 200 ms, that toast never appears.
   */
  public final void showMessage(int resId, int delayMillis) {
    handler.removeCallbacksAndMessages(null);
    if(delayMillis > 0) {
      handler.postDelayed(new DelayedToast(this, resId), delayMillis);
    } else {
      progressDialog.setMessage(progressDialog.builder.context.getString(resId));
      progressDialog.show();
    }
  }

  public final void showRestoreConfirmation(BackupMetadata backupInfo) {
    // m_createdAt is turned into a local date for display; the entry count is shown as given.
    LocalDate date = DateFormats.toLocalDateTime2(backupInfo.m_createdAt).toLocalDate();
    int totalEntries = backupInfo.m_numberOfEntries;
    dialogs.AppDialog.DialogButtonCallback replaceDataCallback = new dialogs.AppDialog.DialogButtonCallback() {
      @Override
      public final void onClick(dialogs.AppDialog appDialog) {
        // Replace does not restore directly: it asks dataStore.loadCount, and
        // BackupRestoreResultListener gets the count together with backupInfo.
        DebugBackupActivity.this.dataStore.loadCount(new BackupRestoreResultListener(DebugBackupActivity.this, backupInfo));
      }
    };
    dialogs.AppDialog.DialogButtonCallback cancelCallback = new dialogs.AppDialog.DialogButtonCallback() {
      @Override
      public final void onClick(dialogs.AppDialog appDialog) {
        int defaultCode = DebugBackupActivity.DEFAULT_CODE;
        // Cancel only drops the pending import through clearIntentData; the local defaultCode is
        // not used.
        DebugBackupActivity.this.clearIntentData();
      }
    };
    dialogs.AppDialog.DialogBuilder restoreDialogBuilder = DialogFactory.createBaseDialogBuilder(this);
    restoreDialogBuilder.setCustomLayout(R.layout.dialog_restore_backup_file, true);
    restoreDialogBuilder.setSecondaryButtonText(R.string.cancel);
    restoreDialogBuilder.setPrimaryButtonText(R.string.replace);
    restoreDialogBuilder.secondaryCallback = cancelCallback;
    restoreDialogBuilder.primaryCallback = replaceDataCallback;

    dialogs.AppDialog dialog = new dialogs.AppDialog(restoreDialogBuilder);

    View dialogView = dialog.builder.customView;
    // With a custom view, both TextViews must exist, or the NullPointerException names the missing
    // id. For example, 12 entries gives entries_with_count formatted with "12". Without a custom
    // view, the dialog is shown with its texts unset.
    if(dialogView != null) {
      int missingId = R.id.text_backup_info_1;
      TextView textBackupInfo1 = (TextView) ViewBindings.findChildViewById(dialogView, R.id.text_backup_info_1);
      if (textBackupInfo1 != null) {
        missingId = R.id.text_backup_info_2;
        TextView textBackupInfo2 = (TextView) ViewBindings.findChildViewById(dialogView, R.id.text_backup_info_2);
        if (textBackupInfo2 != null) {
          View rootView = (LinearLayout) dialogView;
          textBackupInfo1.setText(DateFormats.formatMediumDate(date));
          textBackupInfo2.setText(rootView.getContext().getString(R.string.entries_with_count, String.valueOf(totalEntries)));
          restoreDialog = dialog;
          dialog.show();
          return;
        }
      }
      String resourceName = dialogView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    restoreDialog = dialog;
    dialog.show();
  }

  @Override
  public final void onRefresh() {
    // The service's numeric state, read fresh on each call; the inline notes name each value.
    int status = backupModule.getSelectedIndex();
    try {
      if (status == 0) { // idle
        this.dismissDialogs();
      } else if (1 == status) { // loading
        // Delayed by 200 ms, so a load that leaves state 1 through showMessage or dismissDialogs
        // before then shows no toast.
        this.showMessage(R.string.loading, 200);
      } else if (2 == status) { // loading error
        this.showRestoreError((Exception) backupModule.getCurrentValue());
      } else if (3 == status) { // loading success
        this.dismissDialogs();
        // On success the current value must be a Pair2 whose second item is the BackupMetadata; a
        // null pair is reported as an error.
        Pair2 loadSuccessData = (Pair2) backupModule.getCurrentValue();
        if (loadSuccessData != null) {
          showRestoreConfirmation((BackupMetadata) loadSuccessData.second);
        } else {
          showRestoreError(new Exception("Loading success data is null. Should not happen!"));
        }
      } else if (4 == status) { // restore in progress
        showMessage(R.string.restore_in_progress, 0);
      } else if (5 == status) { // restore error
        showRestoreError((Exception) backupModule.getCurrentValue());
      } else if (6 == status) { // restore success
        Toast.makeText(this, R.string.backup_restored, Toast.LENGTH_LONG).show();
        Integer numberOfImportedPhotos = (Integer) backupModule.getCurrentValue();
        // Only a positive photo count is saved for the missing-photos dialog. For example, 3
        // writes 3, while null or 0 writes nothing.
        if(numberOfImportedPhotos == null || numberOfImportedPhotos <= 0) {
          // do nothing
        } else {
          AppPreferences.write(AppPreferences.missingPhotosDialogNumber, numberOfImportedPhotos);
        }
        clearIntentData();
        Intent mainActivity = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task with all older
        // activities cleared, and finish also ends this one.
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainActivity);
        finish();
      } else if (7 == status) { // backup in progress
        showMessage(R.string.backup_in_progress, 0);
      } else if (8 == status) { // backup error
        Pair2 backupError = (Pair2) backupModule.getCurrentValue();
        // Backup results are handled only when tagged "backup_advanced_activity"; any other tag,
        // or a null pair, returns with the dialogs left as they are.
        if (backupError == null || !"backup_advanced_activity".equals(backupError.first)) {
          return;
        }
        showRestoreError((Exception) backupError.second);
      } else if (9 == status) { // backup success
        Pair2 backupSuccess = (Pair2) backupModule.getCurrentValue();
        if (backupSuccess == null || !"backup_advanced_activity".equals(backupSuccess.first)) {
          return;
        }
        // Hands the exported file to the email chooser as a content Uri from FileUriProvider, with
        // the type "application/dordaren".
        LinkOpener.sendEmail(this, null, null, FileUriProvider.getUri(this, (File) backupSuccess.second), "application/dordaren");
        dismissDialogs();
      } else {
        showRestoreError(new RuntimeException("Unknown state detected. Should not happen!"));
      }
    } catch (Exception e) {
      // Any exception in the branches, such as a cast failing on an unexpected current value,
      // becomes a generic RuntimeException. showRestoreError then shows the try-again text for it.
      showRestoreError(new RuntimeException("Error while parsing backup file module state!"));
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent resultData) {
    super.onActivityResult(requestCode, resultCode, resultData);
    // Request 999 imports only on RESULT_OK; a null result then shows an error, and any other
    // result code is ignored. Request 1000 clears the pending import whatever the result.
    if (999 == requestCode && resultCode == RESULT_OK) {
      if (resultData != null) {
        Uri selectedFile = resultData.getData();
        if(selectedFile != null) {
          backupModule.importFile(selectedFile);
        }
      } else {
        showRestoreError(new Exception("ResultData is null!"));
      }
    } else if (1000 == requestCode) {
      clearIntentData();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ((ActivityDebugBackupBinding) binding).header.setBackClickListener(new BackClickListener(2, this));

    backupModule = Modules.get(DataExportService.class);
    scheduler = Modules.get(SyncSettingsView.class);
    dataStore = Modules.get(DataRequests.class);

    ((ActivityDebugBackupBinding) binding).itemImportFile.setOnClickListener(new app.listeners.MultiClickListener2(1, this));
    ((ActivityDebugBackupBinding) binding).itemExportFile.setOnClickListener(new app.listeners.GoalClickListener2(1, this));

    // Handler and progress dialog are built before the intent Uri is imported below, since the
    // module's states later use both.
    handler = new android.os.Handler(Looper.getMainLooper());
    dialogs.AppDialog.DialogBuilder borders = DialogFactory.createBaseDialogBuilder(this);
    borders.setIndeterminateProgress();
    borders.cancelable = false;
    borders.canceledOnTouchOutside = false;
    progressDialog = new dialogs.AppDialog(borders);

    Intent intent = getIntent();
    Uri backupData = intent.getData();
    if (backupData != null) {
      // The module is registered only in onResume; states reached here are picked up by the
      // onRefresh call made there before register.
      backupModule.importFile(backupData);
    }
    scheduler.setLockDelay(RESTORE_TIMEOUT_MILLIS);
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Uri importedData = intent.getData();
    if (importedData != null) {
      // A Uri from a later intent starts a new import the same way.
      backupModule.importFile(importedData);
    }
  }

  @Override
  public final void onPause() {
    // Pending toasts are cancelled and the module unregistered before resumed turns false, so no
    // toast fires while paused.
    handler.removeCallbacksAndMessages(null);
    backupModule.unregister(this);
    resumed = false;
    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    // Set before onRefresh, so an error state found on this refresh shows its dialog at once.
    resumed = true;
    onRefresh();
    // onRefresh runs before register, so the state reached while paused is shown even if no new
    // change follows.
    backupModule.register(this);
    MenuItemStyler.addBottomDividers(((ActivityDebugBackupBinding) binding).container);
  }

  @Override
  public final void onStop() {
    // The progress and restore dialogs are closed on stop; the error dialog only at destroy.
    dismissDialogs();
    if(this.restoreDialog != null && restoreDialog.isShowing()) {
      this.restoreDialog.dismiss();
    }
    super.onStop();
  }

  @Override
  public final void onDestroy() {
    // The error dialog stays over a stop, as nothing shows it again on resume; it is closed here
    // so its window does not leak.
    if(this.errorDialog != null && errorDialog.isShowing()) {
      this.errorDialog.dismiss();
    }
    super.onDestroy();
  }

  // Inflates the layout; fails with the id of the first required view that is missing.
  @Override
  public final ViewBinding createBinding() {
    // For example, a layout without item_import_file fails with "Missing required view with ID:
    // <package>:id/item_import_file".
    View view = getLayoutInflater().inflate(R.layout.activity_debug_backup, null, false);
    int missingId = R.id.container;
    LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
    if (container != null) {
      missingId = R.id.header;
      HeaderView header = (HeaderView) ViewBindings.findChildViewById(view, R.id.header);
      if (header != null) {
        missingId = R.id.item_export_file;
        MenuItemView itemExportFile = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_export_file);
        if (itemExportFile != null) {
          missingId = R.id.item_import_file;
          MenuItemView itemImportFile = (MenuItemView) ViewBindings.findChildViewById(view, R.id.item_import_file);
          if (itemImportFile != null) {
            return new ActivityDebugBackupBinding((LinearLayout) view, container, header, itemExportFile, itemImportFile);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
