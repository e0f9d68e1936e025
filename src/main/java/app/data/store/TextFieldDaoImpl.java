/*
 * Implements ClearableDao2 by running each operation through DBUtil.performBlocking as a
 * read-write call inside a transaction. The adapters are created once in the constructor, and the
 * lambdas capture them through this instance, so every call shares the same adapter objects.
 */
package app.data.store;

import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.Database_Impl;

public final class TextFieldDaoImpl implements ClearableDao2 {
    public final Database_Impl database;
    public final EntryTextInsertAdapter insertAdapter;
    public final EntityRowAdapter deleteAdapter;
    public final EntryTextUpdateAdapter updateAdapter;

    /**
     * Every call below passes the flags (false, true) to DBUtil.performBlocking.
     */
    public TextFieldDaoImpl(Database_Impl database) {
        this.database = database;
        this.insertAdapter = new EntryTextInsertAdapter();
        this.deleteAdapter = new EntityRowAdapter(1);
        this.updateAdapter = new EntryTextUpdateAdapter(8);
    }

    @Override
    public final List findByIds(ArrayList arrayList) {
        return DBUtil.performBlocking(this.database, false, true, connection -> insertAdapter.insertAndReturnIdsList(connection, arrayList));
    }

    @Override
    public final void deleteByIds(ArrayList arrayList) {
        // handleMultiple runs the adapter's statement once for each element of the list within the
        // single transaction opened by performBlocking.
        DBUtil.performBlocking(this.database, false, true, connection -> deleteAdapter.handleMultiple(connection, arrayList));
    }

    @Override
    public final void insertAll(ArrayList arrayList) {
        DBUtil.performBlocking(this.database, false, true, connection -> updateAdapter.handleMultiple(connection, arrayList));
    }

    @Override
    public final void clear() {
        DBUtil.performBlocking(this.database, false, true, new ClearTextFieldLinksAction());
    }
}
