/*
 * Finds every fast whose stored period covers a given calendar day and maps each result row to a
 * FastEntity. apply binds the same day twice: once against the start-date columns and once against
 * the end-date columns. It then looks up each column's index by name, copies each row into a new
 * entity and returns them in an ArrayList in the order the query yields them. The three
 * constructor values are the only state, and they are fixed at construction.
 */
package app.data.store;

import functions.Transform;

import java.util.ArrayList;

import app.ui.binding.UtilsHelper;

public final class FastsInRangeQuery implements Transform {
    public final int startYear;
    public final int startMonth;
    public final int startDay;

    public FastsInRangeQuery(final int startYear, final int startMonth, final int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
    }

    /**
     * The argument must be a SQLiteConnection. When no fast matches, the result is an empty list.
     */
    @Override
    public final Object apply(Object db) {
        int year = this.startYear;
        int month = this.startMonth;
        int day = this.startDay;
        androidx.sqlite.SQLiteConnection connection;
        connection = (androidx.sqlite.SQLiteConnection) db;
        // Fasts that started on or before the date and ended on or after it.
        String sql = "SELECT * FROM fasts WHERE ((start_year<?) OR (start_year =? AND start_month <?) OR (start_year =? AND start_month =? AND start_day <=?)) AND ((end_year>?) OR (end_year =? AND end_month >?) OR (end_year =? AND end_month =? AND end_day >=?))";
        androidx.sqlite.SQLiteStatement statement = connection.prepare(sql);
        long monthValue;
        long dayValue;
        ArrayList list;
        try {
            long yearValue = (long) year;
            // Placeholders 1–6 carry the day for the start test and 7–12 for the end test,
            // following the year, month, day order of the WHERE clause.
            statement.bindLong(1, yearValue);
            statement.bindLong(2, yearValue);
            monthValue = (long) month;
            statement.bindLong(3, monthValue);
            statement.bindLong(4, yearValue);
            statement.bindLong(5, monthValue);
            dayValue = (long) day;
            statement.bindLong(6, dayValue);
            statement.bindLong(7, yearValue);
            statement.bindLong(8, yearValue);
            statement.bindLong(9, monthValue);
            statement.bindLong(10, yearValue);
            statement.bindLong(11, monthValue);
            statement.bindLong(12, dayValue);
            // Indexes are looked up by name because SELECT * fixes no column order. Adding or
            // reordering table columns therefore does not shift these reads.
            int idColumn = UtilsHelper.getColumnIndexOrThrow(statement, "id");
            int goalColumn = UtilsHelper.getColumnIndexOrThrow(statement, "goal");
            int createdAtColumn = UtilsHelper.getColumnIndexOrThrow(statement, "created_at");
            int createdAtWithOffsetColumn = UtilsHelper.getColumnIndexOrThrow(statement, "created_at_with_offset");
            int createdAtOffsetColumn = UtilsHelper.getColumnIndexOrThrow(statement, "created_at_offset");
            int startYearColumn = UtilsHelper.getColumnIndexOrThrow(statement, "start_year");
            int startMonthColumn = UtilsHelper.getColumnIndexOrThrow(statement, "start_month");
            int startDayColumn = UtilsHelper.getColumnIndexOrThrow(statement, "start_day");
            int startHourColumn = UtilsHelper.getColumnIndexOrThrow(statement, "start_hour");
            int startMinuteColumn = UtilsHelper.getColumnIndexOrThrow(statement, "start_minute");
            int startSecondColumn = UtilsHelper.getColumnIndexOrThrow(statement, "start_second");
            int endYearColumn = UtilsHelper.getColumnIndexOrThrow(statement, "end_year");
            int endMonthColumn = UtilsHelper.getColumnIndexOrThrow(statement, "end_month");
            int endDayColumn = UtilsHelper.getColumnIndexOrThrow(statement, "end_day");
            int endHourColumn = UtilsHelper.getColumnIndexOrThrow(statement, "end_hour");
            int endMinuteColumn = UtilsHelper.getColumnIndexOrThrow(statement, "end_minute");
            int endSecondColumn = UtilsHelper.getColumnIndexOrThrow(statement, "end_second");

            list = new ArrayList();
            while (statement.step()) {
                FastEntity fast = new FastEntity();
                fast.id = statement.getLong(idColumn);
                // Integer columns are narrowed to int, while the three creation timestamps stay
                // long.
                fast.goalHours = ((int) statement.getLong(goalColumn));
                fast.createdAt = statement.getLong(createdAtColumn);
                fast.createdAtWithOffset = statement.getLong(createdAtWithOffsetColumn);
                fast.createdAtOffset = statement.getLong(createdAtOffsetColumn);
                fast.startYear = ((int) statement.getLong(startYearColumn));
                fast.startMonth = ((int) statement.getLong(startMonthColumn));
                fast.startDay = ((int) statement.getLong(startDayColumn));
                fast.startHour = ((int) statement.getLong(startHourColumn));
                fast.startMinute = ((int) statement.getLong(startMinuteColumn));
                fast.startSecond = ((int) statement.getLong(startSecondColumn));
                fast.endYear = ((int) statement.getLong(endYearColumn));
                fast.endMonth = ((int) statement.getLong(endMonthColumn));
                fast.endDay = ((int) statement.getLong(endDayColumn));
                fast.endHour = ((int) statement.getLong(endHourColumn));
                fast.endMinute = ((int) statement.getLong(endMinuteColumn));
                fast.endSecond = ((int) statement.getLong(endSecondColumn));
                list.add(fast);
            }
        }
        finally {
            // The statement is closed in finally, so it is freed even when binding or reading
            // fails.
            statement.close();
        }

        return list;
    }
}
