/*
 * Runs as a Transform whose job depends on kind. Kind 0 asks an EntryDaoImpl2 to fill a
 * LongSparseArray of text fields. Any other kind runs an EntryQueryDao's scaleAdapter over a
 * captured list.
 */
package app.data.store;

import java.util.ArrayList;

import androidx.collection.LongSparseArray;
import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import functions.Transform;

public final class SwitchingCallback implements Transform {
    public final int kind;
    public final Object argument;
    /**
     * Cast to EntryDaoImpl2 or EntryQueryDao according to kind. A target of the other type fails
     * with ClassCastException.
     */
    public final ListDao target;

    public SwitchingCallback(ListDao listDao, Object obj, int kind) {
        this.kind = kind;
        this.target = listDao;
        this.argument = obj;
    }

    @Override // functions.Transform
    public final Object apply(Object obj) {
        // kind 0 treats argument as the SQLiteConnection and obj as the map. Any other kind swaps these
        // roles. A mismatched pairing throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((EntryDaoImpl2) this.target).loadTextFields((SQLiteConnection) this.argument, (LongSparseArray) obj);
                // Returns Unit, as the loader callbacks do.
                return Unit.INSTANCE;
            default:
                EntryQueryDao entryQueryDao = (EntryQueryDao) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                SQLiteConnection connection = (SQLiteConnection) obj;
                entryQueryDao.scaleAdapter.handleMultiple(connection, arrayList);
                // The adapter's work has no result, so null is returned.
                return null;
        }
    }
}
