/*
 * Schedules asset sync as one unique WorkManager chain named "assets_sync" and keeps the latest
 * sync status for UI observers. A start request either goes straight to scheduling or first resets
 * every loaded asset's flags. Scheduling chains a sync worker, then optionally an upload worker
 * and then a download worker, each later step starting from the step before it.
 * SyncStatusObserver, registered on each refresh, rebuilds syncState from that chain's work infos
 * and notifies observers. scheduleSync reads the current syncState, so any upload or download step
 * seen in the last observed chain is carried into the new one.
 */
package app.welratro;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.work.Data;
import androidx.work.WorkManager;

import app.analytics.ErrorReporter;
import app.core2.DataRequests;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.listeners.PairedCallback;
import app.sync.WelraTroRequest;
import app.sync.SyncStatusMessages;

import anonymization.UiObserverRegistry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import androidx.work.WorkRequest;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;

import kotlin.collections.CollectionsKt;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.tasks.backup.DownloadAssetsFromCloudWorker;
import net.dordaren.tasks.backup.SyncAssetsWorker;
import net.dordaren.tasks.backup.UploadAssetsToCloudWorker;

import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;


import androidx.work.impl.utils.NetworkRequestCompat;

public class AssetsSyncModule extends UiObserverRegistry implements AssetsSyncContract {

    /**
     * Matches the value 0 that SyncStatusObserver writes to state when no work is active.
     */
    public static final int STATE_IDLE = 0;
    public final Context context;
    /**
     * Starts as SyncStatusMessages.INSTANCE, and SyncStatusObserver replaces it on each change.
     * While it still equals INSTANCE, the observer skips its cache refresh and missing-photo
     * check.
     */
    public SyncStatusMessages syncState;

    public AssetsSyncModule(Context context) {
        this.context = context;
        this.syncState = SyncStatusMessages.INSTANCE;
    }

    @Override
    @SuppressLint("EnqueueWork")
    public void startSync(WelraTroRequest request) {
        // With resetFlags, scheduling is not started here. The request travels in a callback
        // that the flag-reset update refreshes once it is saved.
        if (request.resetFlags) {
            PairedCallback callback = new PairedCallback(AssetsSyncModule.this, request);
            // The module itself goes into the paired callback with the request, so that callback
            // can reach this module once the reset assets are saved.
            Modules.get(DataRequests.class).loadEntities(Asset.class, new AssetFlagResetCallback(AssetsSyncModule.this, callback));
        } else {
            scheduleSync(request);
        }
    }

    @Override
    public SyncStatusMessages getSyncState() {
        return this.syncState;
    }

    @Override
    public void onRefresh() {
        // Each refresh registers a new SyncStatusObserver on the "assets_sync" work chain.
        WorkManager.getInstance(context).getWorkInfosForUniqueWorkLiveData("assets_sync").observeForever(new SyncStatusObserver(this));
    }

    @Override
    public void cancelSync() {
        // Cancels the unique work "assets_sync" on the work manager's serial executor
        WorkManager.getInstance(this.context).cancelUniqueWork("assets_sync");
    }

    public void scheduleSync(WelraTroRequest request) {
        ErrorReporter.log("---> Scheduling assets sync - " + request);

        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);

        WorkRequest.Builder syncAssets = new OneTimeWorkRequest.Builder(SyncAssetsWorker.class);
        // The first sync step always needs only a connected network, whatever the cellular
        // preference. The later upload and download steps use getRequiredNetworkType instead.
        syncAssets.getWorkSpec$work_runtime().constraints = new Constraints(new NetworkRequestCompat(null), NetworkType.CONNECTED, false, false, false, false, -1L, -1L, CollectionsKt.toSet(new LinkedHashSet()));
        LinkedHashMap<String, Object> inputValues = new LinkedHashMap<>();
        boolean isUserTriggeredSync = request.triggeredByUser;
        // Workers read this boolean from their input data. The same flag is also added as a tag
        // below, so SyncStatusObserver can see it through WorkInfo tags.
        inputValues.put("IS_TRIGGERED_BY_USER", isUserTriggeredSync);
        Data inputData = new Data(inputValues);
        Data.toByteArrayInternalV1(inputData);
        syncAssets.getWorkSpec$work_runtime().input = inputData;

        Set<String> tags = syncAssets.getTags$work_runtime();
        if (isUserTriggeredSync) {
            tags.add("TRIGGERED_BY_USER");
        }

        if (request.checkMissingAssetsAfterwards) {
            // SyncStatusObserver looks for this tag to decide whether to load synced assets once
            // every work in the chain has finished.
            tags.add("CHECK_MISSING_PHOTOS_AFTERWARDS");
        }

        List<OneTimeWorkRequest> syncWorkRequest = CollectionsKt.listOf((OneTimeWorkRequest) syncAssets.build());
        if (syncWorkRequest.isEmpty()) {
            throw new IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.");
        }
        // REPLACE on the first continuation means a new request replaces any "assets_sync" chain
        // already queued or running.
        WorkContinuationImpl continuation = new WorkContinuationImpl(workManager, "assets_sync", ExistingWorkPolicy.REPLACE, syncWorkRequest, null);

        // An upload step runs if the request asks for one, or if the last observed chain had one.
        // This keeps an upload the REPLACE above would drop. Example: shouldUpload false with
        // hasUploadWork true still adds the upload worker after the sync worker.
        if (request.shouldUpload || syncState.hasUploadWork) {
            WorkRequest.Builder uploadAssets = new OneTimeWorkRequest.Builder(UploadAssetsToCloudWorker.class);
            uploadAssets.getWorkSpec$work_runtime().constraints = new Constraints(new NetworkRequestCompat(null), getRequiredNetworkType(), false, false, false, false, -1L, -1L, CollectionsKt.toSet(new LinkedHashSet()));
            List<OneTimeWorkRequest> list = Collections.singletonList((OneTimeWorkRequest) uploadAssets.build());
            if (!list.isEmpty()) {
                // The new continuation takes the previous one as its parent, so the upload worker
                // waits for the sync worker.
                continuation = new WorkContinuationImpl(workManager, "assets_sync", ExistingWorkPolicy.KEEP, list, Collections.singletonList(continuation));
            }
        }

        if (request.shouldDownload || syncState.hasDownloadWork) {
            WorkRequest.Builder downloadAssets = new OneTimeWorkRequest.Builder(DownloadAssetsFromCloudWorker.class);
            downloadAssets.getWorkSpec$work_runtime().constraints = new Constraints(new NetworkRequestCompat(null), getRequiredNetworkType(), false, false, false, false, -1L, -1L, CollectionsKt.toSet(new LinkedHashSet()));
            List<OneTimeWorkRequest> list = Collections.singletonList((OneTimeWorkRequest) downloadAssets.build());
            if (!list.isEmpty()) {
                // The download step builds on whatever continuation exists by now. The order is
                // sync, then upload if present, then download, e.g. sync then download when no
                // upload is added.
                continuation = new WorkContinuationImpl(continuation.getWorkManagerImpl(), continuation.getName(), ExistingWorkPolicy.KEEP, list, Collections.singletonList(continuation));
            }
        }
        // Only the last continuation is enqueued, and enqueueing it also enqueues its parent chain
        // back to the sync worker.
        continuation.enqueue();
    }

    public static NetworkType getRequiredNetworkType() {
        // Cellular allowed gives CONNECTED, otherwise UNMETERED, so with the preference off,
        // uploads and downloads wait for an unmetered network.
        boolean isTransferOnCellularEnabled = AppPreferences.read(AppPreferences.isAssetsTransferOnCellularDataEnabled);
        return isTransferOnCellularEnabled ? NetworkType.CONNECTED : NetworkType.UNMETERED;
    }
}
