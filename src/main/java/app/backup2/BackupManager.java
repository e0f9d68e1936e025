/*
 * Keeps backups in a local directory and drives backup creation and restore. createBackup
 * delegates export to the AuthListener module, wrapping the caller's callback. restoreBackup
 * cancels asset sync, loads current assets, resets locale and caches, then asks AuthListener to
 * parse the backup. BackupCreateCallback and RestoreSuccessCallback later clear inProgress and
 * notify restoreCallback.
 */
package app.backup2;

import android.content.Context;

import java.io.File;
import java.util.List;

import net.dordaren.data.entities.assets.Asset;

import app.welratro.AssetsSyncContract;
import app.backup.BackupFileWriter;
import app.callback.ResultCallback;
import app.core2.DataRequests;
import app.core2.ItemListView;
import app.di2.Modules;
import app.util2.FileUtils;
import app.util2.LocaleUtils;

public class BackupManager implements BackupStorageView {

  public final Context context;

  /**
   * Guards against overlapping restores. It is set in restoreBackup and cleared by
   * BackupCreateCallback on error or by RestoreSuccessCallback on success.
   */
  public boolean inProgress;

  public ResultCallback<Void, Exception> restoreCallback;

  public BackupManager(Context context) {
    this.context = context;
    this.inProgress = false;
  }

  @Override public File getLastBackupFile() {
    File backupDirectory = new File(context.getFilesDir(), "backup");
    //noinspection ResultOfMethodCallIgnored
    backupDirectory.mkdirs();
    return new File(backupDirectory, "last_backup.json");
  }

  @Override public void createBackup(boolean isAutoBackup, boolean anonymize,
      ResultCallback<BackupFileWriter, Exception> callback) {
    AuthListener backupExport = Modules.get(AuthListener.class);
    backupExport.exportBackup(isAutoBackup, anonymize, new BackupCallbackWrapper(callback));
  }

  @Override public void restoreBackup(String id, ResultCallback<Void, Exception> callback) {
    // Replaced even while a restore is already running, so the running restore reports to the
    // newest caller and the earlier callback is never notified.
    restoreCallback = callback;
    if (!inProgress) {
      inProgress = true;

      Modules.get(AssetsSyncContract.class).cancelSync();
      Modules.get(ItemListView.class).hideProgress();

      Modules.get(DataRequests.class).loadEntities(Asset.class, assets -> {
        LocaleUtils.resetLocale();
        Modules.get(DataRequests.class).clearCaches();
        AuthListener generator = Modules.get(AuthListener.class);
        BackupCreateCallback createCallback = new BackupCreateCallback(this, (List) assets);
        generator.parseBackup(id, new BackupCallbackWrapper(createCallback));
      });
    }
  }

  @Override public void deleteBackups() {
    File directory = new File(context.getFilesDir(), "backup");
    //noinspection ResultOfMethodCallIgnored
    directory.mkdirs();
    FileUtils.delete(directory);
  }
}
