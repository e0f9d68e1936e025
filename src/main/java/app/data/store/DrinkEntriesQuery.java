/*
 * Run as a Transform on a SQLiteConnection, it turns the rows of one SELECT into a list of
 * DrinkEntryBuilder objects. It steps the statement twice. The first pass collects the distinct
 * id_drink keys. The dao's loadDrinkViewsByIds then fills a view for each key on the same
 * connection. After a reset, the second pass builds one builder per row and attaches the view
 * stored under that row's key. The statement is closed on every path, and failures reach the
 * caller unwrapped.
 */
package app.data.store;

import java.util.ArrayList;

import app.ui.binding.UtilsHelper;
import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import functions.Transform;

/**
 * Loads the drink_entries rows of a query, each paired with the drink view for its id_drink. By
 * default every row, newest first.
 */
public final class DrinkEntriesQuery implements Transform {
    /**
     * Provides loadDrinkViewsByIds, which apply calls between its two passes to fill the shared
     * key map.
     */
    public final DrinkEntryViewDao dao;
    /**
     * The statement must return all eleven columns that apply looks up by name. apply binds no
     * parameters, so the text has to be complete as given.
     */
    public final String sql;

    public DrinkEntriesQuery(DrinkEntryViewDao drinkEntryViewDao) {
        this(drinkEntryViewDao, "SELECT * FROM drink_entries ORDER BY year DESC, month DESC, day DESC");
    }

    /**
     * Runs another SELECT over drink_entries, such as one limited to the first or latest entry.
     */
    public DrinkEntriesQuery(DrinkEntryViewDao drinkEntryViewDao, String sql) {
        this.dao = drinkEntryViewDao;
        this.sql = sql;
    }

    @Override // functions.Transform
    public final Object apply(Object obj) {
        DrinkEntryRecord drinkEntryRecord;
        Long drinkId;
        DrinkEntryViewDao drinkEntryViewDao = this.dao;
        SQLiteConnection connection = (SQLiteConnection) obj;
        try {
            // By default newest dates come first. Rows on the same day have no defined order
            // among themselves.
            SQLiteStatement query = connection.prepare(this.sql);
            try {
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
                // Keys map to null placeholders here, and the dao's loader is left to put the
                // drink views in.
                LongSparseArray longMap = new LongSparseArray();
                while (true) {
                    Long drinkKey = null;
                    if (!query.step()) {
                        break;
                    }
                    if (!query.isNull(drinkIdIndex)) {
                        drinkKey = Long.valueOf(query.getLong(drinkIdIndex));
                    }
                    if (drinkKey != null) {
                        // A drink id that appears on several rows is stored once, because put on
                        // an existing key only replaces its value. Rows with a NULL id_drink add
                        // no key.
                        longMap.put(drinkKey, null);
                    }
                }
                // The first loop has already stepped past the last row. reset rewinds the
                // statement so the second loop reads the same rows again; without it the result
                // would be an empty list.
                query.reset();
                // This must run between the passes. The second pass reads views out of longMap, so
                // loading later would leave only the null placeholders to attach.
                drinkEntryViewDao.loadDrinkViewsByIds(connection, longMap);
                ArrayList arrayList = new ArrayList();
                while (query.step()) {
                    // The entry is null only when all eleven columns are NULL. If any column holds
                    // a value, a record is built, and its non-nullable fields read NULL columns as
                    // 0 under SQLite's conversion rules.
                    if (!query.isNull(entryIdIndex) || !query.isNull(drinkIdIndex) || !query.isNull(createdAtIndex) || !query.isNull(createdAtWithOffsetIndex) || !query.isNull(createdAtOffsetIndex) || !query.isNull(yearIndex) || !query.isNull(monthIndex) || !query.isNull(dayIndex) || !query.isNull(hourIndex) || !query.isNull(minuteIndex) || !query.isNull(volumeIndex)) {
                        drinkEntryRecord = new DrinkEntryRecord();
                        drinkEntryRecord.entryId = query.getLong(entryIdIndex);
                        drinkEntryRecord.drinkId = query.getLong(drinkIdIndex);
                        drinkEntryRecord.createdAt = query.getLong(createdAtIndex);
                        drinkEntryRecord.createdAtWithOffset = query.getLong(createdAtWithOffsetIndex);
                        drinkEntryRecord.createdAtOffset = query.getLong(createdAtOffsetIndex);
                        // year, month and day come back as 64-bit integers and are narrowed to
                        // int. Only hour and minute keep NULL as null.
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
                        drinkEntryRecord.volume = (float) query.getDouble(volumeIndex);
                    } else {
                        drinkEntryRecord = null;
                    }
                    // The key is read again on its own, so a NULL id_drink skips the lookup
                    // instead of using the 0 that the record's drinkId would hold.
                    if (query.isNull(drinkIdIndex)) {
                        drinkId = null;
                    } else {
                        drinkId = query.getLong(drinkIdIndex);
                    }
                    DrinkEntryBuilder drinkEntryBuilder = new DrinkEntryBuilder();
                    drinkEntryBuilder.entry = drinkEntryRecord;
                    // For example, two rows with id_drink 3 both get the view stored under key 3.
                    // The view is null when the column is NULL or when the loader stored nothing
                    // for the key; the entry is kept either way.
                    drinkEntryBuilder.drinkView = drinkId != null ? (TagEntryRef) longMap.get(drinkId.longValue()) : null;
                    arrayList.add(drinkEntryBuilder);
                }
                // The list holds one builder per row in statement order, and is empty rather than
                // null when no row matched.
                return arrayList;
            } finally {
                query.close();
            }
        } catch (Throwable throwable) {
            // sneakyThrow itself throws and never returns. The throw of its result only lets the
            // method end here without a return.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
