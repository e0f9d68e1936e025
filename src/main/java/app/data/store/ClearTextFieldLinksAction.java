package app.data.store;

public final class ClearTextFieldLinksAction implements fi.l_2 {
    @Override
    public final Object h(Object obj) {
        try {
            // Removes every row of entries_to_text_fields, with no filter, on the connection
            // passed in.
            p7.c_2 statement = ((p7.a_2) obj).J0("DELETE FROM entries_to_text_fields");
            try {
                // One step runs the delete; no rows come back, so null is returned.
                statement.B0();
                return null;
            } finally {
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
