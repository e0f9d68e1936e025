package workdb.dao;

/**
 * True when no prerequisite of the work spec has a state other than 2, which includes a work spec
 * with no dependencies at all.
 */
public final class PrerequisitesFinishedQuery implements fi.l_2 {
    public final String workSpecId;

    public PrerequisitesFinishedQuery(String id) {
        this.workSpecId = id;
    }

    @Override
    public final Object h(Object connection) {
        try {
            p7.a_2 _connection = (p7.a_2) connection;
            gi.l_2.e(_connection, "_connection");
            p7.c_2 _stmt = _connection.J0("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
            try {
                String id = this.workSpecId;
                boolean _booleanValue;
                _stmt.L(1, id);
                // COUNT returns exactly one row, so the false fallback is used only if stepping
                // yields nothing.
                if (_stmt.B0()) {
                    _booleanValue = (int) _stmt.getLong(0) != 0;
                } else {
                    _booleanValue = false;
                }
                return _booleanValue;
            } finally {
                _stmt.close();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
