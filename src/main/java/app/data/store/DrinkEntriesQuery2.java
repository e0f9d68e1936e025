package app.data.store;

import java.util.ArrayList;

/**
 * Loads drink entries dated from the start day to the end day, both ends inclusive, newest first,
 * each paired with its drink view.
 */
public final class DrinkEntriesQuery2 implements fi.l_2 {
    public final DrinkEntryViewDao repository;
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
    public final Object h(Object obj) {
        try {
            DrinkEntryViewDao drinkEntryViewDao = this.repository;
            int startYear = this.startYear;
            int startMonth = this.startMonth;
            int startDay = this.startDay;
            int endYear = this.endYear;
            int endMonth = this.endMonth;
            int endDay = this.endDay;
            p7.a_2 connection = (p7.a_2) obj;
            // Dates live in three columns, so the range is compared field by field: year, then
            // month, then day. For example, with a start of (Y, 5, 10), every day of month 6 in
            // year Y matches through the second branch, and days 10 onward of month 5 match
            // through the third.
            p7.c_2 statement = connection.J0(
                    "SELECT * FROM drink_entries WHERE (((year>?) OR (year =? AND month >?) OR (year =? AND month =? AND day >=?))AND ((year<?) OR (year =? AND month <?) OR (year =? AND month =? AND day <=?))) ORDER BY year DESC, month DESC, day DESC");
            try {
                // Each value is bound at every placeholder that uses it. Indexes 1 to 6 are the
                // start bound and 7 to 12 the end bound, and they must stay aligned with the SQL.
                long startYearArg = startYear;
                statement.g(startYearArg, 1);
                statement.g(startYearArg, 2);
                long startMonthArg = startMonth;
                statement.g(startMonthArg, 3);
                statement.g(startYearArg, 4);
                statement.g(startMonthArg, 5);
                statement.g(startDay, 6);
                long endYearArg = endYear;
                statement.g(endYearArg, 7);
                statement.g(endYearArg, 8);
                long endMonthArg = endMonth;
                statement.g(endMonthArg, 9);
                statement.g(endYearArg, 10);
                statement.g(endMonthArg, 11);
                statement.g(endDay, 12);
                int entryIdColumn = ff.q_2.n(statement, "id_entry");
                int drinkIdColumn = ff.q_2.n(statement, "id_drink");
                int createdAtColumn = ff.q_2.n(statement, "created_at");
                int createdAtWithOffsetColumn = ff.q_2.n(statement, "created_at_with_offset");
                int createdAtOffsetColumn = ff.q_2.n(statement, "created_at_offset");
                int yearColumn = ff.q_2.n(statement, "year");
                int monthColumn = ff.q_2.n(statement, "month");
                int dayColumn = ff.q_2.n(statement, "day");
                int hourColumn = ff.q_2.n(statement, "hour");
                int minuteColumn = ff.q_2.n(statement, "minute");
                int volumeColumn = ff.q_2.n(statement, "volume");
                e1.n_2<TagEntryRef> viewsByDrinkId = new e1.n_2<>();
                // The first pass only gathers non-null drink ids as map keys, so all views are
                // loaded in one batch call instead of once per row.
                while (statement.B0()) {
                    Long drinkId = statement.isNull(drinkIdColumn) ? null : statement.getLong(drinkIdColumn);
                    if (drinkId != null) {
                        viewsByDrinkId.g(drinkId, null);
                    }
                }
                // Rewinds the statement so the second pass walks the same rows again.
                statement.reset();
                drinkEntryViewDao.loadDrinkViewsByIds(connection, viewsByDrinkId);
                ArrayList arrayList = new ArrayList<>();
                while (statement.B0()) {
                    DrinkEntryRecord drinkEntryRecord;
                    // A record is built unless every column is null; such a row still yields a
                    // builder, with a null entry.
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
                        // Hour and minute are optional and stay null when the column is null.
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
                    // A row without a drink id gets a null drinkView.
                    TagEntryRef tagEntryRef = rowDrinkId != null ? viewsByDrinkId.c(rowDrinkId.longValue()) : null;
                    DrinkEntryBuilder drinkEntryBuilder = new DrinkEntryBuilder();
                    drinkEntryBuilder.entry = drinkEntryRecord;
                    drinkEntryBuilder.drinkView = tagEntryRef;
                    arrayList.add(drinkEntryBuilder);
                }
                return arrayList;
            } finally {
                // The statement is closed on both success and failure.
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
