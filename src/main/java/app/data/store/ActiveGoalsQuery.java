/*
 * Reads every goal whose state column equals 2 into a list of GoalRecord objects, given an open
 * SQLiteConnection. It prepares one statement and binds the state. It then finds all sixteen
 * column positions by name and steps through the rows, copying each column into a new record. The
 * statement is closed whether or not reading succeeds.
 */
package app.data.store;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;

/**
 * Holds no state, so one instance can serve any number of calls. The argument must be a
 * SQLiteConnection, or the cast fails.
 */
public final class ActiveGoalsQuery implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection sqlConnection = (SQLiteConnection) obj;
        SQLiteStatement statement = sqlConnection.prepare("SELECT * FROM goals WHERE state = ?");
        ArrayList arrayList;
        try {
            // Parameter positions start at 1, so 1 is the single placeholder in the WHERE clause.
            statement.bindLong(1, 2);
            // Each position is looked up once, before the loop, so every row is then read by index
            // rather than by name.
            int recordTypeOrdinal = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "id_goal");
            int recordTypeOrdinal2 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "objective");
            int recordTypeOrdinal3 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "start_value");
            int recordTypeOrdinal4 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "target_value");
            int recordTypeOrdinal5 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "end_value");
            int recordTypeOrdinal6 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "state");
            int recordTypeOrdinal7 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "created_at");
            int recordTypeOrdinal8 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "created_at_with_offset");
            int recordTypeOrdinal9 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "created_at_offset");
            int recordTypeOrdinal10 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "start_year");
            int recordTypeOrdinal11 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "start_month");
            int recordTypeOrdinal12 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "start_day");
            int recordTypeOrdinal13 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "end_year");
            int recordTypeOrdinal14 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "end_month");
            int recordTypeOrdinal15 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "end_day");
            int recordTypeOrdinal16 = app.ui.binding.UtilsHelper.getColumnIndexOrThrow(statement, "configuration");
            // The list is created only after all lookups succeed. When no rows match, the method
            // returns this list empty, never null.
            arrayList = new ArrayList();
            while (statement.step()) {
                GoalRecord goalRecord = new GoalRecord();
                goalRecord.goalId = statement.getLong(recordTypeOrdinal);
                // objective and configuration are the only columns tested for NULL; the numeric
                // columns are read directly.
                if (statement.isNull(recordTypeOrdinal2)) {
                    goalRecord.objectiveName = null;
                } else {
                    goalRecord.objectiveName = statement.getText(recordTypeOrdinal2);
                }
                // SQLite REAL values come back as double and are narrowed to float, so any
                // precision beyond float is lost.
                goalRecord.startValue = (float) statement.getDouble(recordTypeOrdinal3);
                goalRecord.targetValue = (float) statement.getDouble(recordTypeOrdinal4);
                goalRecord.endValue = (float) statement.getDouble(recordTypeOrdinal5);
                // Integer columns come back as long and are cast to int; a value outside the int
                // range would wrap.
                goalRecord.state = (int) statement.getLong(recordTypeOrdinal6);
                goalRecord.createdAtMillis = statement.getLong(recordTypeOrdinal7);
                goalRecord.localMillis = statement.getLong(recordTypeOrdinal8);
                goalRecord.offsetMillis = statement.getLong(recordTypeOrdinal9);
                goalRecord.startYear = (int) statement.getLong(recordTypeOrdinal10);
                goalRecord.startMonth = (int) statement.getLong(recordTypeOrdinal11);
                goalRecord.startDay = (int) statement.getLong(recordTypeOrdinal12);
                goalRecord.endYear = (int) statement.getLong(recordTypeOrdinal13);
                goalRecord.endMonth = (int) statement.getLong(recordTypeOrdinal14);
                goalRecord.endDay = (int) statement.getLong(recordTypeOrdinal15);
                if (statement.isNull(recordTypeOrdinal16)) {
                    goalRecord.configurationJson = null;
                } else {
                    goalRecord.configurationJson = statement.getText(recordTypeOrdinal16);
                }
                arrayList.add(goalRecord);
            }
        } finally {
            // Closing in finally releases the statement even when a lookup or step throws. In that
            // case the exception propagates and no list is returned.
            statement.close();
        }
        return arrayList;
    }
}
