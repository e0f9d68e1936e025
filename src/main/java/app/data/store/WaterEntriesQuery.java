/*
 * Reads all water_entries rows, newest date first, into a list of LegacyWeightEntryRecord objects
 * when invoked with a SQLiteConnection. Column positions are found by name once, and each row is
 * copied into a new record. The statement is closed even if reading fails.
 */
package app.data.store;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

public final class WaterEntriesQuery implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Only year, month and day are ordered, so entries of the same day come in no defined
        // order.
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM water_entries ORDER BY year DESC, month DESC, day DESC");
        ArrayList arrayList;
        try {
            int recordTypeOrdinal = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "id");
            int recordTypeOrdinal2 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "created_at");
            int recordTypeOrdinal3 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "created_at_with_offset");
            int recordTypeOrdinal4 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "created_at_offset");
            int recordTypeOrdinal5 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "year");
            int recordTypeOrdinal6 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "month");
            int recordTypeOrdinal7 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "day");
            int recordTypeOrdinal8 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "volume");
            // When there are no rows, the list is returned empty.
            arrayList = new ArrayList();
            while (statement.step()) {
                LegacyWeightEntryRecord legacyWeightEntryRecord = new LegacyWeightEntryRecord();
                legacyWeightEntryRecord.id = statement.getLong(recordTypeOrdinal);
                legacyWeightEntryRecord.createdAt = statement.getLong(recordTypeOrdinal2);
                legacyWeightEntryRecord.createdAtWithOffset = statement.getLong(recordTypeOrdinal3);
                legacyWeightEntryRecord.createdAtOffset = statement.getLong(recordTypeOrdinal4);
                // Date parts are narrowed from long to int.
                legacyWeightEntryRecord.year = (int) statement.getLong(recordTypeOrdinal5);
                legacyWeightEntryRecord.month = (int) statement.getLong(recordTypeOrdinal6);
                legacyWeightEntryRecord.day = (int) statement.getLong(recordTypeOrdinal7);
                // The volume column goes into the weight field, narrowed from double to float.
                legacyWeightEntryRecord.weight = (float) statement.getDouble(recordTypeOrdinal8);
                arrayList.add(legacyWeightEntryRecord);
            }
        } finally {
            // Closing in finally also covers failures while reading.
            statement.close();
        }
        return arrayList;
    }
}
