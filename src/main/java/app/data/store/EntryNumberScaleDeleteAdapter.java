/*
 * Deletes one entries_to_number_scales row per WeightSummary, matched on both its entryId and its
 * numberScaleId.
 */
package app.data.store;

public final class EntryNumberScaleDeleteAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `entries_to_number_scales` WHERE `id_entry` = ? AND `id_number_scale` = ?";
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    public final void bind(androidx.sqlite.SQLiteStatement closableResource, Object obj) {
        WeightSummary weightSummary = (WeightSummary) obj;
        closableResource.bindLong(1, weightSummary.entryId);
        closableResource.bindLong(2, weightSummary.numberScaleId);
    }

    /**
     * The int argument is not stored and changes neither the query nor the binding.
     */
    public EntryNumberScaleDeleteAdapter(int i) {
        super();
    }
}
