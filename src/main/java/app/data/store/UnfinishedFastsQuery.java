/*
 * Lists every fast whose stored end date equals the year, month and day given at construction,
 * mapped into FastEntity objects. invoke binds the three values to one statement on the given
 * connection, reads all matching rows with the same column mapping that FastEntity uses, and
 * closes the statement in finally. The hour, minute and second of the end are not compared, so any
 * end time on that day matches.
 */
package app.data.store;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class UnfinishedFastsQuery implements Function1 {
    /**
     * The three end-date values are fixed at construction and read once per invoke call.
     */
    public final int endYear;
    public final int endMonth;
    public final int endDay;

    public UnfinishedFastsQuery(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    @Override
    public final Object invoke(Object connection) {
        int year = this.endYear;
        int month = this.endMonth;
        int day = this.endDay;
        // All three parts must match. Passing 0, 0 and 0 therefore selects exactly the rows whose
        // end FastEntity's constructor zero-filled for a fast without an end date.
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM fasts WHERE end_year=? AND end_month =? AND end_day =?");
        try {
            // Parameter order follows the WHERE clause: 1 is the year, 2 the month and 3 the day.
            statement.bindLong(1, (long) year);
            statement.bindLong(2, (long) month);
            statement.bindLong(3, (long) day);
            // Indices are looked up by name before stepping; a missing column makes
            // getColumnIndexOrThrow throw.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int goalColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "goal");
            int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
            int createdAtWithOffsetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at_with_offset");
            int createdAtOffsetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at_offset");
            int startYearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start_year");
            int startMonthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start_month");
            int startDayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start_day");
            int startHourColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start_hour");
            int startMinuteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start_minute");
            int startSecondColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start_second");
            int endYearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "end_year");
            int endMonthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "end_month");
            int endDayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "end_day");
            int endHourColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "end_hour");
            int endMinuteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "end_minute");
            int endSecondColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "end_second");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                FastEntity fastEntity = new FastEntity();
                fastEntity.id = statement.getLong(idColumn);
                // goal fills goalHours, and each integer column is narrowed from long to int.
                fastEntity.goalHours = (int) statement.getLong(goalColumn);
                fastEntity.createdAt = statement.getLong(createdAtColumn);
                fastEntity.createdAtWithOffset = statement.getLong(createdAtWithOffsetColumn);
                fastEntity.createdAtOffset = statement.getLong(createdAtOffsetColumn);
                fastEntity.startYear = (int) statement.getLong(startYearColumn);
                fastEntity.startMonth = (int) statement.getLong(startMonthColumn);
                fastEntity.startDay = (int) statement.getLong(startDayColumn);
                fastEntity.startHour = (int) statement.getLong(startHourColumn);
                fastEntity.startMinute = (int) statement.getLong(startMinuteColumn);
                fastEntity.startSecond = (int) statement.getLong(startSecondColumn);
                // End fields are copied as stored, so zeros survive here, and only
                // FastEntity.toEntity turns them into a null end.
                fastEntity.endYear = (int) statement.getLong(endYearColumn);
                fastEntity.endMonth = (int) statement.getLong(endMonthColumn);
                fastEntity.endDay = (int) statement.getLong(endDayColumn);
                fastEntity.endHour = (int) statement.getLong(endHourColumn);
                fastEntity.endMinute = (int) statement.getLong(endMinuteColumn);
                fastEntity.endSecond = (int) statement.getLong(endSecondColumn);
                arrayList.add(fastEntity);
            }
            // No match yields an empty list rather than null.
            return arrayList;
        } finally {
            // Closed on every path, including after a failed read.
            statement.close();
        }
    }
}
