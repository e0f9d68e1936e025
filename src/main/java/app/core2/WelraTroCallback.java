package app.core2;

import java.text.SimpleDateFormat;

import app.di2.Modules;

import app.callback.ResultCallback;
import app.listeners.WeightEntriesCallback;

import net.dordaren.data.entities.assets.Asset;

/**
 * Continues a backup once the preceding step succeeds, by loading all Asset entities. Its parent
 * supplies the backup manager.
 */
public final class WelraTroCallback implements ResultCallback {
    public final BackupCallback parent;

    public WelraTroCallback(BackupCallback backupCallback) {
        this.parent = backupCallback;
    }

    @Override
    public final void onSuccess(Object obj) {
        BackupManager backupManager = this.parent.backupManager;
        AssetLoadCallback assetLoadCallback = new AssetLoadCallback(this);
        SimpleDateFormat simpleDateFormat = BackupManager.DATE_FORMAT;
        Modules.get(DataRequests.class).loadEntities(Asset.class, new WeightEntriesCallback(backupManager, assetLoadCallback));
    }

    @Override
    public final void onError(Object obj) {
        // A failure sets backup state 5. The error object must be an Exception or the cast throws.
        this.parent.backupManager.setState(5, (Exception) obj);
    }
}
