/*
 * Handles a confirmed restore. It asks DataRequests for the current entry count and compares it
 * with the backup's count. When the current data holds more entries, it opens a second replace
 * dialog on the activity, unless the activity is finishing. Otherwise it starts the restore
 * through ensureSignedIn with an AppConfigEntry that carries the backup and the current theme
 * colours.
 */
package net.dordaren.view.activities.backup;

import backup.AppConfigEntry;
import backup.RestoreScaleSelectionListener;

import app.backup.BackupFileInfo;
import app.callback.ActionCallback;
import app.callback.ResultListener;
import app.core2.DataRequests;
import app.di2.Modules;
import app.util2.DialogFactory;
import app.util2.ThemeColors;

public final class RestoreBackupListener implements ActionCallback {

  public final RestoreBackupActivity activity;
  public final BackupFileInfo backupFile;

  /**
   * Keeps the activity that receives any follow-up dialog and the backup that was chosen.
   */
  public RestoreBackupListener(RestoreBackupActivity restoreBackupActivity, BackupFileInfo backupFile) {
    activity = restoreBackupActivity;
    this.backupFile = backupFile;
  }

  @Override
  public final void onAction() {
      int DEFAULT_ID = RestoreBackupActivity.DEFAULT_ID;
      Modules.get(DataRequests.class).loadCount(new ResultListener() {
          @Override
          public final void onResult(Object obj) {
              // The count arrives as an Object and is unboxed from Integer; any other result type
              // would throw ClassCastException.
              int i = (int) (Integer) obj;
              BackupFileInfo backupFileInfo = ( backupFile);
              RestoreBackupActivity restoreBackupActivity = ( activity);
              // Ask before restoring a backup holding fewer entries than the current data
              if (i > backupFileInfo.metadata.m_numberOfEntries) {
                  int DEFAULT_ID = RestoreBackupActivity.DEFAULT_ID;
                  // If the activity is already finishing when the count arrives, no dialog is
                  // shown and the restore stops here. For example, 120 current entries against a
                  // backup of 80 reaches this branch.
                  if (!restoreBackupActivity.isFinishing()) {
                      restoreBackupActivity.restoreDialog = DialogFactory.buildReplaceBackupDialog(restoreBackupActivity, i, backupFileInfo.metadata.m_numberOfEntries, new RestoreScaleSelectionListener(restoreBackupActivity, backupFileInfo));
                      restoreBackupActivity.restoreDialog.show();
                  }
                  // Returns so the direct restore below does not also run; that path is reached
                  // only when the backup holds at least as many entries, e.g. 100 against 100.
                  return;
              }
              int DEFAULT_ID2 = RestoreBackupActivity.DEFAULT_ID;
              // The theme colours in effect now are handed to AppConfigEntry along with the
              // backup.
              ThemeColors current = ThemeColors.current();
              restoreBackupActivity.ensureSignedIn(new AppConfigEntry(restoreBackupActivity, backupFileInfo, current));
          }
      });
  }
}
