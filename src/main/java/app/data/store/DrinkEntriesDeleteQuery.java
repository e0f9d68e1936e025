package app.data.store;

import functions.Transform;
import sqlite.ClosableResource;
import sqlite.Connection;

public final class DrinkEntriesDeleteQuery
implements Transform {
    public final long drinkId;

    public DrinkEntriesDeleteQuery(long drinkId) {
        this.drinkId = drinkId;
    }

    @Override
    public final Object apply(Object connection) {
        long drinkId = this.drinkId;
        Connection conn = (Connection)connection;

        ClosableResource statement = conn.prepare("DELETE FROM drink_entries WHERE id_drink =?");


        try {
            statement.bind(drinkId, 1);
            // One step deletes every matching row, and zero matches raises no error. The method
            // always returns null.
            statement.step();
        } finally {
            statement.close();
        }

        return null;
    }
}
