package app.backup2;

import java.io.File;

import app.backup.BackupFileWriter;
import app.callback.ResultCallback;
import app.core2.LifecycleListener;

/**
 * Creates and restores backups. Results and failures come back through ResultCallback, with
 * Exception as the error type.
 */
public interface BackupStorageView extends LifecycleListener {
    /** The file a backup is written to before it is uploaded; its folder exists. */
    File getLastBackupFile();

    void createBackup(boolean isAutoBackup, boolean anonymize, ResultCallback<BackupFileWriter, Exception> backupCallback);

    /** Restores the backup given as its JSON text. */
    void restoreBackup(String backupJson, ResultCallback<Void, Exception> restoreCallback);

    void deleteBackups();
}
