/*
 * Deletes every entries_to_assets row for one entry id when invoked with a SQLiteConnection, and
 * returns null.
 */
package app.data.store;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

public final class DeleteEntryAssetsCallable implements Function1 {
    public final long _value;

    public DeleteEntryAssetsCallable(long entryId) {
        this._value = entryId;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM entries_to_assets WHERE id_entry =?");
        try {
            statement.bindLong(1, this._value);
            // A single step runs the DELETE; an id with no rows deletes nothing and is not an
            // error.
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
