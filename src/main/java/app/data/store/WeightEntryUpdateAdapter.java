package app.data.store;

public final class WeightEntryUpdateAdapter extends writes.HttpResponse {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entityObj) {
        WeightEntryRecord entity = (WeightEntryRecord) entityObj;
        statement.bindLong(entity.id, 1);
        statement.bindLong(entity.createdAt, 2);
        statement.bindLong(entity.createdAtWithOffset, 3);
        statement.bindLong(entity.createdAtOffset, 4);
        statement.bindLong(entity.year, 5);
        statement.bindLong(entity.month, 6);
        statement.bindLong(entity.day, 7);
        statement.bindDouble(8, entity.weight);
        // The id is bound twice: parameter 1 rewrites the id column and parameter 9 selects the
        // row, so the same value leaves the id unchanged.
        statement.bindLong(entity.id, 9);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `weight_entries` SET `id` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`year` = ?,`month` = ?,`day` = ?,`weight` = ? WHERE `id` = ?";
    }

    public WeightEntryUpdateAdapter(int type) {
        super(type);
    }
}
