/*
 * Prepares the SQL on the connection it is given, binds the arguments by position, looks up each
 * goal column's index once by name, then steps through the rows and builds one record per row. The
 * statement is closed in the finally block, whether reading finishes or throws, after the list has
 * been built.
 */
package app.data.query;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import app.data.store.GoalRecord;
import app.ui.binding.UtilsHelper;
import kotlin.jvm.functions.Function1;

/**
 * Runs a goals SELECT whose placeholders are all filled by the given texts, in order, and reads
 * every row into a GoalRecord. Kind 2 is the goals query; it is the only kind of this class.
 */
public final class SqlQueryFunction implements Function1<Object, Object> {
    public final int kind;
    public final String sql;
    public final String[] arguments;

    public SqlQueryFunction(int kind, String sql, String[] arguments) {
        this.kind = kind;
        this.sql = sql;
        this.arguments = arguments;
    }

    @Override
    public Object invoke(Object connection) {
        // The connection arrives as Object because of the Function1 signature, so anything other
        // than a SQLiteConnection fails with ClassCastException before any statement exists.
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            // SQLite numbers placeholders from 1: with arguments {"a", null}, "a" binds to 1 and
            // NULL to 2.
            int index = 1;
            // A null array binds the single placeholder the caller counted for it as NULL.
            if (arguments == null) {
                statement.bindNull(index);
            } else {
                for (String argument : arguments) {
                    // A null element binds NULL rather than text, and index still advances, so
                    // later arguments keep their positions.
                    if (argument == null) {
                        statement.bindNull(index);
                    } else {
                        statement.bindText(index, argument);
                    }
                    index++;
                }
            }
            // Every index is looked up once, before the row loop, so each row reads its columns by
            // position rather than by name.
            int idColumn = UtilsHelper.getColumnIndexOrThrow(statement, "id_goal");
            int objectiveColumn = UtilsHelper.getColumnIndexOrThrow(statement, "objective");
            int startValueColumn = UtilsHelper.getColumnIndexOrThrow(statement, "start_value");
            int targetValueColumn = UtilsHelper.getColumnIndexOrThrow(statement, "target_value");
            int endValueColumn = UtilsHelper.getColumnIndexOrThrow(statement, "end_value");
            int stateColumn = UtilsHelper.getColumnIndexOrThrow(statement, "state");
            int createdAtColumn = UtilsHelper.getColumnIndexOrThrow(statement, "created_at");
            int createdAtWithOffsetColumn = UtilsHelper.getColumnIndexOrThrow(statement, "created_at_with_offset");
            int createdAtOffsetColumn = UtilsHelper.getColumnIndexOrThrow(statement, "created_at_offset");
            int startYearColumn = UtilsHelper.getColumnIndexOrThrow(statement, "start_year");
            int startMonthColumn = UtilsHelper.getColumnIndexOrThrow(statement, "start_month");
            int startDayColumn = UtilsHelper.getColumnIndexOrThrow(statement, "start_day");
            int endYearColumn = UtilsHelper.getColumnIndexOrThrow(statement, "end_year");
            int endMonthColumn = UtilsHelper.getColumnIndexOrThrow(statement, "end_month");
            int endDayColumn = UtilsHelper.getColumnIndexOrThrow(statement, "end_day");
            int configurationColumn = UtilsHelper.getColumnIndexOrThrow(statement, "configuration");
            ArrayList<GoalRecord> records = new ArrayList<>();
            // step returns false once the rows run out, so an empty result gives an empty list and
            // never null.
            while (statement.step()) {
                GoalRecord record = new GoalRecord();
                record.goalId = statement.getLong(idColumn);
                // Only objective and configuration are checked for NULL. The other columns are
                // read directly as numbers.
                record.objectiveName = statement.isNull(objectiveColumn) ? null : statement.getText(objectiveColumn);
                // The values are stored as doubles and narrowed to float, so any precision beyond
                // a float's is dropped.
                record.startValue = (float) statement.getDouble(startValueColumn);
                record.targetValue = (float) statement.getDouble(targetValueColumn);
                record.endValue = (float) statement.getDouble(endValueColumn);
                // State and the date parts are stored as 64-bit integers and narrowed to int.
                record.state = (int) statement.getLong(stateColumn);
                record.createdAtMillis = statement.getLong(createdAtColumn);
                record.localMillis = statement.getLong(createdAtWithOffsetColumn);
                record.offsetMillis = statement.getLong(createdAtOffsetColumn);
                record.startYear = (int) statement.getLong(startYearColumn);
                record.startMonth = (int) statement.getLong(startMonthColumn);
                record.startDay = (int) statement.getLong(startDayColumn);
                record.endYear = (int) statement.getLong(endYearColumn);
                record.endMonth = (int) statement.getLong(endMonthColumn);
                record.endDay = (int) statement.getLong(endDayColumn);
                record.configurationJson = statement.isNull(configurationColumn) ? null : statement.getText(configurationColumn);
                records.add(record);
            }
            return records;
        } finally {
            // Closing here releases the prepared statement even when binding or a row read throws.
            statement.close();
        }
    }
}
