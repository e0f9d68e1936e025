package app.data.store;

import java.util.ArrayList;

import androidx.sqlite.SQLiteConnection;
import functions.Transform;

/**
 * Runs as a Transform whose argument is the SQLiteConnection, inserting the captured entries through the
 * owner's insertAdapter.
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
        this.owner.insertAdapter.insertAll((SQLiteConnection) obj, this.entries);
        // Always returns null; callers get no result from the insert.
        return null;
    }
}
