package app.data.store;

import modification.HttpResponse;
import androidx.sqlite.SQLiteStatement;

public final class FastDeleteAdapter
extends HttpResponse {

    public FastDeleteAdapter(int n) {
        super(n);
    }

    @Override
    public final void bindValues(SQLiteStatement statement, Object object) {
        FastEntity fast = (FastEntity)object;
        // Only id is bound. The fasts row with that id is deleted and the other fields are
        // ignored.
        long id = fast.id;

        statement.bindLong(1, id);
    }

    @Override
    public final String getUpdateSql() {
        return "DELETE FROM `fasts` WHERE `id` = ?";
    }
}
