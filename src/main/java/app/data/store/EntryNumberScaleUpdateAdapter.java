package app.data.store;

public final class EntryNumberScaleUpdateAdapter extends adapters.HttpResponse {
    @Override // adapters.HttpResponse
    public final String createQuery() {
        return "UPDATE OR ABORT `entries_to_number_scales` SET `id_entry` = ?,`id_number_scale` = ?,`value` = ? WHERE `id_entry` = ? AND `id_number_scale` = ?";
    }

    @Override // adapters.HttpResponse
    public final void bind(connection.ClosableResource closableResource, Object obj) {
        // Positions 4 and 5 repeat startTime and endTime as the WHERE key. SET rewrites the key
        // columns with their current values, so only value changes.
        WeightSummary weightSummary = (WeightSummary) obj;
        closableResource.bindLong(weightSummary.startTime, 1);
        closableResource.bindLong(weightSummary.endTime, 2);
        closableResource.bindDouble(3, weightSummary.weight);
        closableResource.bindLong(weightSummary.startTime, 4);
        closableResource.bindLong(weightSummary.endTime, 5);
    }

    public EntryNumberScaleUpdateAdapter(int i) {
        super(i);
    }
}
