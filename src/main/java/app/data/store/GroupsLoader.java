package app.data.store;

import androidx.collection.LongSparseArray;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import functions.Transform;

/**
 * Callback that fills a LongSparseArray through the dao's loadTextScaleValues, using the connection
 * captured at construction.
 */
public final class GroupsLoader implements Transform {
    public final SQLiteConnection connection;
    public final EntryDaoImpl2 dao;

    public GroupsLoader(EntryDaoImpl2 entryDaoImpl2, SQLiteConnection connection) {
        this.dao = entryDaoImpl2;
        this.connection = connection;
    }

    @Override // functions.Transform
    public final Object apply(Object obj) {
        this.dao.loadTextScaleValues(this.connection, (LongSparseArray) obj);
        // Returns UnitValue.INSTANCE rather than null.
        return Unit.INSTANCE;
    }
}
