package app.data.store;

public final class WeightEntryDeleteAdapter extends writes.HttpResponse {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entityObj) {
        WeightEntryRecord entity = (WeightEntryRecord) entityObj;
        statement.bindLong(entity.id, 1);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `weight_entries` WHERE `id` = ?";
    }

    public WeightEntryDeleteAdapter(int type) {
        super(type);
    }
}
