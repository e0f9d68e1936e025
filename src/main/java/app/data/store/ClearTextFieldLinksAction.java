/*
 * Empties the entries_to_text_fields table on the SQLiteConnection it is invoked with, by running
 * one DELETE that has no WHERE clause, and returns null.
 */
package app.data.store;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class ClearTextFieldLinksAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        try {
            SQLiteStatement statement = ((SQLiteConnection) obj).prepare("DELETE FROM entries_to_text_fields");
            try {
                // A single step runs the whole DELETE, and its boolean result is ignored because a
                // DELETE yields no rows.
                statement.step();
                return null;
            } finally {
                // Closing in finally releases the prepared statement whether step() returns or
                // throws.
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
