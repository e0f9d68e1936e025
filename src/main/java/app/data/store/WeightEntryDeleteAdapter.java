/*
 * Deletes weight_entries rows through Room: bind puts each WeightEntryRecord's id into the single
 * placeholder, so each entity removes the one row with that id.
 */
package app.data.store;

public final class WeightEntryDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entityObj) {
        WeightEntryRecord entity = (WeightEntryRecord) entityObj;
        statement.bindLong(1, entity.id);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `weight_entries` WHERE `id` = ?";
    }

    public WeightEntryDeleteAdapter(int type) {
        super();
    }
}
