/*
 * Runs one of three lookups chosen by variant when called: variant 0 lists workspec ids tied to a
 * name, variant 1 loads one goals row by objective, and any other variant passes the call argument
 * to a wrapped Function1. The two SQL variants prepare, bind and close their own statement, and
 * every failure is rethrown unchanged through rethrow.
 */
package workdb.dao;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;

import app.data.store.GoalRecord;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class QueryCallable implements Function1 {
    /**
     * A String in variants 0 and 1 and a Function1 otherwise; its type is checked only by the
     * casts in invoke.
     */
    public final int variant;
    public final Object argument;

    public QueryCallable(int variant, Object argument) {
        this.variant = variant;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object connection) {
        try {
            switch (this.variant) {
                case 0:
                    SQLiteConnection _connection = (SQLiteConnection) connection;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // Matches ids that appear in workname rows with the given name and whose
                    // workspec state is not 2, 3 or 5; the list is empty when nothing matches.
                    SQLiteStatement _stmt = _connection.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)");
                    try {
                        String name = (String) this.argument;
                        _stmt.bindText(1, name);
                        ArrayList<String> _result = new ArrayList<String>();
                        // One id per matching workspec row; several workname rows for the same
                        // spec do not repeat the id, because the IN subquery only tests
                        // membership.
                        while (_stmt.step()) {
                            String _item;
                            _item = _stmt.getText(0);
                            _result.add(_item);
                        }
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                case 1:
                    // Only the first matching goal is read; further rows with the same objective
                    // are ignored, and the result is null when none match.
                    SQLiteStatement _stmt2 = ((SQLiteConnection) connection).prepare("SELECT * FROM goals WHERE objective = ?");
                    try {
                        String objective = (String) this.argument;
                        _stmt2.bindText(1, objective);
                        // Indices are resolved by name before stepping, and getColumnIndexOrThrow
                        // throws if the result lacks any of these columns.
                        int _columnIndexOfGoalId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "id_goal");
                        int _columnIndexOfObjectiveName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "objective");
                        int _columnIndexOfStartValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "start_value");
                        int _columnIndexOfTargetValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "target_value");
                        int _columnIndexOfEndValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "end_value");
                        int _columnIndexOfState = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "state");
                        int _columnIndexOfCreatedAtMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "created_at");
                        int _columnIndexOfLocalMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "created_at_with_offset");
                        int _columnIndexOfOffsetMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "created_at_offset");
                        int _columnIndexOfStartYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "start_year");
                        int _columnIndexOfStartMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "start_month");
                        int _columnIndexOfStartDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "start_day");
                        int _columnIndexOfEndYear = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "end_year");
                        int _columnIndexOfEndMonth = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "end_month");
                        int _columnIndexOfEndDay = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "end_day");
                        int _columnIndexOfConfiguration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "configuration");
                        GoalRecord _result = null;
                        if (_stmt2.step()) {
                            _result = new GoalRecord();
                            _result.goalId = _stmt2.getLong(_columnIndexOfGoalId);
                            // Nullable text columns are tested with isNull so a null objective or
                            // configuration stays null on the record.
                            if (_stmt2.isNull(_columnIndexOfObjectiveName)) {
                                _result.objectiveName = null;
                            } else {
                                _result.objectiveName = _stmt2.getText(_columnIndexOfObjectiveName);
                            }
                            // The three values are read as double and narrowed to float, so
                            // precision beyond float is lost; 0.1, for example, is kept as the
                            // nearest float.
                            _result.startValue = (float) _stmt2.getDouble(_columnIndexOfStartValue);
                            _result.targetValue = (float) _stmt2.getDouble(_columnIndexOfTargetValue);
                            _result.endValue = (float) _stmt2.getDouble(_columnIndexOfEndValue);
                            _result.state = (int) _stmt2.getLong(_columnIndexOfState);
                            _result.createdAtMillis = _stmt2.getLong(_columnIndexOfCreatedAtMillis);
                            _result.localMillis = _stmt2.getLong(_columnIndexOfLocalMillis);
                            _result.offsetMillis = _stmt2.getLong(_columnIndexOfOffsetMillis);
                            // Dates are kept as separate year, month and day integers, each
                            // narrowed from long.
                            _result.startYear = (int) _stmt2.getLong(_columnIndexOfStartYear);
                            _result.startMonth = (int) _stmt2.getLong(_columnIndexOfStartMonth);
                            _result.startDay = (int) _stmt2.getLong(_columnIndexOfStartDay);
                            _result.endYear = (int) _stmt2.getLong(_columnIndexOfEndYear);
                            _result.endMonth = (int) _stmt2.getLong(_columnIndexOfEndMonth);
                            _result.endDay = (int) _stmt2.getLong(_columnIndexOfEndDay);
                            if (_stmt2.isNull(_columnIndexOfConfiguration)) {
                                _result.configurationJson = null;
                            } else {
                                _result.configurationJson = _stmt2.getText(_columnIndexOfConfiguration);
                            }
                        }
                        return _result;
                    } finally {
                        _stmt2.close();
                    }
                default:
                    // Here the call's parameter is not a connection: it is treated as a Long key
                    // and passed straight to the wrapped function, whose result is returned.
                    Function1 delegate = (Function1) this.argument;
                    Long _preResolvedKey = (Long) connection;
                    // The result of longValue is discarded; unboxing makes a null key throw
                    // NullPointerException before the delegate runs.
                    _preResolvedKey.longValue();
                    Object _result_1 = delegate.invoke(_preResolvedKey);
                    return _result_1;
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, leaves unchanged; the throw keyword only marks the
            // path as ending.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
