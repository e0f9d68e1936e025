/*
 * Turns each change in the "assets_sync" work infos into a fresh sync status for the owning
 * AssetsSyncModule. It derives a single state code from which works are unfinished, cancelled,
 * running or enqueued, and from the running work's worker-class tag. It reads upload or download
 * progress counts and flags drawn from tags and output data. It compares the new status with the
 * module's previous one to fire one-off actions: a cache refresh when a download finishes with
 * results, a sign-in prompt, and a missing-photo count once all works finish. It then stores the
 * new status and notifies the module's observers.
 */
package app.welratro;

import java.util.List;

import app.analytics.ErrorReporter;
import app.backup2.BackupView;
import app.core2.DataRequests;
import app.di2.Modules;
import app.sync.SyncStatusMessages;

import androidx.lifecycle.Observer;

import androidx.work.WorkInfo;
import androidx.work.NetworkType;

import net.dordaren.tasks.backup.DownloadAssetsFromCloudWorker;
import net.dordaren.tasks.backup.SyncAssetsWorker;
import net.dordaren.tasks.backup.UploadAssetsToCloudWorker;

public final class SyncStatusObserver implements Observer {

    public final AssetsSyncModule syncModule;

    public SyncStatusObserver(AssetsSyncModule syncModule) {
        this.syncModule = syncModule;
    }

    @Override
    public final void onChanged(Object o) {
        List<WorkInfo> workInfos = (List<WorkInfo>) o;
        boolean allReceivedWorksFinished;
        boolean isSyncRunning;
        // The previous status is read before it is replaced, because the transition checks near
        // the end compare old and new values.
        SyncStatusMessages oldState = this.syncModule.syncState;
        NetworkType requiredNetworkType = AssetsSyncModule.getRequiredNetworkType();
        SyncStatusMessages syncState = new SyncStatusMessages();

        // State values: 0 = idle, 1 = enqueued, 2 = syncing, 3 = uploading, 4 = downloading
        boolean alreadyHasSomethingRunning = workInfos != null && workInfos.stream().anyMatch(wi -> !wi.getState().isFinished());
        if (!alreadyHasSomethingRunning) {
            syncState.state = 0;
        } else if (workInfos != null && workInfos.stream().anyMatch(wi -> WorkInfo.State.CANCELLED.equals(wi.getState()))) {
            syncState.state = 0;
        } else {
            WorkInfo runningWorkInfo = workInfos != null ? workInfos.stream().filter(wi -> WorkInfo.State.RUNNING.equals(wi.getState())).findFirst().orElse(null) : null;
            if (runningWorkInfo == null) {
                // No running work but something unfinished: an enqueued work gives 1. If none is
                // enqueued, only blocked works remain, e.g. [SUCCEEDED, BLOCKED], which falls to
                // idle with every work's first tag and state logged and an exception reported.
                boolean hasEnqueuedWorks = workInfos != null && workInfos.stream().anyMatch(wi -> WorkInfo.State.ENQUEUED.equals(wi.getState()));
                if (hasEnqueuedWorks) {
                    syncState.state = 1;
                } else {
                    syncState.state = 0;
                    if (workInfos != null) {
                        for (WorkInfo status : workInfos) {
                            ErrorReporter.log((status.getTags().isEmpty() ? "Unknown work info" : status.getTags().iterator().next()) + " - " + status.getState().name());
                        }
                        ErrorReporter.report(new Exception("Unknown sync ui status detected!"));
                    }
                }
            } else if (runningWorkInfo.getTags().contains(SyncAssetsWorker.class.getName())) {
                syncState.state = 2;
            } else if (runningWorkInfo.getTags().contains(UploadAssetsToCloudWorker.class.getName())) {
                syncState.state = 3;
            } else if (runningWorkInfo.getTags().contains(DownloadAssetsFromCloudWorker.class.getName())) {
                syncState.state = 4;
            } else {
                com.google.gson.internal.ErrorLogger.log("Undefined running work found. Should not happen!");
                syncState.state = 0;
            }
        }
        isSyncRunning = workInfos != null && workInfos.stream().anyMatch(wi -> WorkInfo.State.RUNNING.equals(wi.getState()));
        if (isSyncRunning) {
            // Each progress count comes from the first work info holding that integer key, or 0 if
            // none holds it.
            WorkInfo alreadyUploadedWorkInfo = workInfos.stream().filter(wi -> wi.getProgress().hasKeyWithValueOfType("ASSETS_ALREADY_UPLOADED", Integer.class)).findFirst().orElse(null);
            int numberOfAlreadyUploadedAssets = alreadyUploadedWorkInfo == null ? 0 : alreadyUploadedWorkInfo.getProgress().getInt("ASSETS_ALREADY_UPLOADED", 0);
            WorkInfo uploadingAssetsWorkInfo = workInfos.stream().filter(wi -> wi.getProgress().hasKeyWithValueOfType("ASSETS_TO_BE_UPLOADED", Integer.class)).findFirst().orElse(null);
            int numberOfAssetsToBeUploaded = uploadingAssetsWorkInfo == null ? 0 : uploadingAssetsWorkInfo.getProgress().getInt("ASSETS_TO_BE_UPLOADED", 0);
            // Upload progress takes priority. Download counts are read only when no upload total
            // is reported. Example: upload progress 3 of 10 sets assetsToBeUploaded 10 and
            // assetsAlreadyUploaded 3, and the download fields keep their defaults.
            if (numberOfAssetsToBeUploaded != 0) {
                syncState.assetsToBeUploaded = numberOfAssetsToBeUploaded;
                syncState.assetsAlreadyUploaded = numberOfAlreadyUploadedAssets;
            } else {
                WorkInfo alreadyDownloadedWorkInfo = workInfos.stream().filter(wi -> wi.getProgress().hasKeyWithValueOfType("ASSETS_ALREADY_DOWNLOADED", Integer.class)).findFirst().orElse(null);
                int numberOfAlreadyDownloadedAssets = alreadyDownloadedWorkInfo == null ? 0 : alreadyDownloadedWorkInfo.getProgress().getInt("ASSETS_ALREADY_DOWNLOADED", 0);
                WorkInfo downloadingAssetsWorkInfo = workInfos.stream().filter(wi -> wi.getProgress().hasKeyWithValueOfType("ASSETS_TO_BE_DOWNLOADED", Integer.class)).findFirst().orElse(null);
                int numberOfAssetsToBeDownloaded = downloadingAssetsWorkInfo == null ? 0 : downloadingAssetsWorkInfo.getProgress().getInt("ASSETS_TO_BE_DOWNLOADED", 0);
                if (numberOfAssetsToBeDownloaded != 0) {
                    syncState.assetsToBeDownloaded = numberOfAssetsToBeDownloaded;
                    syncState.assetsAlreadyDownloaded = numberOfAlreadyDownloadedAssets;
                }
            }
        }
        syncState.isTriggeredByUser = workInfos != null && workInfos.stream().anyMatch(a -> a.getTags().contains("TRIGGERED_BY_USER"));
        syncState.checkMissingPhotosAfterwards = workInfos != null && workInfos.stream().anyMatch(a -> a.getTags().contains("CHECK_MISSING_PHOTOS_AFTERWARDS"));
        // These two flags are later read by scheduleSync, so a new request keeps the upload or
        // download step seen here.
        syncState.hasUploadWork = workInfos != null && workInfos.stream().anyMatch(a -> a.getTags().contains(UploadAssetsToCloudWorker.class.getName()));
        syncState.hasDownloadWork = workInfos != null && workInfos.stream().anyMatch(a -> a.getTags().contains(DownloadAssetsFromCloudWorker.class.getName()));
        // Sign-in is needed only when a failed work's output carries IS_SIGN_IN_REQUIRED set to
        // true, and a missing key counts as false.
        syncState.isSignInRequired = workInfos != null && workInfos.stream().anyMatch(a -> WorkInfo.State.FAILED.equals(a.getState()) && a.getOutputData().getBoolean("IS_SIGN_IN_REQUIRED", false));
        // Reset to 0 so the count stays 0 when no download work has finished yet.
        syncState.numberOfDownloadedAssets = 0;
        for (WorkInfo workInfo : workInfos) {
            // The first finished download work found sets the finished flag and takes its
            // downloaded count from output, or 0 if absent.
            if (workInfo.getState().isFinished() && workInfo.getTags().contains(DownloadAssetsFromCloudWorker.class.getName())) {
                syncState.isDownloadFinished = true;
                syncState.numberOfDownloadedAssets = workInfo.getOutputData().getInt("NUMBER_OF_DOWNLOADED_ASSETS", 0);
                break;
            }
        }
        // allMatch on an empty list is true, so an empty update counts as all finished, though no
        // tag-based action can fire then.
        allReceivedWorksFinished = workInfos.stream().allMatch(a -> a.getState().isFinished());
        syncState.requiredNetworkType = requiredNetworkType;
        // Caches refresh only on the update where a download changes from unfinished to finished
        // with at least one asset. Example: old status with download work not finished, new status
        // with download finished and 5 assets refreshes once. Later updates see the old status
        // already finished and skip it.
        if (!SyncStatusMessages.INSTANCE.equals(oldState) && syncState.numberOfDownloadedAssets > 0 && oldState.hasDownloadWork && syncState.hasDownloadWork && !oldState.isDownloadFinished && syncState.isDownloadFinished) {
            Modules.get(DataRequests.class).refreshCaches();
        }
        if (syncState.isSignInRequired) {
            Modules.get(BackupView.class).showSignInNotificationIfNeeded();
        }
        // The missing-photo check runs on any update where the old status is not the initial
        // INSTANCE, every work is finished, and the chain was tagged to check afterwards.
        if (!SyncStatusMessages.INSTANCE.equals(oldState) && allReceivedWorksFinished && syncState.checkMissingPhotosAfterwards) {
            Modules.get(DataRequests.class).loadSyncedAssets(new SyncedAssetsCallback());
        }
        // The new status is stored before observers are notified, so observers reading
        // getSyncState see this update.
        this.syncModule.syncState = syncState;
        this.syncModule.notifyObservers();
    }
}
