package app.data.store;

import java.util.ArrayList;

import androidx.sqlite.SQLiteConnection;
import functions.Transform;

/**
 * Runs as a Transform whose argument is the SQLiteConnection, deleting the captured drink entries
 * through the owner's __multiTableAdapter.
 */
public final class EntryReplaceWork implements Transform {
    public final ArrayList entries;
    public final DrinkEntryViewDao owner;

    public EntryReplaceWork(DrinkEntryViewDao drinkEntryViewDao, ArrayList arrayList) {
        this.owner = drinkEntryViewDao;
        this.entries = arrayList;
    }

    @Override // functions.Transform
    public final Object apply(Object obj) {
        this.owner.__multiTableAdapter.handleMultiple((SQLiteConnection) obj, this.entries);
        // Always returns null; callers get no result from the delete.
        return null;
    }
}
