package app.data.store;

public final class DeleteAllFastsQuery implements functions.DbFunction {
    @Override // functions.DbFunction
    public final Object apply(Object obj) {
        try {
            connection.ClosableResource statement = ((connection.DbSession) obj).prepare("DELETE FROM fasts");
            try {
                // Stepping the statement once runs the delete. No row comes back, so the result of
                // moveToNext is ignored.
                statement.moveToNext();
            } finally {
                statement.close();
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
