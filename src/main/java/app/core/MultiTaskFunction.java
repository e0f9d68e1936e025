/*
 * Runs one goals query on an SQLite connection and maps every result row into a GoalRecord list.
 * The SQL text and its text arguments come from the constructor; invoke prepares the statement,
 * binds a constant and then the arguments, reads rows in result order, and closes the statement
 * before returning or rethrowing.
 */
package app.core;

import app.data.store.GoalRecord;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.ui.binding.UtilsHelper;

/**
 * The goals query of GoalWaterDaoImpl.selectByNames: context is the SQL text and target its text
 * arguments. kind is kept from the shared form of these query functions.
 */
public final class MultiTaskFunction implements Function1 {
    /**
     * Stored but ignored: the switch has only a default branch, so every kind takes the same path.
     */
    public final int kind;
    public final Object context;
    public final Object target;

    public MultiTaskFunction(final int kind, final Object context, final Object target) {
        this.kind = kind;
        this.context = context;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object o) {
        try {
            switch (this.kind) {
                default: {
                    // context must be a String and target a String array; anything else ends in a
                    // ClassCastException, rethrown as is, and a null target fails at array.length.
                    final String s = (String)this.context;
                    final String[] array = (String[])this.target;
                    final SQLiteStatement statement = ((SQLiteConnection)o).prepare(s);
                    final ArrayList<GoalRecord> list;
                    try {
                        // Parameter 1 always receives the constant 1, so arguments start at index
                        // 2 and the SQL needs one placeholder for it plus one per argument. For
                        // example, {"a", null} binds 1, then "a" at 2 and NULL at 3.
                        statement.bindLong(1, 1);
                        int index = 2;
                        for (int length = array.length, i = 0; i < length; ++i) {
                            final String arg = array[i];
                            // A null element is bound as SQL NULL rather than skipped, so
                            // positions stay aligned with the array.
                            if (arg == null) {
                                statement.bindNull(index);
                            }
                            else {
                                statement.bindText(index, arg);
                            }
                            index++;
                        }
                        // Positions are resolved by column name once before stepping, so the loop
                        // reads by index whatever column order the query returns.
                        final int columnIndexOrThrow0 = UtilsHelper.getColumnIndexOrThrow(statement, "id_goal");
                        final int columnIndexOrThrow = UtilsHelper.getColumnIndexOrThrow(statement, "objective");
                        final int columnIndexOrThrow2 = UtilsHelper.getColumnIndexOrThrow(statement, "start_value");
                        final int columnIndexOrThrow3 = UtilsHelper.getColumnIndexOrThrow(statement, "target_value");
                        final int columnIndexOrThrow4 = UtilsHelper.getColumnIndexOrThrow(statement, "end_value");
                        final int columnIndexOrThrow5 = UtilsHelper.getColumnIndexOrThrow(statement, "state");
                        final int columnIndexOrThrow6 = UtilsHelper.getColumnIndexOrThrow(statement, "created_at");
                        final int columnIndexOrThrow7 = UtilsHelper.getColumnIndexOrThrow(statement, "created_at_with_offset");
                        final int columnIndexOrThrow8 = UtilsHelper.getColumnIndexOrThrow(statement, "created_at_offset");
                        final int columnIndexOrThrow9 = UtilsHelper.getColumnIndexOrThrow(statement, "start_year");
                        final int columnIndexOrThrow10 = UtilsHelper.getColumnIndexOrThrow(statement, "start_month");
                        final int columnIndexOrThrow11 = UtilsHelper.getColumnIndexOrThrow(statement, "start_day");
                        final int columnIndexOrThrow12 = UtilsHelper.getColumnIndexOrThrow(statement, "end_year");
                        final int columnIndexOrThrow13 = UtilsHelper.getColumnIndexOrThrow(statement, "end_month");
                        final int columnIndexOrThrow14 = UtilsHelper.getColumnIndexOrThrow(statement, "end_day");
                        final int columnIndexOrThrow15 = UtilsHelper.getColumnIndexOrThrow(statement, "configuration");
                        list = new ArrayList<GoalRecord>();
                        // Each step yields one row; an empty result leaves the list empty rather
                        // than null.
                        while (statement.step()) {
                            final GoalRecord goalRecord = new GoalRecord();
                            goalRecord.goalId = statement.getLong(columnIndexOrThrow0);
                            // objective and configuration are the only columns checked for NULL.
                            if (statement.isNull(columnIndexOrThrow)) {
                                goalRecord.objectiveName = null;
                            }
                            else {
                                goalRecord.objectiveName = statement.getText(columnIndexOrThrow);
                            }
                            // The three values are read as doubles and narrowed to float; state
                            // and the year, month and day columns are narrowed from long to int,
                            // while the three timestamps stay long.
                            goalRecord.startValue = (float)statement.getDouble(columnIndexOrThrow2);
                            goalRecord.targetValue = (float)statement.getDouble(columnIndexOrThrow3);
                            goalRecord.endValue = (float)statement.getDouble(columnIndexOrThrow4);
                            goalRecord.state = (int)statement.getLong(columnIndexOrThrow5);
                            goalRecord.createdAtMillis = statement.getLong(columnIndexOrThrow6);
                            goalRecord.localMillis = statement.getLong(columnIndexOrThrow7);
                            goalRecord.offsetMillis = statement.getLong(columnIndexOrThrow8);
                            goalRecord.startYear = (int)statement.getLong(columnIndexOrThrow9);
                            goalRecord.startMonth = (int)statement.getLong(columnIndexOrThrow10);
                            goalRecord.startDay = (int)statement.getLong(columnIndexOrThrow11);
                            goalRecord.endYear = (int)statement.getLong(columnIndexOrThrow12);
                            goalRecord.endMonth = (int)statement.getLong(columnIndexOrThrow13);
                            goalRecord.endDay = (int)statement.getLong(columnIndexOrThrow14);
                            if (statement.isNull(columnIndexOrThrow15)) {
                                goalRecord.configurationJson = null;
                            }
                            else {
                                goalRecord.configurationJson = statement.getText(columnIndexOrThrow15);
                            }
                            list.add(goalRecord);
                        }
                    }
                    finally {
                        // Closes the statement whether binding and mapping succeeded or threw.
                        statement.close();
                    }
                    return list;
                }
            }
        } catch (Throwable error) {
            // Rethrows the original Throwable without wrapping it.
            throw rethrowUnchecked(error);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
