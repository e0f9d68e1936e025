package app.data.store;

public final class DrinkEntryCountQuery implements fi.l_2 {
    @Override
    public final Object h(Object obj) {
        try {
            int i = 0;
            p7.c_2 statement = ((p7.a_2) obj).J0("SELECT COUNT(*) FROM drink_entries");
            try {
                // An empty result leaves the count at 0. The long COUNT value is narrowed to int.
                if (statement.B0()) {
                    i = (int) statement.getLong(0);
                }
                return Integer.valueOf(i);
            } finally {
                statement.close();
            }
        } catch (Throwable th) {
            // Any throwable, checked or not, propagates as is, though h declares none.
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
