package app.data.store;

import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import androidx.collection.LongSparseArray;
import functions.Transform;

/**
 * Callback that fills a LongSparseArray through the dao's loadIngredients, using the connection captured
 * at construction.
 */
public final class DrinkMapLoader implements Transform {
    public final SQLiteConnection connection;
    public final EntryDaoImpl2 dao;

    public DrinkMapLoader(EntryDaoImpl2 entryDaoImpl2, SQLiteConnection connection) {
        this.dao = entryDaoImpl2;
        this.connection = connection;
    }

    @Override // functions.Transform
    public final Object apply(Object obj) {
        this.dao.loadIngredients(this.connection, (LongSparseArray) obj);
        // Returns UnitValue.INSTANCE rather than null.
        return Unit.INSTANCE;
    }
}
