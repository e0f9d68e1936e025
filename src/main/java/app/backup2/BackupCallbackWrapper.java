/*
 * Adapts a raw ResultCallback to the typed BackupFileWriter-and-Exception callback interface,
 * passing each success result and each error directly to the wrapped callback.
 */
package app.backup2;

import app.backup.BackupFileWriter;
import app.callback.ResultCallback;

public final class BackupCallbackWrapper implements ResultCallback<BackupFileWriter, Exception> {

  public final ResultCallback callback;

  public BackupCallbackWrapper(ResultCallback callback) {
    this.callback = callback;
  }

  @Override public void onSuccess(BackupFileWriter result) {
    callback.onSuccess(result);
  }

  @Override public void onError(Exception requestResult) {
    callback.onError(requestResult);
  }
}
