/*
 * Declares the entry-side asset services: the storage directory, per-asset files, saving and
 * updating day entries with their sync items, loading the latest entry id, and deleting unused
 * asset files. It also takes listeners for sync progress and refresh.
 */
package app.welratro;

import java.io.File;
import java.util.List;

import app.backup2.RestoreSuccessCallback;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.core2.DataRequests;
import app.core2.DayEntryResultHandler;
import app.core2.LifecycleListener;
import app.di2.Modules;
import app.sync.SyncItem;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.view.activities.SyncProgressCallback;

public interface EntryAssetsModule extends LifecycleListener {

    File getStorageDirectory();
    void setActivityListener(SyncProgressCallback callback);
    void setSyncListener(Refreshable listener);
    void saveDayEntry(DayEntry entry, List<SyncItem> items, ResultListener<DayEntry> callback);
    void loadLatestEntryId(ResultListener<Long> callback);

    default DataRequests getAssetsModule() {
        // The default implementation looks up the shared DataRequests from the Modules registry on
        // each call, so implementations that don't override it all get the same registered
        // instance.
        return Modules.get(DataRequests.class);
    }

    void deleteUnusedAssetFiles(List assets, RestoreSuccessCallback callback);
    void updateDayEntry(DayEntry entry, DayEntryResultHandler daoUpdateHandler);
    File getAssetFile(Asset asset);
}
