/*
 * Runs one of two batch operations on a passed-in connection, chosen by kind. Kind 0 deletes the
 * rows in args through an AssetDao2's delete adapter. Any other kind inserts them through a TagDao
 * and returns the new row ids.
 */
package app.data.store;

import java.util.ArrayList;

import functions.Transform;
import androidx.sqlite.SQLiteConnection;

public final class DaoTask implements Transform {
    public DaoTask(ListDao dao, ArrayList args, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.args = args;
    }

    public final int kind;
    public final ListDao dao;
    public final ArrayList args;

    @Override
    public Object apply(final Object connection) {
        switch (kind) {
            case 0: {
                // The dao must match kind, or these casts throw ClassCastException.
                AssetDao2 d = (AssetDao2) dao;
                SQLiteConnection conn = (SQLiteConnection) connection;
                d.deleteAdapter.handleMultiple(conn, args);
                return null;
            }
            default: {
                TagDao d = (TagDao) dao;
                SQLiteConnection conn = (SQLiteConnection) connection;
                return d.converters.insertAndReturnIdsList(conn, args);
            }
        }
    }
}
