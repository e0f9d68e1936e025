/*
 * Receives the synced assets loaded after a finished sync and, when the list is not empty, passes
 * them to BackupView's missing-photo count.
 */
package app.welratro;

import app.backup2.BackupView;
import app.callback.ResultListener;
import app.di2.Modules;

import java.util.List;

public final class SyncedAssetsCallback implements ResultListener {

    @Override
    public final void onResult(Object o) {
        List assets = (List) o;
        if (!assets.isEmpty()) {
            Modules.get(BackupView.class).updateMissingPhotosCount(assets);
        }
    }
}
