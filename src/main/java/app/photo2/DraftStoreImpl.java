/*
 * Keeps photo drafts as files in the app's photos_drafts directory, with a preference recording
 * whether the draft came from the camera. Load, save and the file deletion of clear are all
 * submitted to one single-thread executor, so they run in submission order and a save queued
 * before a load finishes before the load scans the directory. loadLatestDraft picks the newest
 * readable, non-empty file and hands a PhotoState with its MD5, or null, to the listener through
 * BackgroundTasks.
 */
package app.photo2;

import android.content.Context;

import app.listeners.PhotoCallbacks;

import app.callback.Action;
import app.callback.Loader;
import app.callback.ResultListener;

import app.photo.PhotoState;

import app.util2.BackgroundTasks;
import app.util2.FileHasher;
import app.util2.FileUtils;

import app.di2.AppPreferences;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DraftStoreImpl implements DraftStore {

    public final Context context;

    public final ExecutorService ioExecutor;

    public DraftStoreImpl(Context context) {
        this.context = context;
        // A single thread means a draft copy and a directory scan never run at the same time.
        ioExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public final void loadLatestDraft(ResultListener<PhotoState> listener) {
        Loader<PhotoState> photoStateProvider = new Loader<PhotoState>() {
            @Override
            public final PhotoState load() {
                File photosDirectory = new File(context.getFilesDir(), "photos_drafts");
                // listFiles returns null when the directory does not exist or cannot be read,
                // which ends below as no draft.
                File[] files = photosDirectory.listFiles();

                File latestFile = null;

                if (files != null && files.length > 0) {
                    // Starting at 0 means a file whose lastModified is 0, as reported for missing
                    // files or on I/O errors, is never chosen; the strict comparison keeps the
                    // first of equally timed files in listing order.
                    long latestFileTimestamp = 0L;

                    for (File file : files) {
                        long timestamp = file.lastModified();

                        if (timestamp > latestFileTimestamp) {
                            // Empty or unreadable files are skipped without raising the timestamp,
                            // so an older valid file can still win.
                            if (file.exists() && file.canRead() && file.length() > 0) {
                                latestFileTimestamp = timestamp;
                                latestFile = file;
                            }
                        }
                    }

                    if (latestFile != null) {
                        String latestFileHash = FileHasher.computeMd5(latestFile);
                        // A null hash ends the load with null, the same as finding no draft.
                        if (latestFileHash != null) {
                            // The camera flag comes from the preference written at save time, not
                            // from the file.
                            return new PhotoState(latestFile, latestFileHash, AppPreferences.read(AppPreferences.wasDraftPhotoCapturedWithCamera));
                        }
                    }
                }

                return null;
            }
        };
        BackgroundTasks.executeAsyncOn(photoStateProvider, listener, ioExecutor);
    }

    @Override
    public final void saveDraft(PhotoState photoState) {
        // A null state queues nothing.
        if (photoState != null) {
            Action photoStateSaver = new Action() {
                @Override
                public final void execute() {
                    File fileToCopy = photoState.file;
                    File photosDirectory = new File(context.getFilesDir(), "photos_drafts");
                    File copiedDraftFile = new File(photosDirectory, fileToCopy.getName());

                    try {
                        // File.equals compares paths, so saving a state whose file already is the
                        // draft copy skips the copy and leaves the camera preference unchanged.
                        if (!fileToCopy.equals(copiedDraftFile)) {
                            FileUtils.copyFile(fileToCopy, copiedDraftFile);
                            // Written only after a successful copy, so a failed save keeps the
                            // previous flag.
                            AppPreferences.write(AppPreferences.wasDraftPhotoCapturedWithCamera, photoState.isTemporary);
                        }
                    } catch (IOException e) {
                        // Remove any partial copy so it is never restored as the latest draft.
                        copiedDraftFile.delete();
                    }
                }
            };
            BackgroundTasks.executeTasks(photoStateSaver, ioExecutor);
        }
    }

    @Override
    public final void clearDrafts() {
        // The preference is removed at once on the calling thread, while the file deletion waits
        // its turn on the executor.
        AppPreferences.remove(AppPreferences.wasDraftPhotoCapturedWithCamera);
        Action photoFileDeleter = new PhotoCallbacks(6, this);
        BackgroundTasks.executeTasks(photoFileDeleter, ioExecutor);
    }

}
