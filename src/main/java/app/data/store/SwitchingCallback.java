package app.data.store;

import java.util.ArrayList;

import collection.LongMap;
import kotlin.Unit;
import database.Connection;
import functions.Transform;

/**
 * One Transform serving two callbacks chosen by kind. The meaning of target, argument and the
 * apply input depends on kind.
 */
public final class SwitchingCallback implements Transform {
    public final int kind;
    public final Object argument;
    public final ListDao target;

    public SwitchingCallback(ListDao listDao, Object obj, int kind) {
        this.kind = kind;
        this.target = listDao;
        this.argument = obj;
    }

    @Override // functions.Transform
    public final Object apply(Object obj) {
        // kind 0 treats argument as the Connection and obj as the map. Any other kind swaps these
        // roles. A mismatched pairing throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((EntryDaoImpl2) this.target).loadTextFields((Connection) this.argument, (LongMap) obj);
                return Unit.INSTANCE;
            default:
                EntryQueryDao entryQueryDao = (EntryQueryDao) this.target;
                ArrayList arrayList = (ArrayList) this.argument;
                Connection connection = (Connection) obj;
                entryQueryDao.scaleAdapter.insertAll(connection, arrayList);
                // Unlike kind 0, this branch returns null rather than UnitValue.INSTANCE.
                return null;
        }
    }
}
