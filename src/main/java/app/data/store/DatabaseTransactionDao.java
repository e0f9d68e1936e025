/*
 * Runs batch operations on ingredient rows as blocking Room transactions. Each method passes its
 * list to one of three adapters that the constructor creates.
 */
package app.data.store;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.Database_Impl;

public final class DatabaseTransactionDao implements IngredientDao {

    public final Database_Impl database;
    public final IngredientInsertAdapter converter = new IngredientInsertAdapter();
    public final IngredientDeleteAdapter deleteAdapter;
    public final IngredientUpdateAdapter updateAdapter;

    public DatabaseTransactionDao(Database_Impl database) {
        this.database = database;
        this.deleteAdapter = new IngredientDeleteAdapter(8);
        this.updateAdapter = new IngredientUpdateAdapter(8);
    }

    @Override
    public final List findByIds(ArrayList list) {
        // Inserts every item in the list through the insert adapter and returns the row ids. The
        // false and true flags ask for a writable connection inside a transaction.
        return DBUtil.performBlocking(database,
                false, true, connection -> converter.insertAndReturnIdsList(connection, list));
    }

    @Override
    public final void deleteByIds(ArrayList list) {
        // All items go through the delete adapter within one transaction.
        DBUtil.performBlocking(database, false, true, connection -> deleteAdapter.handleMultiple(connection, list));
    }

    @Override
    public final void insertAll(ArrayList list) {
        // The items go through the update adapter, not the insert adapter.
        DBUtil.performBlocking(database, false, true, connection -> updateAdapter.handleMultiple(connection, list));
    }

}
