/*
 * Starts a user-triggered asset sync that runs in both directions, fetching the sync contract from
 * Modules on every click.
 */
package app.listeners;

import android.view.View;

import app.welratro.AssetsSyncContract;
import app.di2.Modules;
import app.sync.WelraTroRequest;
import net.dordaren.view.activities.DebugPhotosActivity;

public final class DebugPhotosClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = DebugPhotosActivity.DEFAULT_VALUE;
        AssetsSyncContract assetsSyncContract = Modules.get(AssetsSyncContract.class);
        WelraTroRequest welraTroRequest = new WelraTroRequest();
        // All five flags are set before startSync, so the request is fully configured when it is
        // handed over.
        welraTroRequest.resetFlags = false;
        welraTroRequest.shouldUpload = true;
        welraTroRequest.shouldDownload = true;
        welraTroRequest.triggeredByUser = true;
        welraTroRequest.checkMissingAssetsAfterwards = false;
        assetsSyncContract.startSync(welraTroRequest);
    }
}
