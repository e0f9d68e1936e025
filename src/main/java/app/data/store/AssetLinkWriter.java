/*
 * A transaction block that writes the captured list through the owner's updateAdapter on the
 * connection it receives, then returns null.
 */
package app.data.store;

import androidx.sqlite.SQLiteConnection;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class AssetLinkWriter implements Function1 {
    public final AssetDao2 owner;
    public final ArrayList list;

    public AssetLinkWriter(final AssetDao2 owner, final ArrayList list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public Object invoke(final Object param) {
        // An unchecked cast: a parameter that is not a SQLiteConnection throws ClassCastException
        // here.
        SQLiteConnection _conn = (SQLiteConnection)param;
        final AssetDao2 st = this.owner;
        st.updateAdapter.handleMultiple(_conn, this.list);
        return null;
    }
}
