/*
 * Maps TextFieldDao calls onto Room blocking runs. The two lookups by id run read-only inside a
 * transaction, and getAllFields runs read-only without one. Deletes and inserts run in a writable
 * transaction. The three adapters are created once and shared across calls.
 */
package app.data.store;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.Database;

/**
 * Text-field DAO. Each method wraps its work in a function object and runs it through
 * DBUtil.performBlocking on this database.
 */
public final class DatabaseDaoImpl implements TextFieldDao {
    /**
     * Held as a plain RoomDatabase, which is the type performBlocking takes.
     */
    public final androidx.room.RoomDatabase database;
    public final TextFieldInsertAdapter entryAdapter;
    public final MultiTableAdapter tagAdapter;
    public final TextFieldDeleteAdapter valueAdapter;

    public DatabaseDaoImpl(Database database) {
        this.database = database;
        this.entryAdapter = new TextFieldInsertAdapter();
        this.valueAdapter = new TextFieldDeleteAdapter(8);
        this.tagAdapter = new MultiTableAdapter(1);
    }

    @Override // app.data.store.TextFieldDao
    public final void deleteAll() {
        app.db.mapper.TextFieldMapper mapper = new app.db.mapper.TextFieldMapper(1);
        DBUtil.performBlocking(this.database, false, true, mapper);
    }

    @Override // app.data.store.TextFieldDao
    public final void deleteByIds(ArrayList list) {
        // Inside a writable transaction, every row in list is handled by valueAdapter, or none of
        // the changes are kept if one throws.
        DBUtil.performBlocking(this.database, false, true, connection -> valueAdapter.handleMultiple(connection, list));
    }

    @Override // app.data.store.TextFieldDao
    public final TextFieldEntity findById(long id) {
        TextFieldByPredefinedIdQuery query = new TextFieldByPredefinedIdQuery(id);
        // Unlike getById, this lookup goes through TextFieldByPredefinedIdQuery. Both run
        // read-only inside a transaction.
        return (TextFieldEntity) DBUtil.performBlocking(this.database, true, true, query);
    }

    @Override // app.data.store.TextFieldDao
    public final List findByIds(ArrayList list) {
        // Writes in a transaction and returns the list that entryAdapter.insertAndReturnIdsList
        // gives for list.
        return DBUtil.performBlocking(this.database, false, true, connection -> entryAdapter.insertAndReturnIdsList(connection, list));
    }

    @Override // app.data.store.TextFieldDao
    public final List<TextFieldEntity> getAllFields() {
        TextFieldsQuery query = new TextFieldsQuery();
        return (List) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override // app.data.store.TextFieldDao
    public final TextFieldEntity getById(long id) {
        TextFieldByIdQuery query = new TextFieldByIdQuery(id);
        return (TextFieldEntity) DBUtil.performBlocking(this.database, true, true, query);
    }

    @Override // app.data.store.TextFieldDao
    public final void insertAll(ArrayList list) {
        DBUtil.performBlocking(this.database, false, true, connection -> tagAdapter.handleMultiple(connection, list));
    }
}
