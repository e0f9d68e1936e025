/*
 * Counts the rows of drink_entries over the SQLiteConnection it is given and returns the count as
 * a boxed Integer, acting as a Function1.
 */
package app.data.store;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class DrinkEntryCountQuery implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        try {
            int i = 0;
            SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT COUNT(*) FROM drink_entries");
            try {
                // COUNT(*) gives one row, so the zero default applies only if step reports no row.
                // The long is narrowed to int.
                if (statement.step()) {
                    i = (int) statement.getLong(0);
                }
                return Integer.valueOf(i);
            } finally {
                statement.close();
            }
        } catch (Throwable th) {
            // Any failure, checked or not, propagates unchanged once the statement has been
            // closed.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
