/*
 * Deletes every row of the fasts table on the SQLiteConnection it is given and returns null.
 */
package app.data.store;

import functions.Transform;

public final class DeleteAllFastsQuery implements Transform {
    @Override // Transform
    public final Object apply(Object obj) {
        try {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) obj).prepare("DELETE FROM fasts");
            try {
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        } catch (Throwable thrown) {
            // Failures from prepare or step pass on unchanged through rethrow. A failure from step
            // leaves only after the finally has closed the statement.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
