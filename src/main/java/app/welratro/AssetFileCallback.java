/*
 * Receives the temporary file from the client's writeFile step. It then asks the same client to
 * read the descriptor's source file, carrying the temporary file along for the copy that follows.
 */
package app.welratro;

import java.io.File;

import app.callback.ResultCallback;

public final class AssetFileCallback implements ResultCallback {
  public final AssetUploadHandler parent;
  public final AssetFileHandler client;

  public AssetFileCallback(AssetUploadHandler parent, AssetFileHandler client) {
    this.parent = parent;
    this.client = client;
  }

  @Override public final void onSuccess(Object result) {
    File tempFile = (File) result;
    File sourceFile = parent.file;
    client.readFile(sourceFile,
        new AssetDownloadCallback(this, tempFile));
  }

  @Override public final void onError(Object result) {
    // Errors skip the remaining steps and go straight to AssetAddCallback, which logs them and
    // continues the queue.
    parent.callback.onError((String) result);
  }
}
