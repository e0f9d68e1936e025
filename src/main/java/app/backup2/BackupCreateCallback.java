/*
 * Handles the outcome of parsing a backup during a restore. On success it has EntryAssetsModule
 * delete asset files that are not in the asset list loaded before parsing, and finishes in
 * RestoreSuccessCallback. On error it clears the manager's inProgress flag, shows the empty state
 * and forwards the exception to the stored restore callback, if there is one.
 */
package app.backup2;

import java.util.List;

import app.analytics.ErrorReporter;
import app.welratro.EntryAssetsModule;
import app.callback.ResultCallback;
import app.core2.ItemListView;
import app.di2.Modules;

public final class BackupCreateCallback implements ResultCallback<Void, Exception> {

  public final BackupManager outer;

  public final List entries;

  public BackupCreateCallback(BackupManager outer, List entries) {

    this.outer = outer;
    this.entries = entries;
  }

  @Override public void onSuccess(Void result) {
    Modules.get(EntryAssetsModule.class)
        .deleteUnusedAssetFiles(entries, new RestoreSuccessCallback(this));
  }

  @Override public void onError(Exception requestResult) {
    BackupManager instance = this.outer;
    ErrorReporter.log("Backup error");
    instance.inProgress = false;
    Modules.get(ItemListView.class).showEmptyState();
    ResultCallback callback = instance.restoreCallback;
    if (callback != null) {
      callback.onError(requestResult);
    }
  }
}
