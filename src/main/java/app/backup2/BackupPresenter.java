/*
 * Backs the backup screen with preference-driven sync control: it stores a count of photo assets
 * under missingPhotosDialogNumber, using -1 as the reset value, and starts or cancels asset sync
 * through AssetsSyncContract. The shouldUserBeSignedInToGoogleDrive preference is the shared
 * state. startSync reads it to decide on upload and then sets it true, cancelSync removes it,
 * onHide seeds it once from the signed-in account, and showSignInNotificationIfNeeded reads it.
 * startSync and cancelSync both clear the notification with id 5001.
 */
package app.backup2;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.entities.assets.Asset;

import app.welratro.AssetsSyncContract;
import app.backup.drive.DriveSignInProvider;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.sync.WelraTroRequest;
import app.sync.MediaType;
import app.util2.NotificationHelper;

public class BackupPresenter implements BackupView {
    public final Context context;

    public BackupPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void updateMissingPhotosCount(List<Asset> allAssets) {
        // Only assets whose type equals MediaType.PHOTO are kept, and a null list or one with no
        // photos stores 0. With three assets of which two are photos, 2 is written.
        List<Asset> assets = new ArrayList<>();
        if (allAssets != null) {
            for (Asset asset : allAssets) {
                // Calling equals on the constant means an asset with a null type is skipped
                // instead of throwing.
                if (MediaType.PHOTO.equals(asset.getType())) {
                    assets.add(asset);
                }
            }
        }
        AppPreferences.write(AppPreferences.missingPhotosDialogNumber, assets.size());
    }

    @Override
    public void resetMissingPhotosCount() {
        // -1 is the reset marker, set apart from any real count, which is 0 or more; refresh
        // writes the same value.
        AppPreferences.write(AppPreferences.missingPhotosDialogNumber, -1);
    }

    @Override
    public void startSync() {
        AppPreferences.PrefKey<Boolean> signInKey = AppPreferences.shouldUserBeSignedInToGoogleDrive;

        WelraTroRequest.WelraTroRequestBuilder builder;
        // Both branches always set resetFlags and download. Upload is forced on when the sign-in
        // flag is set; otherwise it follows BackupSettingsView.isAutoBackupEnabled.
        if (AppPreferences.read(signInKey)) {
            builder = new WelraTroRequest.WelraTroRequestBuilder();
            builder.resetFlags = true;
            builder.shouldUpload = true;
            builder.shouldDownload = true;
        } else {
            builder = new WelraTroRequest.WelraTroRequestBuilder();
            builder.resetFlags = true;
            builder.shouldDownload = true;
            if (Modules.get(BackupSettingsView.class).isAutoBackupEnabled()) {
                builder.shouldUpload = true;
            }
        }
        AssetsSyncContract assetsSync = Modules.get(AssetsSyncContract.class);

        // Copy the builder's settings into the request
        WelraTroRequest request = new WelraTroRequest();
        request.resetFlags = builder.resetFlags;
        request.shouldUpload = builder.shouldUpload;
        request.shouldDownload = builder.shouldDownload;
        // triggeredByUser and checkMissingAssetsAfterwards are never set above, so they carry
        // whatever the builder starts with.
        request.triggeredByUser = builder.triggeredByUser;
        request.checkMissingAssetsAfterwards = builder.checkMissingAssetsAfterwards;
        // The request is sent before the flag is written below, so the upload choice above used
        // the flag's earlier value.
        assetsSync.startSync(request);

        // Once this is true, later calls to startSync always upload, whatever isAutoBackupEnabled
        // returns.
        AppPreferences.write(signInKey, true);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(5001);
    }

    @Override
    public void cancelSync() {
        // Removing the key instead of writing false lets the next onHide treat it as never stored
        // and set it again from the signed-in account.
        AppPreferences.remove(AppPreferences.shouldUserBeSignedInToGoogleDrive);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(5001);
        Modules.get(AssetsSyncContract.class).cancelSync();
    }

    @Override
    public void showSignInNotificationIfNeeded() {
        // The && short-circuit means the sign-in provider is asked only when the flag is true.
        if (AppPreferences.read(AppPreferences.shouldUserBeSignedInToGoogleDrive) && Modules.get(DriveSignInProvider.class).getSignedInAccount() == null) {
            NotificationHelper.showGoogleLoginNotification(context);
        }
    }

    @Override
    public void onHide() {
        AppPreferences.PrefKey<Boolean> signInKey = AppPreferences.shouldUserBeSignedInToGoogleDrive;
        // Store the flag only if it has never been stored before
        if (!AppPreferences.getPreferences(signInKey.storage).contains(signInKey.name)) {
            // Seeds the flag with whether an account is signed in right now.
            AppPreferences.write(signInKey, Modules.get(DriveSignInProvider.class).getSignedInAccount() != null);
        }
    }

    @Override
    public void refresh() {
        AppPreferences.write(AppPreferences.missingPhotosDialogNumber, -1);
    }
}
