/*
 * Implements DrinkDao by handing each operation to DBUtil.performBlocking on one RoomDatabase,
 * either as an inline lambda or as a separate query or callable object. Reads build result objects
 * from query actions. Writes go through the adapters or callables created in the constructor, and
 * the instance keeps these for its whole lifetime.
 */
package app.data.store;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.Database;

/**
 * Every call runs its work through DBUtil.performBlocking on the same database. Read methods pass true, false
 * and write methods pass false, true, a pairing new methods should follow.
 */
public final class DrinkDaoImpl implements DrinkDao {

    public final RoomDatabase database;

    public final DrinkInsertAdapter fastInsertAdapter;

    public final DrinkDeleteAdapter ingredientInsertAdapter;

    public final DrinkUpdateAdapter drinkUpdateAdapter;

    /**
     * The adapters are built once here and reused by every call; DrinkUpdateAdapter's shown
     * constructor ignores the argument 8.
     */
    public DrinkDaoImpl(Database database) {
        this.database = database;
        this.fastInsertAdapter = new DrinkInsertAdapter();
        this.ingredientInsertAdapter = new DrinkDeleteAdapter(8);
        this.drinkUpdateAdapter = new DrinkUpdateAdapter(8);
    }

    @Override
    public final List findByIds(ArrayList ids) {
        // Runs with the same flags as the write methods and returns the list that the insert
        // adapter's insertAndReturnIdsList produces for the given items.
        return DBUtil.performBlocking(this.database, false, true, connection -> fastInsertAdapter.insertAndReturnIdsList(connection, ids));
    }

    @Override
    public final void deleteByIds(ArrayList ids) {
        DBUtil.performBlocking(this.database, false, true, new DaoWriteCallable(this, ids, 0));
    }

    @Override
    public final void deleteAll() {
        DBUtil.performBlocking(this.database, false, true, new app.db.mapper.ClearTablesMapper(1));
    }

    @Override
    public final DrinkRecord getDefaultDrink() {
        // The first drink in form order.
        return (DrinkRecord) DBUtil.performBlocking(this.database, true, false, connection -> {
            List drinks = (List) new app.db.mapper.RoomStatementAction(2).invoke(connection);
            // An empty result yields null rather than an exception, so callers must handle a
            // missing default drink.
            return drinks.isEmpty() ? null : drinks.get(0);
        });
    }

    @Override
    public final List<DrinkRecord> getAllDrinks() {
        return (List<DrinkRecord>) DBUtil.performBlocking(this.database, true, false, new app.db.mapper.RoomStatementAction(2));
    }

    @Override
    public final DrinkRecord getDrinkById(long drinkId) {
        return (DrinkRecord) DBUtil.performBlocking(this.database, true, false, new DrinkByIdQuery(drinkId));
    }

    @Override
    public final void insertAll(ArrayList drinks) {
        DBUtil.performBlocking(this.database, false, true, new DaoCallable(this, drinks, 0));
    }
}
