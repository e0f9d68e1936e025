/*
 * Loads the drink_entries rows whose year, month and day fall inside an inclusive start and end
 * bound, latest day first, and pairs each row with a drink view. The statement is stepped twice.
 * The first pass gathers the distinct drink ids as keys of a LongSparseArray. Then the DAO's
 * loadDrinkViewsByIds gets the connection and that array. The second pass builds one
 * DrinkEntryBuilder per row and takes its drinkView from the array by the row's drink id. The
 * result is an ArrayList of builders, which is empty when no row matches.
 */
package app.data.store;

import androidx.collection.LongSparseArray;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class DrinkEntriesQuery2 implements Function1 {
    /**
     * The DAO is called between the two passes with the collected drink ids.
     */
    public final DrinkEntryViewDao repository;
    /**
     * The six ints are the inclusive start and end of the range as separate year, month and day
     * values, compared year first, then month, then day.
     */
    public final int startYear;
    public final int startMonth;
    public final int startDay;
    public final int endYear;
    public final int endMonth;
    public final int endDay;

    public DrinkEntriesQuery2(DrinkEntryViewDao repository, int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        this.repository = repository;
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            DrinkEntryViewDao drinkEntryViewDao = this.repository;
            int startYear = this.startYear;
            int startMonth = this.startMonth;
            int startDay = this.startDay;
            int endYear = this.endYear;
            int endMonth = this.endMonth;
            int endDay = this.endDay;
            SQLiteConnection connection = (SQLiteConnection) obj;
            // Each bound is a three-way OR. With start year 2, month 3, day 10, a row of year 2,
            // month 3, day 9 fails all three start clauses, while day 10 passes the third and any
            // month above 3 in year 2 passes the second. Rows of the same day have no stated
            // order.
            SQLiteStatement statement = connection.prepare(
                    "SELECT * FROM drink_entries WHERE (((year>?) OR (year =? AND month >?) OR (year =? AND month =? AND day >=?))AND ((year<?) OR (year =? AND month <?) OR (year =? AND month =? AND day <=?))) ORDER BY year DESC, month DESC, day DESC");
            try {
                // There are twelve placeholders. Start year fills 1, 2 and 4, start month fills 3
                // and 5, and start day fills 6. The end bound repeats this pattern in 7 to 12, so
                // the bind order must follow the query text.
                long startYearArg = startYear;
                statement.bindLong(1, startYearArg);
                statement.bindLong(2, startYearArg);
                long startMonthArg = startMonth;
                statement.bindLong(3, startMonthArg);
                statement.bindLong(4, startYearArg);
                statement.bindLong(5, startMonthArg);
                statement.bindLong(6, startDay);
                long endYearArg = endYear;
                statement.bindLong(7, endYearArg);
                statement.bindLong(8, endYearArg);
                long endMonthArg = endMonth;
                statement.bindLong(9, endMonthArg);
                statement.bindLong(10, endYearArg);
                statement.bindLong(11, endMonthArg);
                statement.bindLong(12, endDay);
                // Column indices are resolved by name once, and a missing column throws before any
                // row is read.
                int entryIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id_entry");
                int drinkIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id_drink");
                int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
                int createdAtWithOffsetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at_with_offset");
                int createdAtOffsetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at_offset");
                int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                int monthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
                int dayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
                int hourColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hour");
                int minuteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "minute");
                int volumeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "volume");
                // The array holds keys only, with null values. A drink id shared by many rows is
                // stored once, and rows with a NULL id_drink add nothing.
                LongSparseArray<TagEntryRef> viewsByDrinkId = new LongSparseArray<>();
                while (statement.step()) {
                    Long drinkId = statement.isNull(drinkIdColumn) ? null : statement.getLong(drinkIdColumn);
                    if (drinkId != null) {
                        viewsByDrinkId.put(drinkId, null);
                    }
                }
                // reset() rewinds the statement for the second pass. SQLite keeps bound values
                // across a reset, so they need not be bound again.
                statement.reset();
                drinkEntryViewDao.loadDrinkViewsByIds(connection, viewsByDrinkId);
                ArrayList arrayList = new ArrayList<>();
                while (statement.step()) {
                    DrinkEntryRecord drinkEntryRecord;
                    // A record is built unless every one of the eleven columns is NULL. A fully
                    // NULL row yields a builder with a null entry.
                    if (!statement.isNull(entryIdColumn) || !statement.isNull(drinkIdColumn) || !statement.isNull(createdAtColumn) || !statement.isNull(createdAtWithOffsetColumn) || !statement.isNull(createdAtOffsetColumn) || !statement.isNull(yearColumn) || !statement.isNull(monthColumn) || !statement.isNull(dayColumn) || !statement.isNull(hourColumn) || (!statement.isNull(minuteColumn) || !statement.isNull(volumeColumn))) {
                        drinkEntryRecord = new DrinkEntryRecord();
                        drinkEntryRecord.entryId = statement.getLong(entryIdColumn);
                        drinkEntryRecord.drinkId = statement.getLong(drinkIdColumn);
                        drinkEntryRecord.createdAt = statement.getLong(createdAtColumn);
                        drinkEntryRecord.createdAtWithOffset = statement.getLong(createdAtWithOffsetColumn);
                        drinkEntryRecord.createdAtOffset = statement.getLong(createdAtOffsetColumn);
                        drinkEntryRecord.year = (int) statement.getLong(yearColumn);
                        drinkEntryRecord.month = (int) statement.getLong(monthColumn);
                        drinkEntryRecord.day = (int) statement.getLong(dayColumn);
                        // hour and minute may be NULL and are kept as null rather than 0.
                        if (statement.isNull(hourColumn)) {
                            drinkEntryRecord.hour = null;
                        } else {
                            drinkEntryRecord.hour = (int) statement.getLong(hourColumn);
                        }
                        if (statement.isNull(minuteColumn)) {
                            drinkEntryRecord.minute = null;
                        } else {
                            drinkEntryRecord.minute = (int) statement.getLong(minuteColumn);
                        }
                        drinkEntryRecord.volume = (float) statement.getDouble(volumeColumn);
                    } else {
                        drinkEntryRecord = null;
                    }
                    Long rowDrinkId = statement.isNull(drinkIdColumn) ? null : statement.getLong(drinkIdColumn);
                    // A NULL drink id, or an id whose array value is still null, gives a null
                    // drinkView.
                    TagEntryRef tagEntryRef = rowDrinkId != null ? viewsByDrinkId.get(rowDrinkId.longValue()) : null;
                    DrinkEntryBuilder drinkEntryBuilder = new DrinkEntryBuilder();
                    drinkEntryBuilder.entry = drinkEntryRecord;
                    drinkEntryBuilder.drinkView = tagEntryRef;
                    arrayList.add(drinkEntryBuilder);
                }
                return arrayList;
            } finally {
                // The statement is closed on every exit, including when a step or the DAO call
                // throws.
                statement.close();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the statement without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
