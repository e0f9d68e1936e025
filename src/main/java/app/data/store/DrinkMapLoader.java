package app.data.store;

import database.Connection;
import kotlin.Unit;
import collection.LongMap;
import functions.Transform;

/**
 * Callback that fills a LongMap through the dao's loadIngredients, using the connection captured
 * at construction.
 */
public final class DrinkMapLoader implements Transform {
    public final Connection connection;
    public final EntryDaoImpl2 dao;

    public DrinkMapLoader(EntryDaoImpl2 entryDaoImpl2, Connection connection) {
        this.dao = entryDaoImpl2;
        this.connection = connection;
    }

    @Override // functions.Transform
    public final Object apply(Object obj) {
        this.dao.loadIngredients(this.connection, (LongMap) obj);
        // Returns UnitValue.INSTANCE rather than null.
        return Unit.INSTANCE;
    }
}
