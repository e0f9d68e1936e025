package app.data.store;

import app.function.Callback;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

/**
 * Deletes every asset link of one entry. Zero matching rows is not an error.
 */
public final class DeleteEntryAssetsCallable implements Callback {
    public final long _value;

    public DeleteEntryAssetsCallable(long entryId) {
        this._value = entryId;
    }

    @Override
    public final Object invoke(Object obj) {
        // The entry id is bound at index 1, and one step runs the delete.
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM entries_to_assets WHERE id_entry =?");
        try {
            statement.bindLong(this._value, 1);
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
