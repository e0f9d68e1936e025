package app.backup2;

import java.io.File;

import app.backup.BackupFileWriter;
import app.callback.ResultCallback;
import app.core2.LifecycleListener;

/**
 * Results and failures come back through ResultCallback, with Exception as the error type.
 */
public interface BackupStorageView extends LifecycleListener {
    void createBackup(boolean generateJson, boolean generateCsv, ResultCallback<BackupFileWriter, Exception> backupCallback);

    void deleteBackup(String backupAssetId, ResultCallback<Void, Exception> deleteCallback);

    File getBackupFile();
}
