/*
 * Finishes a restore after unused asset files have been deleted. It refreshes every registered
 * Refreshable, resets locale and data caches, disconnects the premium service and shows the empty
 * state. It then clears the manager's inProgress flag and reports success to the stored restore
 * callback.
 */
package app.backup2;

import java.util.ArrayList;

import app.analytics.ErrorReporter;
import app.callback.ResultCallback;
import app.core2.DataRequests;
import app.core2.ItemListView;
import app.callback.Refreshable;
import app.di2.Modules;
import app.util2.LocaleUtils;

import billing.PremiumService;

public final class RestoreSuccessCallback implements Refreshable {

  public final BackupCreateCallback owner;

  public RestoreSuccessCallback(BackupCreateCallback outer) {

    owner = outer;
  }

  @Override public void refresh() {
    ArrayList<Refreshable> components = Modules.getAll(Refreshable.class);
    for (Refreshable component : components) {
      component.refresh();
    }
    LocaleUtils.resetLocale();
    Modules.get(DataRequests.class).clearCaches();

    Modules.get(PremiumService.class).disconnect();
    Modules.get(ItemListView.class).showEmptyState();
    ErrorReporter.log("Backup restored successfully");
    BackupManager instance = owner.outer;
    // Cleared before notifying, so the callback can start another restore.
    instance.inProgress = false;
    ResultCallback callback = instance.restoreCallback;
    if (callback != null) {
      callback.onSuccess(null);
    }
  }
}
