/*
 * Finds the backup file inside an unzipped archive and reads its metadata. Every problem is
 * reported to the wrapped callback as an error. An unzip error becomes a MalformedBackupException
 * with the same message. A folder that cannot be listed, or that holds no matching file, gets its
 * own MalformedBackupException. Success is reported by readMetadata through the same callback.
 */
package app.core2;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;

import app.callback.ResultCallback;

import net.dordaren.data.exceptions.MalformedBackupException;

import org.json.JSONException;

/**
 * After a backup is unzipped, restores from the first listed file whose name contains ".dordaren".
 */
public final class UnzippedBackupCallback implements ResultCallback {
    public final ResultCallback callback;
    public final File                   directory;

    public UnzippedBackupCallback(BackupManager backupManager, File directory, ResultCallback callback) {
        this.directory = directory;
        this.callback = callback;
    }

    @Override
    public final void onError(Object obj) {
        // The error must be an Exception; any other type fails the cast.
        Throwable th = (Exception) obj;
        MalformedBackupException malformedBackupException = new MalformedBackupException(th.getMessage());
        this.callback.onError(malformedBackupException);
    }

    @Override
    public final void onSuccess(Object obj) {
        File file;
        Void v = (Void) obj;
        // File.listFiles returns null when the path is not a directory or an I/O error occurs.
        File[] listFiles = this.directory.listFiles();
        ResultCallback callback = this.callback;
        if (listFiles != null) {
            // listFiles makes no promise about order, so when several files match, which one is
            // used can vary.
            Iterator it = Arrays.asList(listFiles).iterator();
            while (true) {
                if (!it.hasNext()) {
                    file = null;
                    break;
                }
                file = (File) it.next();
                // contains, not endsWith, is used, so a name such as "x.dordaren.bak" also
                // matches.
                if (file.getName().contains(".dordaren")) {
                    break;
                }
            }
            if (file != null) {
                try {
                    BackupManager.readMetadata(file, callback);
                } catch (IllegalArgumentException e) {
                    callback.onError(new MalformedBackupException(e.getMessage()));
                } catch (Exception e2) {
                    callback.onError(e2);
                }
            } else {
                callback.onError(new MalformedBackupException("Unzipped folder do not contain dordaren file!"));
            }
        } else {
            callback.onError(new MalformedBackupException("Unzipped folder cannot list files!"));
        }
    }
}
