/*
 * Runs backup import, restore and export on app-private files, and exposes progress as a state
 * code plus a value that observers read after each change. Import copies a chosen Uri into a
 * temporary file and hands it to a checker. Restore feeds the loaded JSON to the storage module
 * and then copies any unzipped assets folder back. Export writes the backup file, optionally
 * prepares the assets, and passes the file list on. All work happens in backup_file under the
 * app's files dir, and clear, import and export refuse to start while isInProgress is true.
 */
package app.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import app.analytics.ErrorReporter;
import anonymization.UiObserverRegistry;
import app.welratro.EntryAssetsModule;
import app.backup.BackupFileWriter;
import app.backup.BackupMetadata;
import app.backup2.BackupStorageView;
import app.callback.ResultCallback;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.di2.Pair2;
import app.image.ImageCompressor;
import app.listeners.WaterGoalResultCallback;
import app.ui.ClickHandler;
import app.util2.BackgroundTasks;
import app.util2.FileUtils;

import net.dordaren.data.exceptions.MalformedBackupException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State codes used here: 0 idle at construction, 1 clearing or importing, 2 import failed (value
 * is the Exception), 3 import loaded (value is a Pair2 of the JSON text and its metadata), 4
 * restoring, 5 restore failed, 7 exporting, 8 export failed (value is a Pair2 of the string
 * argument and the Exception).
 */
public class BackupManager extends UiObserverRegistry implements DataExportService {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy_MM_dd", Locale.US);
    public final Context context;
    /**
     * Value paired with stateCode; its type depends on the code, so it is cast only after the code
     * has been checked.
     */
    public Object state;
    public int stateCode;

    public BackupManager(Context context) {
        this.context = context;
        this.stateCode = 0;
    }

    @Override
    public final Object getCurrentValue() {
        return this.state;
    }

    @Override
    public final int getSelectedIndex() {
        return this.stateCode;
    }

    /**
     * True for the three working states 7 (export), 4 (restore) and 1 (clear or import), so a
     * second job cannot start over the same directory while one runs.
     */
    public final boolean isInProgress() {
        int i = this.stateCode;
        return 7 == i || 4 == i || 1 == i;
    }

    /**
     * Code and value are set together before observers are notified, so an observer never sees a
     * new code with an old value.
     */
    public final void setState(int i, Object obj) {
        this.stateCode = i;
        this.state = obj;
        notifyObservers();
    }

    /**
     * Deletes the whole backup directory in the background; state becomes 1 at once, and the
     * ClickHandler given as callback receives the task's result.
     */
    @Override
    public final void clearData() {
        if (isInProgress()) {
            return;
        }
        setState(1, null);
        File backupDirectory = getBackupDirectory();
        ClickHandler clickHandler = new ClickHandler(10, this);
        FileUtils.DeleteFilesTask deleteFilesTask = new FileUtils.DeleteFilesTask(clickHandler);
        deleteFilesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new File[]{backupDirectory});
    }

    /**
     * First import step: the Uri's content is copied to backup_temporary.dordaren, then
     * BackupFileChecker examines it. The outcome lands in state 2 with the Exception, or in state
     * 3 with the Pair2 that restore reads.
     */
    @Override
    public final void importFile(Uri uri) {
        if (isInProgress()) {
            return;
        }
        setState(1, null);
        ResultCallback resultCallback = new ResultCallback() {
            @Override // app.callback.ResultCallback
            public final void onError(Object obj) {
                BackupManager.this.setState(2, (Exception) obj);
            }

            @Override // app.callback.ResultCallback
            public final void onSuccess(Object obj) {
                BackupManager.this.setState(3, (Pair2) obj);
            }
        };
        File file = new File(getBackupDirectory(), "backup_temporary.dordaren");
        BackupFileChecker backupFileChecker = new BackupFileChecker(this, file, resultCallback);
        Context context = this.context;
        FileUtils.CopyUriTask copyUriTask = new FileUtils.CopyUriTask();
        copyUriTask.context = context;
        copyUriTask.destination = file;
        copyUriTask.callback = backupFileChecker;
        copyUriTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Uri[]{uri});
    }

    /**
     * Restore step, valid only in state 3 and using the Pair2 stored by a successful import; any
     * other state, or a null pair, is only logged and leaves the state unchanged.
     */
    @Override
    public final void showProgress() {
        if (3 != this.stateCode) {
            com.google.gson.internal.ErrorLogger.log("Restore called when import file is not successfully loaded. Should not happen!");
            return;
        }
        final Pair2 pair2 = (Pair2) this.state;
        if (pair2 != null) {
            setState(4, null);
            // The JSON text (pair2.first) goes to the storage module; failure moves to state 5,
            // while success continues below and ends in WelraTroCallback.
            Modules.get(BackupStorageView.class).restoreBackup((String) pair2.first, new ResultCallback() {
                @Override // app.callback.ResultCallback
                public final void onError(Object obj) {
                    BackupManager.this.setState(5, (Exception) obj);
                }

                @Override // app.callback.ResultCallback
                public final void onSuccess(Object obj) {
                    final BackupMetadata backupMetadata = (BackupMetadata) pair2.second;
                    final WelraTroCallback welraTroCallback = new WelraTroCallback(BackupManager.this);
                    SimpleDateFormat simpleDateFormat = BackupManager.DATE_FORMAT;
                    // Onboarding is marked finished as soon as the data is restored, before any
                    // asset copy, so the flag is written even if that copy later fails.
                    AppPreferences.write(AppPreferences.isOnboardingFinished, Boolean.TRUE);
                    // Any platform value other than android, including null, is logged as an iOS
                    // restore.
                    boolean equals = "android".equals(backupMetadata.m_platform);
                    if (equals) {
                        ErrorReporter.logEvent("backup_import_from_file_restored_android");
                    } else {
                        ErrorReporter.logEvent("backup_import_from_file_restored_ios");
                    }
                    BackupManager backupManager = BackupManager.this;
                    File file = new File(backupManager.getBackupDirectory(), "backup_to_import_unzipped");
                    // A missing or unreadable unzipped folder is treated as success with nothing
                    // to copy.
                    if (!file.exists() || !file.canRead()) {
                        welraTroCallback.onSuccess(null);
                        return;
                    }
                    // listFiles returns null for a non-directory or an I/O error, and that is
                    // reported as a malformed backup; an empty array falls through to success
                    // instead.
                    File[] listFiles = file.listFiles();
                    if (listFiles != null) {
                        File file2 = null;
                        Iterator it = Arrays.asList(listFiles).iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next = it.next();
                            // Only the first entry whose name contains assets is used; it is
                            // copied into the entry assets storage directory, and
                            // FileExportCallback reports the end of the restore.
                            if (((File) next).getName().contains("assets")) {
                                file2 = (File) next;
                                break;
                            }
                        }
                        if (file2 != null) {
                            File storageDirectory = Modules.get(EntryAssetsModule.class).getStorageDirectory();
                            FileExportCallback fileCopyCallback = new FileExportCallback(backupManager, welraTroCallback);
                            FileUtils.copyFileAsync(file2, storageDirectory, fileCopyCallback);
                            return;
                        }
                        welraTroCallback.onSuccess(null);
                        return;
                    }
                    welraTroCallback.onError(new MalformedBackupException("Unzipped folder cannot list files!"));
                }
            });
            return;
        }
        com.google.gson.internal.ErrorLogger.log("Restore called, but data is null. Should not happen!");
    }

    /**
     * Export: the string argument is only carried into the error pair and into
     * ExportResultCallback2, while z goes to createBackup and also decides whether compressAssets
     * runs AnonymizedImageLoader first.
     */
    @Override
    public final void setEnabledFor(String str, boolean z) {
        if (isInProgress()) {
            com.google.gson.internal.ErrorLogger.log("Export backup file invoked, but module is in progress. Should not happen!");
            return;
        }
        setState(7, null);
        Modules.get(BackupStorageView.class).createBackup(false, z, new ResultCallback() {
            @Override // app.callback.ResultCallback
            public final void onError(Object obj) {
                Exception exc = (Exception) obj;
                Pair2 pair2 = new Pair2(str, exc);
                BackupManager.this.setState(8, pair2);
            }

            @Override // app.callback.ResultCallback
            public final void onSuccess(Object obj) {
                BackupFileWriter backupFileWriter = (BackupFileWriter) obj;
                final ExportResultCallback2 exportResultCallback2 = new ExportResultCallback2(BackupManager.this, str);
                BackupManager backupManager = BackupManager.this;
                try {
                    ArrayList arrayList = new ArrayList();
                    // The backup file is written first and is always the list's first element; the
                    // same list is then handed to compressAssets and BackupStarter.
                    File file = new File(backupManager.getBackupDirectory(), "backup.dordaren");
                    backupFileWriter.writeTo(file);
                    arrayList.add(file);
                    backupManager.compressAssets(arrayList, z, new BackupStarter(backupManager, z, arrayList, exportResultCallback2));
                } catch (IOException e) {
                    // A write failure skips asset handling and goes straight to the error path of
                    // ExportResultCallback2.
                    exportResultCallback2.onError(e);
                }
            }
        });
    }

    /**
     * Finishes through BackupStarter, either at once when no asset storage directory exists, or
     * through FileExportCallback2, which gets the compressor, the list, the backup_file/assets
     * folder and the storage directory.
     */
    public final void compressAssets(final ArrayList arrayList, final boolean z, final BackupStarter backupStarter) {
        File storageDirectory = Modules.get(EntryAssetsModule.class).getStorageDirectory();
        if (!storageDirectory.exists()) {
            backupStarter.onSuccess(null);
            return;
        }
        final File file = new File(getBackupDirectory(), "assets");
        ImageCompressor imageCompressor = new ImageCompressor(this.context);
        imageCompressor.width = 750;
        imageCompressor.height = 750;
        imageCompressor.quality = 70;
        imageCompressor.format = Bitmap.CompressFormat.JPEG;
        final FileExportCallback2 assetExportCallback = new FileExportCallback2(imageCompressor, arrayList, file, backupStarter, storageDirectory);
        // With z set, AnonymizedImageLoader runs on the thread pool and its result reaches
        // FileExportCallback2 through WaterGoalResultCallback; otherwise FileExportCallback2
        // starts directly with null.
        if (z) {
            AnonymizedImageLoader anonymizedImageLoader = new AnonymizedImageLoader(this);
            WaterGoalResultCallback waterGoalResultCallback = new WaterGoalResultCallback(2, assetExportCallback);
            BackgroundTasks.executeAsyncOn(anonymizedImageLoader, waterGoalResultCallback, AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            assetExportCallback.onSuccess(null);
        }
    }

    /**
     * mkdirs runs on every call, so callers can write into the folder without checking; it has no
     * effect when the folder already exists.
     */
    public final File getBackupDirectory() {
        File file = new File(this.context.getFilesDir(), "backup_file");
        file.mkdirs();
        return file;
    }

    /**
     * The backup directory is cleaned on stop only from state 0; a finished or failed job keeps
     * both its files and its state.
     */
    @Override
    public final void onStop() {
        if (this.stateCode == 0) {
            clearData();
        }
    }

    /**
     * Unzips the archive into backup_to_import_unzipped, the folder that restore later searches
     * for assets; UnzippedBackupCallback receives the outcome together with backupCallback.
     */
    public final void unzipBackup(File file, ResultCallback backupCallback) {
        File file2 = new File(getBackupDirectory(), "backup_to_import_unzipped");
        UnzippedBackupCallback backupUnzipCallback = new UnzippedBackupCallback(this, file2, backupCallback);
        FileUtils.UnzipTask unzipTask = new FileUtils.UnzipTask();
        unzipTask.callback = backupUnzipCallback;
        unzipTask.zipFile = file;
        unzipTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new File[]{file2});
    }

    /**
     * Reads the file as Base64 text, decodes it to UTF-8 JSON and passes a Pair2 of that JSON and
     * its metadata to the callback. The callback runs on the calling thread before this returns;
     * read errors are thrown, not reported.
     */
    public static void readMetadata(File file, ResultCallback backupCallback) throws IOException {
        long length = file.length();
        // Backups of 20 MB or more are rejected
        if (length < 20971520L) {
            FileInputStream fileInputStream = new FileInputStream(file);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                // Lines are joined back with newlines, so the Base64 text is decoded as a single
                // string.
                sb.append(readLine).append("\n");
            }
            bufferedReader.close();
            fileInputStream.close();
            String str = new String(Base64.decode(sb.toString(), 0), StandardCharsets.UTF_8);
            try {
                BackupMetadata fromJson = BackupMetadata.fromJson(new JSONObject(str).getJSONObject("metadata"));
                // Compared by identity with BackupMetadata.EMPTY: metadata parsed to that shared
                // instance counts as missing.
                if (BackupMetadata.EMPTY != fromJson) {
                    backupCallback.onSuccess(new Pair2(str, fromJson));
                    return;
                } else {
                    backupCallback.onError(new MalformedBackupException("Metadata are missing in backup!"));
                    return;
                }
            } catch (JSONException e) {
                backupCallback.onError(new MalformedBackupException(e.getMessage()));
                return;
            }
        }
        ErrorReporter.log("Backup file size - " + length);
        backupCallback.onError(new MalformedBackupException("Backup file too big!"));
    }

    /**
     * Checks asset files under one folder. Each file whose image type is known but is not webp,
     * jpeg or jpg is deleted and reported, while files whose type comes back null are kept. An
     * exception is returned from the background step and passed to the callback's onError on the
     * main thread.
     */
    public static final class CheckAssetsTask extends AsyncTask {
        public ResultCallbackWrapper callback;

        @Override // android.os.AsyncTask
        public final Object doInBackground(Object[] objArr) {
            File[] fileArr = (File[]) objArr;
            // Exactly one folder is expected; any other count returns an exception without
            // checking.
            if (fileArr.length == 1) {
                try {
                    ArrayList arrayList = new ArrayList();
                    FileUtils.collectFiles(fileArr[0], arrayList);
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        File file = (File) it.next();
                        String imageMimeType = FileUtils.getImageMimeType(file.getAbsolutePath());
                        if (imageMimeType != null && !"image/webp".equals(imageMimeType) && !"image/jpeg".equals(imageMimeType) && !"image/jpg".equals(imageMimeType)) {
                            file.delete();
                            ErrorReporter.report(new RuntimeException("Unsupported asset file detected. Suspicious!"));
                        }
                    }
                    return null;
                } catch (Exception e) {
                    return e;
                }
            }
            return new Exception("Please define source folder only. Should not happen!");
        }

        @Override // android.os.AsyncTask
        public final void onPostExecute(Object obj) {
            Exception exc = (Exception) obj;
            if (exc == null) {
                this.callback.onSuccess(null);
            } else {
                this.callback.onError(exc);
            }
        }
    }

    /**
     * Copies each asset file from a source folder to a destination folder, keeping the part of its
     * path after assets/. Webp files go through the compressor and jpeg or jpg files are copied as
     * they are. When replacement is an existing readable file, that file is copied in place of
     * every asset with a known type.
     */
    public static final class CopyAssetsTask extends AsyncTask {
        public ResultCallback callback;
        public ImageCompressor compressor;
        public File replacement;

        @Override // android.os.AsyncTask
        public final Object doInBackground(Object[] objArr) {
            Exception exc = null;
            File[] fileArr = (File[]) objArr;
            File file = this.replacement;
            // Parameters must be exactly the source and then the destination.
            if (fileArr.length != 2) {
                return new Exception("Please define source and destination folders. Should not happen!");
            }
            File file2 = fileArr[0];
            File file3 = fileArr[1];
            if (!file2.isDirectory() || !file2.exists()) {
                return new Exception("Source folder does not exists. Should not happen!");
            }
            ArrayList arrayList = new ArrayList();
            FileUtils.collectFiles(file2, arrayList);
            file3.delete();
            file3.mkdirs();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                File file4 = (File) it.next();
                try {
                    String absolutePath = file4.getAbsolutePath();
                    // The relative path starts after the first assets/ in the absolute path; 7 is
                    // the length of assets plus the separator. Example:
                    // .../files/assets/goal/a.webp gives goal/a.webp, so the copy goes to
                    // destination/goal/a.webp.
                    int indexOf = absolutePath.indexOf("assets" + File.separator);
                    if (indexOf == -1) {
                        exc = new Exception("Looped asset file has no assets folder in its path. Should not happen!");
                    } else {
                        String substring = absolutePath.substring(indexOf + 7);
                        File file5 = new File(file3.getAbsolutePath() + File.separator + substring.substring(0, substring.lastIndexOf(File.separator)), file4.getName());
                        File parentFile = file5.getParentFile();
                        if (parentFile != null) {
                            parentFile.mkdirs();
                        }
                        File file6 = null;
                        String imageMimeType = FileUtils.getImageMimeType(absolutePath);
                        if (imageMimeType == null) {
                            ErrorReporter.report(new RuntimeException("Unknown file type detected, null returned. Suspicious!"));
                        } else {
                            // A readable replacement wins over the file's own content for any
                            // non-null type.
                            if (file != null && file.exists() && file.canRead()) {
                                file6 = file;
                            } else if ("image/webp".equals(imageMimeType)) {
                                file6 = this.compressor.compress(file4);
                            } else if ("image/jpeg".equals(imageMimeType) || "image/jpg".equals(imageMimeType)) {
                                file6 = file4;
                            }
                            if (file6 != null) {
                                FileUtils.copyFile(file6, file5);
                            } else {
                                ErrorReporter.report(new RuntimeException("Unknown file type detected - " + imageMimeType + ". Suspicious!"));
                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure does not stop the loop: each one overwrites exc, so only the last
                    // error reaches the callback, and the files after it are still copied.
                    exc = new Exception(e);
                }
            }
            // null means no file threw; unknown types are only reported, not returned as errors.
            return exc;
        }

        @Override // android.os.AsyncTask
        public final void onPostExecute(Object obj) {
            Exception exc = (Exception) obj;
            if (exc == null) {
                this.callback.onSuccess(null);
            } else {
                this.callback.onError(exc);
            }
        }
    }
}
