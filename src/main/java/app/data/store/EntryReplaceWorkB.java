package app.data.store;

import java.util.ArrayList;

import androidx.sqlite.SQLiteConnection;
import functions.Transform;

/**
 * Runs as a Transform on a SQLiteConnection, inserting the captured entries through the owner's
 * updateAdapter.
 */
public final class EntryReplaceWorkB implements Transform {
    public final ArrayList entries;
    public final EntryDaoImpl owner;

    public EntryReplaceWorkB(EntryDaoImpl entryDaoImpl, ArrayList arrayList) {
        this.owner = entryDaoImpl;
        this.entries = arrayList;
    }

    @Override // functions.Transform
    public final Object apply(Object obj) {
        this.owner.updateAdapter.handleMultiple((SQLiteConnection) obj, this.entries);
        // Always returns null.
        return null;
    }
}
