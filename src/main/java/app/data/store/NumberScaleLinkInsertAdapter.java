package app.data.store;

public final class NumberScaleLinkInsertAdapter extends inserts.OfferDisplay {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entityObj) {
        WeightSummary entry = (WeightSummary) entityObj;
        // By position, startTime fills id_entry, endTime fills id_number_scale and weight fills
        // value.
        statement.bindLong(entry.startTime, 1);
        statement.bindLong(entry.endTime, 2);
        statement.bindDouble(3, entry.weight);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `entries_to_number_scales` (`id_entry`,`id_number_scale`,`value`) VALUES (?,?,?)";
    }
}
