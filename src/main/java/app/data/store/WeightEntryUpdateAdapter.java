/*
 * Updates a weight_entries row through Room. It finds the row by id and rewrites its creation
 * times, date and weight from a WeightEntryRecord.
 */
package app.data.store;

public final class WeightEntryUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entityObj) {
        WeightEntryRecord entity = (WeightEntryRecord) entityObj;
        // The id is bound twice. Placeholder 1 sets id to its current value and placeholder 9
        // selects the row, so the row keeps its key.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.createdAt);
        statement.bindLong(3, entity.createdAtWithOffset);
        statement.bindLong(4, entity.createdAtOffset);
        statement.bindLong(5, entity.year);
        statement.bindLong(6, entity.month);
        statement.bindLong(7, entity.day);
        statement.bindDouble(8, entity.weight);
        statement.bindLong(9, entity.id);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `weight_entries` SET `id` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`year` = ?,`month` = ?,`day` = ?,`weight` = ? WHERE `id` = ?";
    }

    public WeightEntryUpdateAdapter(int type) {
        super();
    }
}
