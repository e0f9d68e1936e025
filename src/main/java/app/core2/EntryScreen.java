/*
 * Module contract for an entry screen: refresh it, show a repository snapshot, or show one item.
 */
package app.core2;

import app.modules.Module;
import app.data.store.EntryItem;

public interface EntryScreen extends Module {
    void refresh();

    void showSnapshot(DataRepository.Snapshot snapshot);

    void showItem(EntryItem item);
}
