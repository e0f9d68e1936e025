package app.data.store;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.Database_Impl;

public final class DatabaseTransactionDao implements IngredientDao {

    public final Database_Impl database;
    public final IngredientInsertAdapter converter = new IngredientInsertAdapter();

    public DatabaseTransactionDao(Database_Impl database) {
        this.database = database;
        new IngredientDeleteAdapter(8);
        new IngredientUpdateAdapter(8);
    }

    @Override
    public final List findByIds(ArrayList list) {
        tasks.IndexedTask task = new tasks.IndexedTask(4, this, list);
        return (List) DBUtil.performBlocking(database,
                false, true, task);
    }

}
