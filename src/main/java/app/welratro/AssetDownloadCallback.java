/*
 * Final step of storing an uploaded file locally. It builds the asset from the originating upload
 * handler's type, checksum and time plus the returned string. It then copies the temporary file
 * into that asset's path under the assets folder.
 */
package app.welratro;

import java.io.File;

import app.callback.ResultCallback;
import app.util2.FileUtils;

import net.dordaren.data.entities.assets.Asset;

public final class AssetDownloadCallback implements ResultCallback {
  public final AssetFileCallback parent;
  public final File targetFile;

  public AssetDownloadCallback(AssetFileCallback parent, File targetFile) {
    this.parent = parent;
    this.targetFile = targetFile;
  }

  @Override public final void onSuccess(Object result) {
    AssetUploadHandler upload = parent.parent;
    Asset asset = new Asset(upload.type, upload.checksum, upload.time, (String) result, 0, 1);
    File destFile = AssetManager.assetFile(upload.assetManager.context, asset);
    File parentDir = destFile.getParentFile();
    // The month directory may not exist yet; whether mkdirs succeeds is not checked, so a failure
    // only shows up in the copy.
    if (parentDir != null)
      parentDir.mkdirs();
    FileUtils.copyFileAsync(targetFile, destFile,
        new AssetCopyCallback(this, asset));
  }

  @Override public final void onError(Object result) {
    // Failures go to AssetAddCallback.onError, which logs them and continues with the next
    // descriptor.
    parent.parent.callback.onError((String) result);
  }
}
