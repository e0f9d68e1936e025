/*
 * Inserts links that pair an entry with a number scale and a value, binding entryId, numberScaleId
 * and value in column order. The ids are used as given, and OR ABORT fails the statement on any
 * constraint clash.
 */
package app.data.store;

public final class NumberScaleLinkInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    public final void bind(androidx.sqlite.SQLiteStatement statement, Object entityObj) {
        WeightSummary entry = (WeightSummary) entityObj;
        statement.bindLong(1, entry.entryId);
        statement.bindLong(2, entry.numberScaleId);
        statement.bindDouble(3, entry.value);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `entries_to_number_scales` (`id_entry`,`id_number_scale`,`value`) VALUES (?,?,?)";
    }
}
