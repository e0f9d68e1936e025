package app.data.store;

import modification.HttpResponse;
import sqlite.ClosableResource;

public final class FastDeleteAdapter
extends HttpResponse {

    public FastDeleteAdapter(int n) {
        super(n);
    }

    @Override
    public final void bindValues(ClosableResource statement, Object object) {
        FastEntity fast = (FastEntity)object;
        // Only id is bound. The fasts row with that id is deleted and the other fields are
        // ignored.
        long id = fast.id;

        statement.bind(id, 1);
    }

    @Override
    public final String getUpdateSql() {
        return "DELETE FROM `fasts` WHERE `id` = ?";
    }
}
