/*
 * Run as a Transform on a SQLiteConnection, it looks up one drink_entries row by id_entry and
 * pairs it with its drink view, returning null when no row matches. The same two-pass scheme is
 * used as for the entry list. First every matching row's id_drink is gathered, then the dao's
 * loadDrinkViewsByIds fills the views, and after a reset only the first row is mapped into a
 * DrinkEntryBuilder. The prepared statement is closed before the method returns or throws.
 */
package app.data.store;

import app.ui.binding.UtilsHelper;
import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import functions.Transform;

public final class DrinkEntryQuery implements Transform {
    /**
     * Its loadDrinkViewsByIds runs between the two passes and fills the map on the same
     * connection.
     */
    public final DrinkEntryViewDao dao;
    public final long entryId;

    public DrinkEntryQuery(DrinkEntryViewDao drinkEntryViewDao, long entryId) {
        this.dao = drinkEntryViewDao;
        this.entryId = entryId;
    }

    @Override // functions.Transform
    public final Object apply(Object obj) {
        DrinkEntryRecord drinkEntryRecord;
        Long drinkId;
        DrinkEntryViewDao drinkEntryViewDao = this.dao;
        long entryId = this.entryId;
        SQLiteConnection connection = (SQLiteConnection) obj;
        try {
            SQLiteStatement query = connection.prepare("SELECT * FROM drink_entries WHERE id_entry =?");
            try {
                // The binding is made once. SQLite's reset rewinds the statement but keeps bound
                // values, so the second pass filters on the same id.
                query.bindLong(1, entryId);
                int entryIdIndex = UtilsHelper.getColumnIndexOrThrow(query, "id_entry");
                int drinkIdIndex = UtilsHelper.getColumnIndexOrThrow(query, "id_drink");
                int createdAtIndex = UtilsHelper.getColumnIndexOrThrow(query, "created_at");
                int createdAtWithOffsetIndex = UtilsHelper.getColumnIndexOrThrow(query, "created_at_with_offset");
                int createdAtOffsetIndex = UtilsHelper.getColumnIndexOrThrow(query, "created_at_offset");
                int yearIndex = UtilsHelper.getColumnIndexOrThrow(query, "year");
                int monthIndex = UtilsHelper.getColumnIndexOrThrow(query, "month");
                int dayIndex = UtilsHelper.getColumnIndexOrThrow(query, "day");
                int hourIndex = UtilsHelper.getColumnIndexOrThrow(query, "hour");
                int minuteIndex = UtilsHelper.getColumnIndexOrThrow(query, "minute");
                int volumeIndex = UtilsHelper.getColumnIndexOrThrow(query, "volume");
                LongSparseArray longMap = new LongSparseArray();
                // The first pass walks every matching row, not just the first, so the map can hold
                // more keys than the one row later used.
                while (query.step()) {
                    Long drinkKey = null;
                    if (!query.isNull(drinkIdIndex)) {
                        drinkKey = Long.valueOf(query.getLong(drinkIdIndex));
                    }
                    if (drinkKey != null) {
                        // Values start as null placeholders, and a repeated id collapses into one
                        // key.
                        longMap.put(drinkKey, null);
                    }
                }
                query.reset();
                // This must come before the second step: the view lookup below reads the values
                // this call leaves in longMap.
                drinkEntryViewDao.loadDrinkViewsByIds(connection, longMap);
                // Only the first row after the reset is mapped. If several rows share the id, the
                // rest are ignored.
                if (query.step()) {
                    // The record is null only when every column is NULL. Otherwise NULLs in the
                    // non-nullable fields read as 0 under SQLite's rules, and hour and minute stay
                    // null.
                    if (!query.isNull(entryIdIndex) || !query.isNull(drinkIdIndex) || !query.isNull(createdAtIndex) || !query.isNull(createdAtWithOffsetIndex) || !query.isNull(createdAtOffsetIndex) || !query.isNull(yearIndex) || !query.isNull(monthIndex) || !query.isNull(dayIndex) || !query.isNull(hourIndex) || !query.isNull(minuteIndex) || !query.isNull(volumeIndex)) {
                        drinkEntryRecord = new DrinkEntryRecord();
                        drinkEntryRecord.entryId = query.getLong(entryIdIndex);
                        drinkEntryRecord.drinkId = query.getLong(drinkIdIndex);
                        drinkEntryRecord.createdAt = query.getLong(createdAtIndex);
                        drinkEntryRecord.createdAtWithOffset = query.getLong(createdAtWithOffsetIndex);
                        drinkEntryRecord.createdAtOffset = query.getLong(createdAtOffsetIndex);
                        drinkEntryRecord.year = (int) query.getLong(yearIndex);
                        drinkEntryRecord.month = (int) query.getLong(monthIndex);
                        drinkEntryRecord.day = (int) query.getLong(dayIndex);
                        if (query.isNull(hourIndex)) {
                            drinkEntryRecord.hour = null;
                        } else {
                            drinkEntryRecord.hour = (int) query.getLong(hourIndex);
                        }
                        if (query.isNull(minuteIndex)) {
                            drinkEntryRecord.minute = null;
                        } else {
                            drinkEntryRecord.minute = (int) query.getLong(minuteIndex);
                        }
                        // The volume is stored as a floating value and narrowed from double to
                        // float.
                        drinkEntryRecord.volume = (float) query.getDouble(volumeIndex);
                    } else {
                        drinkEntryRecord = null;
                    }
                    // The key is re-read here so that a NULL id_drink gives a null view rather
                    // than a lookup of id 0.
                    if (query.isNull(drinkIdIndex)) {
                        drinkId = null;
                    } else {
                        drinkId = query.getLong(drinkIdIndex);
                    }
                    TagEntryRef drinkView = null;
                    if (drinkId != null) {
                        // The view is null when the loader stored nothing for this key.
                        drinkView = (TagEntryRef) longMap.get(drinkId.longValue());
                    }
                    DrinkEntryBuilder drinkEntryBuilder = new DrinkEntryBuilder();
                    drinkEntryBuilder.entry = drinkEntryRecord;
                    drinkEntryBuilder.drinkView = drinkView;
                    return drinkEntryBuilder;
                }
                // No row had the requested id, so the caller gets null rather than a builder with
                // empty fields.
                return null;
            } finally {
                query.close();
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns. This throw only ends the catch branch, and the original
            // throwable propagates.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
