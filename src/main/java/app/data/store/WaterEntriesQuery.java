package app.data.store;

import app.columns.TypeAdapterFactory;
import app.function.Callback;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

/**
 * Lists all water_entries rows, newest calendar day first.
 */
public final class WaterEntriesQuery implements Callback {
    @Override
    public final Object invoke(Object obj) {
        // Rows on the same day have no defined order, because the query sorts by date parts only.
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM water_entries ORDER BY year DESC, month DESC, day DESC");
        ArrayList arrayList;
        try {
            // Column positions are resolved by name once, before any row is stepped.
            int recordTypeOrdinal = TypeAdapterFactory.getRecordTypeOrdinal(statement, "id");
            int recordTypeOrdinal2 = TypeAdapterFactory.getRecordTypeOrdinal(statement, "created_at");
            int recordTypeOrdinal3 = TypeAdapterFactory.getRecordTypeOrdinal(statement, "created_at_with_offset");
            int recordTypeOrdinal4 = TypeAdapterFactory.getRecordTypeOrdinal(statement, "created_at_offset");
            int recordTypeOrdinal5 = TypeAdapterFactory.getRecordTypeOrdinal(statement, "year");
            int recordTypeOrdinal6 = TypeAdapterFactory.getRecordTypeOrdinal(statement, "month");
            int recordTypeOrdinal7 = TypeAdapterFactory.getRecordTypeOrdinal(statement, "day");
            int recordTypeOrdinal8 = TypeAdapterFactory.getRecordTypeOrdinal(statement, "volume");
            // An empty table gives an empty list, never null.
            arrayList = new ArrayList();
            while (statement.step()) {
                LegacyWeightEntryRecord legacyWeightEntryRecord = new LegacyWeightEntryRecord();
                legacyWeightEntryRecord.id = statement.getLong(recordTypeOrdinal);
                legacyWeightEntryRecord.createdAt = statement.getLong(recordTypeOrdinal2);
                legacyWeightEntryRecord.createdAtWithOffset = statement.getLong(recordTypeOrdinal3);
                legacyWeightEntryRecord.createdAtOffset = statement.getLong(recordTypeOrdinal4);
                legacyWeightEntryRecord.year = (int) statement.getLong(recordTypeOrdinal5);
                legacyWeightEntryRecord.month = (int) statement.getLong(recordTypeOrdinal6);
                legacyWeightEntryRecord.day = (int) statement.getLong(recordTypeOrdinal7);
                // Volume is stored as REAL and narrowed to float.
                legacyWeightEntryRecord.volume = (float) statement.getDouble(recordTypeOrdinal8);
                arrayList.add(legacyWeightEntryRecord);
            }
        } finally {
            // The statement is closed whether the loop finishes or throws.
            statement.close();
        }
        return arrayList;
    }
}
