/*
 * Finds one fast whose stored end date has a zero year, month or day and returns it as a
 * FastEntity, or null when there is none. invoke takes an open SQLiteConnection, prepares the
 * query, looks up every column index by name, reads at most one row and closes the statement in
 * finally.
 */
package app.data.store;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class LatestUnfinishedFastQuery implements Function1 {
    @Override
    public final Object invoke(Object connection) {
        FastEntity fastEntity;
        // A zero end date marks a fast that is still running.
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM fasts WHERE end_year=0 OR end_month=0 OR end_day=0 LIMIT 1");
        try {
            // Indices are looked up before stepping, and getColumnIndexOrThrow fails if a column
            // such as goal is missing from fasts.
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
            // A single step is enough: true means a row was read and false means nothing matched.
            if (statement.step()) {
                fastEntity = new FastEntity();
                fastEntity.id = statement.getLong(idColumn);
                // The goal column fills goalHours, and every date part is narrowed from long to
                // int.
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
                // The end fields are copied as stored, so a running fast comes back with zeros,
                // and FastEntity.toEntity turns that end into null.
                fastEntity.endYear = (int) statement.getLong(endYearColumn);
                fastEntity.endMonth = (int) statement.getLong(endMonthColumn);
                fastEntity.endDay = (int) statement.getLong(endDayColumn);
                fastEntity.endHour = (int) statement.getLong(endHourColumn);
                fastEntity.endMinute = (int) statement.getLong(endMinuteColumn);
                fastEntity.endSecond = (int) statement.getLong(endSecondColumn);
            } else {
                // No matching row gives null, not an empty entity.
                fastEntity = null;
            }
            return fastEntity;
        } finally {
            // Runs whether a row was found, none was found, or a read threw.
            statement.close();
        }
    }
}
