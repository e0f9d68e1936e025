package app.core2;

import java.io.File;
import java.io.IOException;

import app.callback.ResultCallback;
import net.dordaren.data.exceptions.MalformedBackupException;

/**
 * A zipped backup is unpacked into the folder: its data file ("backup.dordaren") is read for the
 * callback, as a plain backup file would be.
 */
public final class BackupUnzipCallback {
    public final BackupManager manager;
    public final File folder;
    public final ResultCallback callback;

    public BackupUnzipCallback(BackupManager manager, File folder, ResultCallback callback) {
        this.manager = manager;
        this.folder = folder;
        this.callback = callback;
    }

    public void onSuccess(Object unused) {
        File data = new File(folder, "backup.dordaren");
        if (!data.exists() || !data.canRead()) {
            callback.onError(new MalformedBackupException("Backup data file is missing!"));
            return;
        }
        try {
            BackupManager.readMetadata(data, callback);
        } catch (IOException e) {
            callback.onError(e);
        }
    }

    public void onFailure(Exception exception) {
        callback.onError(exception);
    }
}
