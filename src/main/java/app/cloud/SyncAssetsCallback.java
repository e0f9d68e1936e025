/*
 * Receives a Drive client and checks each asset against Drive to mark it as present or absent. For
 * each asset it resolves the folder for its type, year and month, and looks there for a child
 * named after the asset's checksum. The asset is recorded on the worker with cloud state 1 if
 * found or -1 if not. Decided assets are then saved in one batch through the worker's repository.
 * Stopping the worker ends the run without any callback, and other failures go to
 * callback.onError.
 */
package app.cloud;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import drive.DriveClient;
import app.util2.DriveFolders;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.data.exceptions.WorkInterruptedException;
import net.dordaren.tasks.backup.SyncAssetsWorker;
import results.DriveResult;

/**
 * Avgör för varje asset om den redan finns i Drive och sparar molnstatusen.
 */
public final class SyncAssetsCallback implements ResultCallback {

    public final SyncAssetsWorker worker;

    public final List<Asset> assets;

    public final ResultCallback<Void, Throwable> callback;

    public SyncAssetsCallback(SyncAssetsWorker worker, List<Asset> assets, ResultCallback<Void, Throwable> callback) {
        this.worker = worker;
        this.assets = assets;
        this.callback = callback;
    }

    @Override
    public final void onError(Object arg) {
        callback.onError((DriveResult) arg);
    }

    @Override
    public final void onSuccess(Object arg) {
        DriveClient driveClient = (DriveClient) arg;
        ResultCallback<Void, Throwable> callback = this.callback;
        List<Asset> assets = this.assets;
        SyncAssetsWorker worker = this.worker;
        if (worker.getInputData().getBoolean("IS_TRIGGERED_BY_USER", false)) {
            worker.showForegroundNotification();
        }

        try {
            ErrorReporter.log("Sync Assets - Syncing " + assets.size() + " assets.");
            // Both lists are replaced on every run, so counts from an earlier sync never carry
            // over into the log line below.
            worker.assetsHavingCloudStateDecided = new ArrayList<Asset>();
            worker.assetsHavingCloudStateSaved = new ArrayList<Asset>();
            for (Asset asset : assets) {
                // Checked before each asset, so a stopped job quits between lookups and the batch
                // save below is skipped.
                if (worker.isStopped()) {
                    throw new WorkInterruptedException("Job is stopped during syncing assets.");
                }

                String parentAssetFolderId = worker.resolveFolderId(driveClient, asset.getType(), asset.getYearString(), asset.getMonthString());
                if (DriveFolders.hasChildNamed(driveClient, parentAssetFolderId, asset.getChecksum())) {
                    SyncAssetsWorker.recordAssetCloudState(worker, asset.withCloudState(1), assets);
                } else {
                    SyncAssetsWorker.recordAssetCloudState(worker, asset.withCloudState(-1), assets);
                }
            }

            // The save is skipped when nothing was decided, for example with an empty asset list.
            // After saving, entries move from decided to saved, so the log counts what was written
            // here.
            if (!worker.assetsHavingCloudStateDecided.isEmpty()) {
                worker.assetRepository.saveAssets(worker.assetsHavingCloudStateDecided);
                worker.assetsHavingCloudStateSaved.addAll(worker.assetsHavingCloudStateDecided);
                worker.assetsHavingCloudStateDecided.clear();
            }

            ErrorReporter.log("Sync Assets - \"In cloud state\" decided for " + worker.assetsHavingCloudStateSaved.size() + " assets.");
            callback.onSuccess(null);
        } catch (WorkInterruptedException wie) {
            ErrorReporter.log("Sync Assets - " + wie.getMessage());
        } catch (Throwable t) {
            callback.onError(t);
        }
    }
}
