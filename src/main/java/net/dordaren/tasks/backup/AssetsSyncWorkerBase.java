/*
 * Shared base for WorkManager jobs that move asset files between the device and Drive. startWork
 * creates the result future and queues the subclass's runJob on one static single-thread executor;
 * a throw escaping runJob fails the future. Subclasses complete the future through finishWork or
 * handleFailure, which maps Drive results and exceptions to failure or retry. resolveFolderId
 * walks and caches the Drive folder chain for a media type, year and month.
 * showForegroundNotification promotes the job to a foreground notification and records that it did
 * so.
 */
package net.dordaren.tasks.backup;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;

import app.analytics.ErrorReporter;
import app.welratro.EntryAssetsModule;
import app.backup.drive.DriveSignInProvider;
import app.core2.DataRequests;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.sync.MediaType;
import app.util2.DriveFolders;
import app.util2.LocaleUtils;
import app.util2.PendingIntentFactory;
import app.util2.ThemeColors;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAuthIOException;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.internal.ErrorLogger;

import drive.DriveClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.dordaren.R;
import net.dordaren.view.activities.backup.BackupActivity;

import results.DriveResult;

public abstract class AssetsSyncWorkerBase extends ListenableWorker {
    /**
     * Static, so every instance shares one thread: a second job waits in the queue until the first
     * runJob returns.
     */
    public static final ExecutorService jobExecutor = Executors.newSingleThreadExecutor();

    public final DataRequests assetRepository;
    public final EntryAssetsModule fileStorage;
    /**
     * Set once the foreground notification has been requested; the download worker copies it into
     * its success output.
     */
    public boolean foregroundNotificationShown;
    public final DriveSignInProvider taskRunner;
    /**
     * Id of the top assets folder, looked up or created on first need and reused for every later
     * lookup in this worker.
     */
    public String assetsFolderId;
    /**
     * These caches map a media type to Drive folder ids. The constructor fills the year and month
     * maps with an empty inner map for every MediaType, so resolveFolderId finds one for any
     * non-null type.
     */
    public final HashMap<MediaType, String> typeFolderIds = new HashMap<>();
    public final HashMap<MediaType, HashMap<String, String>> yearFolderIds = new HashMap<>();
    public final HashMap<MediaType, HashMap<String, String>> monthFolderIds = new HashMap<>();
    /**
     * Null until startWork runs; finishWork and the exception path check for that.
     */
    public SettableFuture<Result> resultFuture;
    public final ExecutorService cachedThreadPool;

    public AssetsSyncWorkerBase(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.assetRepository = Modules.get(DataRequests.class);
        this.fileStorage = Modules.get(EntryAssetsModule.class);
        this.taskRunner = Modules.get(DriveSignInProvider.class);
        for (MediaType type : MediaType.values()) {
            this.yearFolderIds.put(type, new HashMap<String, String>());
        }
        for (MediaType type : MediaType.values()) {
            this.monthFolderIds.put(type, new HashMap<String, String>());
        }
        this.foregroundNotificationShown = false;
        this.cachedThreadPool = Executors.newCachedThreadPool();
    }

    @Override
    public final ListenableFuture<Result> startWork() {
        // A new future is created per start; the returned future is what WorkManager waits on
        // until a subclass completes it.
        this.resultFuture = SettableFuture.create();
        Runnable backgroundJob = new Runnable() {
            @Override
            public final void run() {
                try {
                    ErrorReporter
                            .log(AssetsSyncWorkerBase.this.getLogPrefix() + "Starting background job.");
                    ErrorReporter.logEvent(
                            AssetsSyncWorkerBase.this.getAnalyticsPrefix() + "started");
                    // The caller can request the foreground notification up front through this
                    // input flag; otherwise a subclass may request it later.
                    if (AssetsSyncWorkerBase.this.getInputData().getBoolean("IS_FOREGROUND_NOTIFICATION_VISIBLE", false)) {
                        AssetsSyncWorkerBase.this.showForegroundNotification();
                    }
                    // runJob may hand work to callbacks and return early; the future then stays
                    // open until finishWork is called.
                    AssetsSyncWorkerBase.this.runJob();
                } catch (Throwable tr) {
                    if (AssetsSyncWorkerBase.this.resultFuture != null) {
                        ErrorReporter
                                .log(AssetsSyncWorkerBase.this.getLogPrefix() + "Finishing with exception.");
                        ErrorReporter.logEvent(
                                AssetsSyncWorkerBase.this.getAnalyticsPrefix() + "finished_exception");
                        SettableFuture<Result> future = AssetsSyncWorkerBase.this.resultFuture;
                        // The first result wins; a later failure or finishWork call is ignored.
                        future.setException(tr);
                        return;
                    }
                    ErrorLogger.log("Work has not been started yet. Should not happen!");
                }
            }
        };
        jobExecutor.execute(backgroundJob);
        return this.resultFuture;
    }

    public abstract void runJob();

    public abstract String getAnalyticsPrefix();

    public abstract String getLogPrefix();

    /**
     * Returns the Drive id of the month folder, creating any missing folder along the chain
     * appDataFolder, assets, photos, year, month. Each level is cached, so another asset of the
     * same type, year and month costs no Drive call, and a new month in a known year creates only
     * the month folder. Every media type uses a folder named photos. An IOException passes to the
     * caller, and levels resolved before it stay cached.
     */
    public final String resolveFolderId(DriveClient driveService, MediaType mediaType, String year,
            String month) throws IOException {
        HashMap<String, String> monthFolders;
        HashMap<String, String> yearFolders;
        String yearFolderId;
        String monthFolderId;
        String typeFolderId;
        if (this.monthFolderIds.get(mediaType) != null) {
            monthFolders = this.monthFolderIds.get(mediaType);
            // Month ids are keyed by year and month joined with an underscore, for example year Y
            // and month M give Y_M, so equal month names in different years stay apart.
            monthFolderId = monthFolders.get(year + "_" + month);
            if (monthFolderId == null) {
                if (this.yearFolderIds.get(mediaType) != null) {
                    yearFolders = this.yearFolderIds.get(mediaType);
                    yearFolderId = yearFolders.get(year);
                    if (yearFolderId == null) {
                        typeFolderId = this.typeFolderIds.get(mediaType);
                        if (typeFolderId == null) {
                            if (this.assetsFolderId == null) {
                                this.assetsFolderId = DriveFolders
                                        .getOrCreateFolder(driveService, "appDataFolder", "assets");
                            }
                            typeFolderId = DriveFolders.getOrCreateFolder(driveService,
                                    this.assetsFolderId, "photos");
                            this.typeFolderIds.put(mediaType, typeFolderId);
                        }
                        yearFolderId = DriveFolders.getOrCreateFolder(driveService, typeFolderId,
                                year);
                        yearFolders.put(year, yearFolderId);
                    }
                    monthFolderId = DriveFolders
                            .getOrCreateFolder(driveService, yearFolderId, month);
                    monthFolders.put(year + "_" + month, monthFolderId);
                } else {
                    throw new RuntimeException("Type map is null. Should not happen!");
                }
            }
            return monthFolderId;
        }
        // Reached only for a type with no inner map, such as a null type.
        throw new RuntimeException("Type map is null. Should not happen!");
    }

    /**
     * Maps a failure value from a job to a WorkManager result and logs the outcome. A DriveResult
     * or a Google auth exception ends with failure; any other value ends with retry.
     */
    public final void handleFailure(Object t) {
        if (t instanceof DriveResult) {
            ErrorReporter.log(getLogPrefix() + ((DriveResult) t).getMessage());
            ErrorReporter.log(getLogPrefix() + "Finishing with failure.");
            ErrorReporter.logEvent(getAnalyticsPrefix() + "finished_failure");
            // The failure output stays empty unless the result is SIGN_IN_REQUIRED, in which case
            // it carries IS_SIGN_IN_REQUIRED set to true for anyone observing the work.
            Data maybeError = Data.EMPTY;
            if (DriveResult.SIGN_IN_REQUIRED.equals(t)) {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put("IS_SIGN_IN_REQUIRED", true);
                maybeError = new Data(map);
                Data.toByteArrayInternalV1(maybeError);
            }
            finishWork(new Result.Failure(maybeError));
        } else if ((t instanceof GoogleAuthException) || (t instanceof GoogleAuthIOException)) {
            ErrorReporter
                    .log(getLogPrefix() + ((Exception) t).getMessage());
            ErrorReporter.log(getLogPrefix() + "Finishing with failure.");
            ErrorReporter.logEvent(getAnalyticsPrefix() + "finished_failure");
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("IS_SIGN_IN_REQUIRED", true);
            Data error = new Data(map);
            Data.toByteArrayInternalV1(error);
            finishWork(new Result.Failure(error));
        } else if (t instanceof Throwable) {
            Throwable tr = (Throwable) t;
            // Both branches retry; only throwables that are not network failures are also reported.
            if (ErrorReporter.isNetworkException(tr)) {
                ErrorReporter
                        .log(getLogPrefix() + ((Exception) t).getMessage());
                ErrorReporter.log(getLogPrefix() + "Finishing with retry.");
                ErrorReporter.logEvent(getAnalyticsPrefix() + "finished_retry");
                finishWork(new Result.Retry());
                return;
            }
            ErrorReporter
                    .log(getLogPrefix() + ((Exception) t).getMessage());
            ErrorReporter.log(getLogPrefix() + "Finishing with retry.");
            ErrorReporter.logEvent(getAnalyticsPrefix() + "finished_retry");
            finishWork(new Result.Retry());
            ErrorReporter.report(tr);
        } else {
            ErrorReporter.log(getLogPrefix() + t.toString());
            ErrorReporter.log(getLogPrefix() + "Finishing with retry.");
            ErrorReporter.logEvent(getAnalyticsPrefix() + "finished_retry");
            finishWork(new Result.Retry());
            ErrorReporter.report(new RuntimeException(t.toString()));
        }
    }

    /**
     * Called before startWork, this only logs and the result is dropped.
     */
    public final void finishWork(Result result) {
        if (this.resultFuture != null) {
            this.resultFuture.set(result);
            return;
        }
        ErrorLogger.log("Work has not been started yet. Should not happen!");
    }

    public final void showForegroundNotification() {
        Context appContext = getApplicationContext();
        // Recorded before the notification is built, so the flag is already true if building or
        // posting fails later.
        this.foregroundNotificationShown = true;
        Context wrapContext = LocaleUtils.wrapContext(appContext);
        boolean isTransferAllowedOnCellular = AppPreferences
                .read(AppPreferences.isAssetsTransferOnCellularDataEnabled);
        wrapContext = LocaleUtils.wrapContext(wrapContext);
        Intent intentToBackupActivity = new Intent(wrapContext, BackupActivity.class);
        intentToBackupActivity.addFlags(603979776);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(wrapContext);
        stackBuilder.addNextIntentWithParentStack(intentToBackupActivity);
        PendingIntent backupPendingIntent = stackBuilder
                .getPendingIntent(0, PendingIntentFactory.getPendingIntentFlags());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(wrapContext, "channel_transfer");
        builder.setContentTitle(wrapContext.getString(R.string.photos_are_transferring));
        builder.setContentIntent(backupPendingIntent);
        builder.setSmallIcon(R.drawable.ic_notification_logo);
        builder.setColor(wrapContext.getColor(ThemeColors.current().colorRes));
        builder.setOngoing(true);
        // Allowed cellular transfer asks the user to stay online; otherwise the text asks them to
        // stay on Wi-Fi.
        int text = isTransferAllowedOnCellular ? R.string.stay_online : R.string.stay_connected_to_wifi;
        builder.setContentText(wrapContext.getString(text));
        Notification notification = builder.build();
        int sdkInt = Build.VERSION.SDK_INT;
        // API 29 and later get the explicit service type, earlier versions zero. Every call uses
        // the same notification id, so a repeat call updates the one notification.
        int serviceType = sdkInt < 29 ? 0 : 1;
        ForegroundInfo fgInfo = (sdkInt >= 29) ? new ForegroundInfo(7000, notification, serviceType) : new ForegroundInfo(7000, notification, 0);
        setForegroundAsync(fgInfo);
    }
}
