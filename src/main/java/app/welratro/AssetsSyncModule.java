package app.welratro;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.datastore.preferences.protobuf.j1_2;

import app.analytics.ErrorReporter;
import app.compat.WorkManagerAction;
import app.core2.DataRequests;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.listeners.ActionCallback;
import app.sync.WelraTroRequest;
import app.sync.SyncStatusMessages;

import anonymization.UiObserverRegistry;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import n8.c0_2;
import n8.d0_2;
import n8.d_2;
import n8.i_2;
import n8.s_2;
import n8.u_2;
import n8.z_2;

import net.dordaren.data.entities.assets.Asset;
import net.dordaren.tasks.backup.DownloadAssetsFromCloudWorker;
import net.dordaren.tasks.backup.SyncAssetsWorker;
import net.dordaren.tasks.backup.UploadAssetsToCloudWorker;

import o8.b0_2;
import o8.x0_2;

import sh.r_2;

import w8.n_2;

/**
 * Runs asset sync as one unique work chain named "assets_sync" and keeps the latest status
 * snapshot for UI observers.
 */
public class AssetsSyncModule extends UiObserverRegistry implements AssetsSyncContract {

    public static final int STATE_IDLE = 0;
    public final Context context;
    public SyncStatusMessages syncState;

    public AssetsSyncModule(Context context) {
        this.context = context;
        // SyncStatusObserver treats INSTANCE as "no update received yet".
        this.syncState = SyncStatusMessages.INSTANCE;
    }

    @Override
    @SuppressLint("EnqueueWork")
    public void startSync(WelraTroRequest request) {
        // With resetFlags, scheduling is not started here. The request travels in an
        // ActionCallback that is passed to the flag-reset update.
        if (request.resetFlags) {
            ActionCallback callback = new ActionCallback(AssetsSyncModule.this, request);
            Modules.get(DataRequests.class).loadAllEntities(Asset.class, new AssetFlagResetCallback(AssetsSyncModule.this, callback));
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
        // Each refresh registers a new SyncStatusObserver.
        c0_2.a(context).c().f(new SyncStatusObserver(this));
    }

    @Override
    public void cancelSync() {
        // Cancels the unique work "assets_sync" on the work manager's serial executor
        x0_2 workManager = c0_2.a(this.context);
        j1_2 tracer = workManager.b.m;
        String label = "CancelWorkByName_".concat("assets_sync");
        w8.s_2 serialExecutor = workManager.d.b();
        z_2.a(tracer, label, serialExecutor, new WorkManagerAction(2, workManager));
    }

    public void scheduleSync(WelraTroRequest request) {
        ErrorReporter.log("---> Scheduling assets sync - " + request);

        x0_2 workManager = c0_2.a(context);

        d0_2.a_2 syncAssets = new u_2.a_2(SyncAssetsWorker.class);
        // The sync worker needs only CONNECTED. Upload and download follow the cellular
        // preference.
        syncAssets.b.j = new d_2(new n_2(null), s_2.CONNECTED, false, false, false, false, -1L, -1L, r_2.V(new LinkedHashSet()));
        LinkedHashMap<String, Object> inputValues = new LinkedHashMap<>();
        boolean isUserTriggeredSync = request.triggeredByUser;
        // Set both as input data and as a tag. SyncStatusObserver reads the tag, not the input.
        inputValues.put("IS_TRIGGERED_BY_USER", isUserTriggeredSync);
        androidx.work.b_2 inputData = new androidx.work.b_2(inputValues);
        androidx.work.b_2.b_3.c(inputData);
        syncAssets.b.e = inputData;

        Set<String> tags = syncAssets.c;
        if (isUserTriggeredSync) {
            tags.add("TRIGGERED_BY_USER");
        }

        if (request.checkMissingAssetsAfterwards) {
            tags.add("CHECK_MISSING_PHOTOS_AFTERWARDS");
        }

        List<u_2> syncWorkRequest = dj.a_2.j((u_2) syncAssets.a());
        if (syncWorkRequest.isEmpty()) {
            throw new IllegalArgumentException("beginUniqueWork needs at least one OneTimeWorkRequest.");
        }
        // REPLACE on the first step restarts the "assets_sync" chain. Upload, then download, are
        // appended after it with KEEP.
        b0_2 continuation = new b0_2(workManager, "assets_sync", i_2.REPLACE, syncWorkRequest, null);

        // An upload that was already part of the current status is added again, so replacing the
        // chain keeps it.
        if (request.shouldUpload || syncState.hasUploadWork) {
            d0_2.a_2 uploadAssets = new u_2.a_2(UploadAssetsToCloudWorker.class);
            uploadAssets.b.j = new d_2(new n_2(null), getRequiredNetworkType(), false, false, false, false, -1L, -1L, r_2.V(new LinkedHashSet()));
            List<u_2> list = Collections.singletonList((u_2) uploadAssets.a());
            if (!list.isEmpty()) {
                continuation = new b0_2(workManager, "assets_sync", i_2.KEEP, list, Collections.singletonList(continuation));
            }
        }

        if (request.shouldDownload || syncState.hasDownloadWork) {
            d0_2.a_2 downloadAssets = new u_2.a_2(DownloadAssetsFromCloudWorker.class);
            downloadAssets.b.j = new d_2(new n_2(null), getRequiredNetworkType(), false, false, false, false, -1L, -1L, r_2.V(new LinkedHashSet()));
            List<u_2> list = Collections.singletonList((u_2) downloadAssets.a());
            if (!list.isEmpty()) {
                continuation = new b0_2(continuation.q, continuation.G, i_2.KEEP, list, Collections.singletonList(continuation));
            }
        }
        // Nothing is enqueued before this call.
        continuation.C();
    }

    public static s_2 getRequiredNetworkType() {
        boolean isTransferOnCellularEnabled = (Boolean) AppPreferences.read(AppPreferences.isAssetsTransferOnCellularDataEnabled);
        // Cellular transfer enabled allows CONNECTED. Otherwise only UNMETERED networks are
        // allowed.
        return isTransferOnCellularEnabled ? s_2.CONNECTED : s_2.UNMETERED;
    }
}
