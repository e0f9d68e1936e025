/*
 * Receives the parsed backup from BackupParseTask. It rejects one with no settings entries as an
 * EmptyBackupException, and otherwise starts the data import with a BackupDataApplier that applies
 * the settings once the import completes; errors go straight to the callback wrapper.
 */
package app.backup2;

import app.backup.ExportedBackupData;
import app.callback.ResultCallback;
import app.core2.DataRequests;
import app.di2.Modules;
import net.dordaren.data.exceptions.EmptyBackupException;

public final class BackupDataCallback implements ResultCallback {
    public final BackupRepository repository;
    public final BackupCallbackWrapper callback;

    public BackupDataCallback(BackupRepository repository, BackupCallbackWrapper callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public final void onError(Object error) {
        Exception exception = (Exception) error;
        BackupCallbackWrapper backupCallbackWrapper = this.callback;
        backupCallbackWrapper.onError(exception);
    }

    @Override
    public final void onSuccess(Object result) {
        ExportedBackupData exportedBackupData = (ExportedBackupData) result;
        // An empty settings map fails here before any data is imported.
        if (!exportedBackupData.customValues.isEmpty()) {
            Modules.get(DataRequests.class).importBackup(exportedBackupData, new BackupDataApplier(this, exportedBackupData));
        } else {
            EmptyBackupException emptyBackupException = new EmptyBackupException();
            this.callback.onError(emptyBackupException);
        }
    }
}
