/*
 * Runs once the cloud-state reset has been saved. It tries a silent Drive sign-in and, on success,
 * deletes the remote assets folder on the thread pool.
 */
package app.welratro;

import android.os.AsyncTask;

import app.backup.drive.DriveSignInProvider;
import app.callback.Refreshable;
import app.callback.ResultCallback;
import app.di2.Modules;
import drive.DriveClient;
import results.DriveResult;

public final class WelraTroStarter implements Refreshable {
  public final AssetCloudStateFilter owner;

  public WelraTroStarter(AssetCloudStateFilter owner) {
    this.owner = owner;
  }

  @Override public final void refresh() {
    Modules.get(DriveSignInProvider.class).trySilentSignIn2(
        new ResultCallback() {
      @Override public final void onSuccess(Object result) {
        DriveClient dataClient = (DriveClient) result;
        new AssetManager.AssetFolderDeleteTask(dataClient,
            new ResultForwarder(WelraTroStarter.this)).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
      }

      @Override public final void onError(Object result) {
        DriveResult error = (DriveResult) result;
        Exception cause = (Exception) error.getCause();
        // The listener always receives an Exception: the DriveResult's cause if present, otherwise
        // a new one built from its message.
        owner.listener.onError((cause != null) ? cause : new Exception(error.getMessage()));
      }
    });
  }
}
