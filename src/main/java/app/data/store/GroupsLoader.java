package app.data.store;

import collection.LongMap;
import kotlin.Unit;
import database.Connection;
import functions.Transform;

/**
 * Callback that fills a LongMap through the dao's loadTextScaleValues, using the connection
 * captured at construction.
 */
public final class GroupsLoader implements Transform {
    public final Connection connection;
    public final EntryDaoImpl2 dao;

    public GroupsLoader(EntryDaoImpl2 entryDaoImpl2, Connection connection) {
        this.dao = entryDaoImpl2;
        this.connection = connection;
    }

    @Override // functions.Transform
    public final Object apply(Object obj) {
        this.dao.loadTextScaleValues(this.connection, (LongMap) obj);
        // Returns UnitValue.INSTANCE rather than null.
        return Unit.INSTANCE;
    }
}
