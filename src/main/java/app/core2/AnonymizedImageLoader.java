/*
 * Writes the app's notification logo drawable to a fixed JPEG file in the backup directory and
 * returns that File. Any exception is reported, and load then returns null.
 */
package app.core2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

import app.analytics.ErrorReporter;
import app.callback.Loader;
import net.dordaren.R;

public final class AnonymizedImageLoader implements Loader {
    public final BackupManager owner;

    public AnonymizedImageLoader(BackupManager backupManager) {
        this.owner = backupManager;
    }

    @Override
    public final Object load() {
        BackupManager backupManager = this.owner;
        File file = new File(backupManager.getBackupDirectory(), "anonymized.jpeg");
        try {
            Bitmap bitmap = BitmapFactory.decodeResource(backupManager.context.getResources(), R.drawable.ic_notification_logo);
            // If decoding gives null, nothing is written or deleted, but the File is still
            // returned. The path may then hold nothing, or a file from an earlier call.
            if (bitmap != null) {
                // Creates the parent folders, then removes whatever sits at the file's own path.
                file.mkdirs();
                file.delete();
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // Quality 50 on Bitmap's 0–100 scale.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    // Closing in finally releases the stream even when compress or flush throws.
                    // That exception then reaches the catch below.
                    fileOutputStream.close();
                }
            }
            return file;
        } catch (Exception e) {
            ErrorReporter.report(e);
            return null;
        }
    }
}
