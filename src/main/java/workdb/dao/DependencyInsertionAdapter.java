package workdb.dao;

public final class DependencyInsertionAdapter extends a6.i_2 {
    @Override
    public final void b(p7.c_2 connection, Object entity) {
        Dependency value = (Dependency) entity;
        gi.l_2.e(connection, "statement");
        gi.l_2.e(value, "entity");
        String str = value.workSpecId;
        // Parameter 1 is work_spec_id and 2 is prerequisite_id, in the column order of the
        // statement below.
        connection.L(1, str);
        connection.L(2, value.prerequisiteId);
    }

    @Override
    public final String d() {
        // OR IGNORE skips a row that breaks a uniqueness constraint instead of failing the insert.
        return "INSERT OR IGNORE INTO `Dependency` (`work_spec_id`,`prerequisite_id`) VALUES (?,?)";
    }
}
