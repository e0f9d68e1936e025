/*
 * Runs one of two batch writes on a SQLiteConnection, picked by type. Type 0 inserts the list
 * through an AssetLinkDaoImpl and returns the ids. Any other value passes the list to a
 * FormFieldDaoImpl adapter and returns null.
 */
package app.data.store;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

public final class TransactionCallable implements Function1 {
    public final int type;
    public final ListDao dao;
    public final ArrayList list;

    public TransactionCallable(ListDao listDao, ArrayList arrayList, int type) {
        this.type = type;
        this.dao = listDao;
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // The dao must match the type, or the cast throws ClassCastException.
                return ((AssetLinkDaoImpl) this.dao).insertionAdapter.insertAndReturnIdsList((SQLiteConnection) obj, this.list);
            default:
                ((FormFieldDaoImpl) this.dao).__adapter.handleMultiple((SQLiteConnection) obj, this.list);
                return null;
        }
    }
}
