/*
 * On click, asks the AssetsSyncContract module for a user-triggered sync that resets flags,
 * uploads and downloads, and skips the missing-assets check at the end.
 */
package app.listeners;

import android.view.View;

import app.welratro.AssetsSyncContract;
import app.di2.Modules;
import app.sync.WelraTroRequest;

public final class DebugPhotoClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        AssetsSyncContract assetsSyncContract = (AssetsSyncContract) Modules.get(AssetsSyncContract.class);
        WelraTroRequest welraTroRequest = new WelraTroRequest();
        welraTroRequest.resetFlags = true;
        welraTroRequest.shouldUpload = true;
        welraTroRequest.shouldDownload = true;
        welraTroRequest.triggeredByUser = true;
        welraTroRequest.checkMissingAssetsAfterwards = false;
        assetsSyncContract.startSync(welraTroRequest);
    }
}
