/*
 * Handles photo files for asset upload and download using three fixed directories under the app's
 * files directory. writeFile may save the photo to the gallery first and otherwise compresses it
 * at once through CompressionSizeLogger; readFile delegates to PhotoFileCopier, and clearFiles
 * empties all three directories on a background pool.
 */
package app.photo2;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import app.welratro.AssetDownloadCallback;
import app.welratro.AssetFileCallback;

import app.callback.Refreshable;

import app.di2.Modules;

import app.files.ClearDirectoriesAction;

import app.stats.SwitchCallback;

import app.util2.BackgroundTasks;

public class PhotoTempDirsImpl implements PhotoTempDirs {

    public final Context context;

    public PhotoTempDirsImpl(Context context) {
        this.context = context;
    }

    @Override
    public final void writeFile(File file, String fileKey, boolean logImage, AssetFileCallback callback) {
        CompressionSizeLogger logCompressionSize = new CompressionSizeLogger(this, file, fileKey, callback);

        // Start chain
        if (logImage && Modules.get(GallerySettings.class).isSaveToPhoneEnabled()) {
            Modules.get(GallerySettings.class).saveToGallery(file, new SwitchCallback(1, logCompressionSize));
            return;
        }
        logCompressionSize.refresh();
    }

    @Override
    public final void readFile(File file, AssetDownloadCallback copyCallback) {
        Modules.get(PhotoFileCopier.class).copyFile(file, copyCallback);
    }

    @Override
    public final void clearFiles() {
        List<File> directories = Arrays.asList(selectTempDir(), captureTempDir(), preCompressTempDir());
        BackgroundTasks.executeTasks(new ClearDirectoriesAction(directories), AsyncTask.THREAD_POOL_EXECUTOR, Refreshable.defaultOptions);
    }

    @Override
    public final File selectTempDir() {
        // Each call builds a new File for the same path; the directory itself is not created here.
        return new File(context.getFilesDir(), "photos_select_temp");
    }

    @Override
    public final File captureTempDir() {
        return new File(context.getFilesDir(), "photos_capture_temp");
    }

    @Override
    public final File preCompressTempDir() {
        return new File(context.getFilesDir(), "photos_pre_compress_temp");
    }

}
