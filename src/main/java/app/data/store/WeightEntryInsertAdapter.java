package app.data.store;

public final class WeightEntryInsertAdapter extends a6.i_2 {
    @Override
    public final void b(p7.c_2 statement, Object entity) {
        WeightEntryRecord record = (WeightEntryRecord) entity;
        statement.g(record.id, 1);
        statement.g(record.createdAt, 2);
        statement.g(record.createdAtWithOffset, 3);
        statement.g(record.createdAtOffset, 4);
        statement.g(record.year, 5);
        statement.g((long) record.month, 6);
        statement.g((long) record.day, 7);
        statement.e(8, record.weight);
    }

    @Override
    public final String d() {
        // nullif(?, 0) stores NULL in place of an id of 0, and any other id is inserted as given.
        // OR ABORT stops this statement on a constraint conflict.
        return "INSERT OR ABORT INTO `weight_entries` (`id`,`created_at`,`created_at_with_offset`,`created_at_offset`,`year`,`month`,`day`,`weight`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
}
