/*
 * Rewrites one entries_to_number_scales row from a WeightSummary, finding it by the pair of
 * entryId and numberScaleId.
 */
package app.data.store;

public final class EntryNumberScaleUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        return "UPDATE OR ABORT `entries_to_number_scales` SET `id_entry` = ?,`id_number_scale` = ?,`value` = ? WHERE `id_entry` = ? AND `id_number_scale` = ?";
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final void bind(androidx.sqlite.SQLiteStatement closableResource, Object obj) {
        WeightSummary weightSummary = (WeightSummary) obj;
        closableResource.bindLong(1, weightSummary.entryId);
        closableResource.bindLong(2, weightSummary.numberScaleId);
        // value is bound as a double. Parameters 4 and 5 repeat the key for the WHERE clause, so
        // the key columns are rewritten with the same numbers that locate the row.
        closableResource.bindDouble(3, weightSummary.value);
        closableResource.bindLong(4, weightSummary.entryId);
        closableResource.bindLong(5, weightSummary.numberScaleId);
    }

    public EntryNumberScaleUpdateAdapter(int i) {
        super();
    }
}
