/*
 * Wraps an insert as a Function1 over a SQLiteConnection: invoke passes the stored items to
 * dao.converter.insertAndReturnIdsList and returns the list it gives back.
 */
package app.data.store;

import androidx.sqlite.SQLiteConnection;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class ListInsertTask implements Function1 {
    public final ConverterDao dao;
    public final ArrayList items;

    public ListInsertTask(ConverterDao dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection database = (SQLiteConnection) connection;
        return dao.converter.insertAndReturnIdsList(database, items);
    }
}
