/*
 * Deletes every drink_entries row whose id_drink equals the id given at construction, on the
 * SQLiteConnection it gets as input, and returns null.
 */
package app.data.store;

import functions.Transform;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class DrinkEntriesDeleteQuery
implements Transform {
    public final long drinkId;

    public DrinkEntriesDeleteQuery(long drinkId) {
        this.drinkId = drinkId;
    }

    @Override
    public final Object apply(Object connection) {
        long drinkId = this.drinkId;
        SQLiteConnection conn = (SQLiteConnection)connection;

        SQLiteStatement statement = conn.prepare("DELETE FROM drink_entries WHERE id_drink =?");


        try {
            statement.bindLong(1, drinkId);
            statement.step();
        } finally {
            // Sits in finally, so a failing bind or step still releases the statement.
            statement.close();
        }

        return null;
    }
}
