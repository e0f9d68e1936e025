/*
 * Receives the assets loaded for a flag reset and saves copies of them with cloud and device state
 * set to 0. The stored paired callback is handed to that save, so the sync request it carries
 * moves on only after the reset is stored.
 */
package app.welratro;

import app.analytics.ErrorReporter;
import app.core2.DataRequests;
import app.di2.Modules;
import app.listeners.PairedCallback;
import app.callback.ResultListener;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.entities.assets.Asset;

public final class AssetFlagResetCallback implements ResultListener {

    public final PairedCallback resultCallback;

    public AssetFlagResetCallback(AssetsSyncModule assetsSyncModule, PairedCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onResult(Object o) {
        List<Asset> assets = (List<Asset>) o;
        // The logged count is the size of the loaded list, so it also counts any asset whose reset
        // copy is later skipped as null.
        ErrorReporter.log("Assets Sync Module - Flags reset for " + assets.size() + " assets.");

        DataRequests dataRequests = Modules.get(DataRequests.class);
        List<Asset> resetFlagsAssets = new ArrayList<>();
        for (Asset asset : assets) {
            // Each copy is built with both with-calls, so one asset yields one copy with both
            // states at 0, e.g. an asset at cloud 2 and device 1 becomes cloud 0 and device 0.
            Asset newAsset = asset.withCloudState(0).withDeviceState(0);
            // A null copy is skipped. saveEntities is still called when the list ends up empty.
            if (newAsset != null) {
                resetFlagsAssets.add(newAsset);
            }
        }
        dataRequests.saveEntities(resetFlagsAssets, AssetFlagResetCallback.this.resultCallback);
    }
}
