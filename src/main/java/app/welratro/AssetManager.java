/*
 * Manages the assets attached to day entries, both on disk and through the assets module. Files
 * live under files/assets/photos/<year>/<month>/<checksum>. Changes to an entry are processed as
 * two queues, handled strictly one element at a time through callbacks. Removals run first, then
 * AssetQueueStep starts the uploads, and the final entry reaches the caller once both queues are
 * empty. Bulk operations load all stored assets and then save or compare them, while two
 * AsyncTasks compute the local size and delete the Drive assets folder.
 */
package app.welratro;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.backup2.RestoreSuccessCallback;
import app.callback.ResultListener;
import app.callback.ResultCallback;
import app.callback.Refreshable;
import app.core2.DayEntryResultHandler;
import app.core2.DataRequests;
import app.di2.Modules;
import app.photo2.PhotoTempDirs;
import app.ui4.TaskResultHandler;
import app.sync.SyncItem;
import app.sync.MediaType;
import app.util2.DriveFolders;
import drive.DriveClient;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.view.activities.SyncProgressCallback;

public class AssetManager implements EntryAssetsModule {
  public final Context context;

  public AssetManager(Context context) {
    this.context = context;
  }

  @Override public final File getStorageDirectory() {
    return new File(context.getFilesDir(), "assets");
  }

  @Override public final File getAssetFile(Asset asset) {
    return assetFile(context, asset);
  }

  /**
   * The path depends only on year, month and checksum, so two assets with equal values map to the
   * same file.
   */
  public static File assetFile(Context context, Asset asset) {
    String filesDir = String.valueOf(context.getFilesDir());
    // the type must be set; every type is kept in the photos folder
    asset.getType().getClass();
    return new File(filesDir + File.separator + "assets" + File.separator +
        "photos" + File.separator + asset.getYearString() + File.separator +
        asset.getMonthString(), asset.getChecksum());
  }

  @Override public final void setActivityListener(SyncProgressCallback callback) {
    // Each stored asset is set to cloud state 0, and then the Drive folder is deleted; see
    // AssetCloudStateFilter.
    getAssetsModule().loadEntities(Asset.class, new AssetCloudStateFilter(this, callback));
  }

  @Override public final void setSyncListener(Refreshable callback) {
    // Mirrors the cloud reset for the device: every asset gets device state 0, is saved, and then
    // the local asset folders are wiped.
    getAssetsModule().loadEntities(Asset.class, new ResultListener() {
      @Override public final void onResult(Object result) {
        List assets = (List) result;
        DataRequests requests = AssetManager.this.getAssetsModule();
        ArrayList list = new ArrayList();
        if (assets != null) {
          Iterator assetIter = assets.iterator();
          while (assetIter.hasNext()) {
            Asset asset = (Asset) assetIter.next();
            if ((asset = asset.withDeviceState(0)) != null)
              list.add(asset);
          }
        }
        requests.saveEntities(list, new AssetFolderCleaner(AssetManager.this, callback));
      }
    });
  }

  /**
   * Reconciles the entry with the wanted descriptors. For example, with assets {A, B} and
   * descriptors {b, c}, where B matches b, A is removed and c is uploaded. If assetDescriptors is
   * null, every asset is removed and nothing is uploaded. If the entry has no assets, every
   * descriptor is uploaded.
   */
  @Override public final void saveDayEntry(DayEntry entry, List<SyncItem> assetDescriptors,
      ResultListener<DayEntry> callback) {
    Collection assets = entry.getAssets();
    ArrayList arrayList = new ArrayList();
    if (assets != null) {
      Iterator assetIter = assets.iterator();
      while (assetIter.hasNext()) {
        Asset asset = (Asset) assetIter.next();
        // A null element in the entry's assets throws here, before any module call.
        Objects.requireNonNull(asset);
        // assets matching none of the descriptors are removed from the entry
        if (assetDescriptors != null) {
          Iterator descIter = assetDescriptors.iterator();
          while (descIter.hasNext()) {
            if (asset.equalsComparingToAssetDescriptor((SyncItem) descIter.next())) {
              asset = null;
              break;
            }
          }
        }
        if (asset != null)
          arrayList.add(asset);
      }
    }
    ArrayDeque pendingAssets = new ArrayDeque(arrayList);
    arrayList = new ArrayList();
    if (assetDescriptors != null) {
      Iterator assetDescIter = assetDescriptors.iterator();
      while (assetDescIter.hasNext()) {
        SyncItem desc = (SyncItem) assetDescIter.next();
        // Matching uses the entry as passed in, not the entry after removals.
        Collection currentAssets = entry.getAssets();
        // descriptors matching none of the current assets are added to the entry
        if (currentAssets != null) {
          Iterator currentIter = currentAssets.iterator();
          while (currentIter.hasNext()) {
            if (((Asset) currentIter.next()).equalsComparingToAssetDescriptor(desc)) {
              desc = null;
              break;
            }
          }
        }
        if (desc != null)
          arrayList.add(desc);
      }
    }
    ArrayDeque pendingDesc = new ArrayDeque(arrayList);
    // Removal must finish first; AssetQueueStep then feeds the resulting entry into the upload
    // queue.
    removeAssetsFromEntry(entry, pendingAssets, new AssetQueueStep(this, pendingDesc, callback));
  }

  @Override public final void updateDayEntry(DayEntry entry, DayEntryResultHandler callback) {
    // Queues every asset for removal; ArrayDeque rejects a null collection or null elements.
    removeAssetsFromEntry(entry, new ArrayDeque(entry.getAssets()), callback);
  }

  @Override public final void loadLatestEntryId(ResultListener<Long> callback) {
    getAssetsModule().loadEntities(Asset.class, new TaskResultHandler(1, this, callback));
  }

  @Override public final void onHide() {
    MediaType[] types = MediaType.values();
    int i = 0, n = types.length;
    while (i < n) {
      // clearFiles runs once per MediaType value, each time on the same PhotoTempDirs module.
      types[i].getClass();
      ((AssetFileHandler) Modules.get(PhotoTempDirs.class)).clearFiles();
      ++i;
    }
  }

  @Override public final void deleteUnusedAssetFiles(List assets, RestoreSuccessCallback callback) {
    getAssetsModule().loadEntities(Asset.class, new AssetDiffHandler(this, assets, callback));
  }

  /**
   * Recursive through callbacks: AssetRemovalHandler calls back here with the shrunk entry until
   * poll returns null. The deque is consumed in place, so it must not be shared with another
   * chain.
   */
  public final void removeAssetsFromEntry(DayEntry entry, ArrayDeque pendingAssets,
      ResultListener callback) {
    Asset asset = (Asset) pendingAssets.poll();
    if (asset == null) {
      callback.onResult(entry);
      return;
    }
    getAssetsModule().removeAsset(asset.getId(), entry.getId(),
        new AssetRemovalHandler(this, entry, asset, pendingAssets, callback));
  }

  /**
   * Same pattern as removal: AssetAddCallback re-enters here after each upload, and an empty queue
   * delivers the final entry.
   */
  public final void uploadNextAsset(DayEntry entry, ArrayDeque pendingDesc, ResultListener callback) {
    SyncItem desc = (SyncItem) pendingDesc.poll();
    if (desc == null) {
      callback.onResult(entry);
      return;
    }
    AssetAddCallback addCallback = new AssetAddCallback(this, entry, pendingDesc, callback);
    MediaType type = desc.type;
    File file = desc.file;
    String checksum = desc.name;
    OffsetDateTime dateTime = desc.dateTime;
    // A missing descriptor time falls back to the current time in the system zone.
    OffsetDateTime dateTimeValue = (dateTime != null) ? dateTime : OffsetDateTime.now(ZoneId.systemDefault());
    boolean isPending = desc.isPending;
    getAssetsModule().uploadAsset(type, checksum,
        new AssetUploadHandler(this, type, file, checksum, isPending, dateTimeValue,
            addCallback));
  }

  public static class AssetSizeTask extends AsyncTask {
    public final Context context;
    public final ResultListener<Long> callback;

    public AssetSizeTask(Context context, ResultListener<Long> callback) {
      this.context = context;
      this.callback = callback;
    }

    /**
     * Files that are missing or unreadable count as zero. For example, files of 100 and 250 bytes
     * plus one missing file give 350.
     */
    @Override public final Object doInBackground(Object[] params) {
      Asset[] assets = (Asset[]) params;
      long totalSize = 0L;
      int i = 0, n = assets.length;
      while (i < n) {
        File assetFile = assetFile(context, assets[i]);
        if (assetFile.exists() && assetFile.canRead())
          totalSize += assetFile.length();
        ++i;
      }
      return totalSize;
    }

    @Override public final void onPostExecute(Object result) {
      Long size = (Long) result;
      // A null callback simply discards the computed size.
      if (callback != null)
        callback.onResult(size);
    }
  }

  public static class AssetFolderDeleteTask extends AsyncTask {
    public final DriveClient dataClient;
    public final ResultCallback<Void, Exception> callback;

    public AssetFolderDeleteTask(DriveClient dataClient, ResultCallback<Void, Exception> callback) {
      this.dataClient = dataClient;
      this.callback = callback;
    }

    @Override
    public final Object doInBackground(Object[] params) {
      try {
        // The folder is looked up, or created if absent, only so that it can be deleted.
        String folderId = DriveFolders.getOrCreateFolder(dataClient, "appDataFolder", "assets");
        DriveClient.Files files = dataClient.new Files();
        files.new Delete(folderId).execute();
        return null;
      } catch (IOException ex) {
        // Only IOException is turned into a result; other exceptions escape the background thread.
        return ex;
      }
    }

    @Override
    public final void onPostExecute(Object result) {
      Exception error = (Exception) result;
      // A null result means the delete succeeded.
      if (error == null)
        callback.onSuccess(null);
      else
        callback.onError(error);
    }
  }
}
