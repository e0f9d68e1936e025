/*
 * Handles the module's answer to an upload request for one descriptor. If an asset already exists,
 * it is passed on as added, so no file work is done. Otherwise the photo temp-dirs client writes
 * the file, and the chain of AssetFileCallback, AssetDownloadCallback and the copy step follows.
 */
package app.welratro;

import java.io.File;
import java.time.OffsetDateTime;

import app.callback.ResultListener;
import app.di2.Modules;
import app.photo2.PhotoTempDirs;
import app.sync.MediaType;

import net.dordaren.data.entities.assets.Asset;

public final class AssetUploadHandler implements ResultListener {
  public final AssetManager assetManager;
  public final MediaType type;
  public final File file;
  public final String checksum;
  /**
   * Comes from the descriptor's isPending flag.
   */
  public final boolean forced;
  public final OffsetDateTime time;
  public final AssetAddCallback callback;

  public AssetUploadHandler(AssetManager assetManager, MediaType type, File file,
      String checksum, boolean forced, OffsetDateTime time, AssetAddCallback callback) {
    this.assetManager = assetManager;
    this.type = type;
    this.file = file;
    this.checksum = checksum;
    this.forced = forced;
    this.time = time;
    this.callback = callback;
  }

  @Override public final void onResult(Object result) {
    Asset existingAsset = (Asset) result;
    if (existingAsset == null) {
      // Throws if the descriptor had no type, before any file is written.
      type.getClass();
      AssetFileHandler client = Modules.get(PhotoTempDirs.class);
      client.writeFile(file, checksum, forced,
          new AssetFileCallback(this, client));
    } else {
      callback.onSuccess(existingAsset);
    }
  }
}
