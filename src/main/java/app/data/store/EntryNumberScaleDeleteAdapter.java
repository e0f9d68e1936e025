package app.data.store;

public final class EntryNumberScaleDeleteAdapter extends adapters.HttpResponse {
    @Override // adapters.HttpResponse
    public final String createQuery() {
        return "DELETE FROM `entries_to_number_scales` WHERE `id_entry` = ? AND `id_number_scale` = ?";
    }

    @Override // adapters.HttpResponse
    public final void bind(connection.ClosableResource closableResource, Object obj) {
        WeightSummary weightSummary = (WeightSummary) obj;
        // startTime fills id_entry and endTime fills id_number_scale. A row is deleted only when
        // both match.
        closableResource.bindLong(weightSummary.startTime, 1);
        closableResource.bindLong(weightSummary.endTime, 2);
    }

    public EntryNumberScaleDeleteAdapter(int i) {
        super(i);
    }
}
