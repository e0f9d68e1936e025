/*
 * On refresh, reports the number of held items to the backup manager, reached through the loader's
 * presenter, as state 6 with the count boxed as an Integer.
 */
package app.core2;

import java.text.SimpleDateFormat;
import java.util.List;

import app.callback.Refreshable;

public final class SizeReporter implements Refreshable {
   public final AssetLoadCallback loader;
   public final List items;

   public SizeReporter(AssetLoadCallback loader, List items) {
      this.loader = loader;
      this.items = items;
   }

   @Override
   public final void refresh() {
      BackupManager manager = this.loader.presenter.backupManager;
      Integer count = this.items.size();
      SimpleDateFormat format = BackupManager.DATE_FORMAT;
      manager.setState(6, count);
   }
}
