/*
 * Runs one of two bulk writes, chosen by kind, on the SQLiteConnection it gets as input.
 */
package app.data.store;

import java.util.ArrayList;

import functions.Transform;
import androidx.sqlite.SQLiteConnection;

public final class DatabaseLambda implements Transform {
    public final int kind;
    public final ListDao source;
    public final ArrayList items;

    public DatabaseLambda(ListDao source, ArrayList items, int kind) {
        this.kind = kind;
        this.source = source;
        this.items = items;
    }

    @Override
    public final Object apply(Object input) {
        // Kind 0 inserts the items through the entry dao's insert adapter and returns its id list;
        // any other kind passes them to the value dao's valueCache.handleMultiple and returns
        // null.
        switch (this.kind) {
            case 0:
                EntryDaoImpl2 entryDao = (EntryDaoImpl2) source;
                SQLiteConnection connection = (SQLiteConnection) input;

                return entryDao.__insertAdapterOfDbViewEntry.insertAndReturnIdsList(connection, items);
            default:
                TextScaleValueDao valueDao = (TextScaleValueDao) source;
                SQLiteConnection conn = (SQLiteConnection) input;
                valueDao.valueCache.handleMultiple(conn, this.items);

                return null;
        }
    }
}
