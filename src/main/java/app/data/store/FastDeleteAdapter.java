/*
 * Deletes the fasts row whose id equals the bound FastEntity's id, one row per bind.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class FastDeleteAdapter
extends EntityDeleteOrUpdateAdapter {

    public FastDeleteAdapter(int n) {
        super();
    }

    @Override
    public final void bind(SQLiteStatement statement, Object object) {
        FastEntity fast = (FastEntity)object;
        long id = fast.id;

        // A fast whose id matches no row deletes nothing.
        statement.bindLong(1, id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `fasts` WHERE `id` = ?";
    }
}
