/*
 * A Room update adapter: createQuery returns an UPDATE that sets every column and finds the row by
 * its key in the last placeholder. bind fills the placeholders in the same order from the entity.
 * The kind fixes both the SQL and the expected entity class, so an adapter built with 0 must only
 * receive GoalRecord objects, and any other kind must receive LegacyWeightEntryRecord objects.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class GoalWaterUpdater extends EntityDeleteOrUpdateAdapter {
    // 0 updates goals, anything else water entries
    public final int kind;

    public GoalWaterUpdater(final int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        final int _key = this.kind;
        String _switchResult = null;
        switch(_key) {
            case 0:
                // Seventeen placeholders: the sixteen columns in the order listed, then id_goal
                // again for the WHERE clause. id_goal is rewritten with the value it already has,
                // so the key does not change.
                _switchResult = "UPDATE OR ABORT `goals` SET `id_goal` = ?,`objective` = ?,`start_value` = ?,`target_value` = ?,`end_value` = ?,`state` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`start_year` = ?,`start_month` = ?,`start_day` = ?,`end_year` = ?,`end_month` = ?,`end_day` = ?,`configuration` = ? WHERE `id_goal` = ?";
                break;
            default:
                // Nine placeholders: eight columns, then id again for the WHERE clause. The eighth
                // column, volume, is filled from the record's weight field.
                _switchResult = "UPDATE OR ABORT `water_entries` SET `id` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`year` = ?,`month` = ?,`day` = ?,`volume` = ? WHERE `id` = ?";
                break;
        }
        return _switchResult;
    }

    @Override
    public void bind(final SQLiteStatement statement, final Object entity) {
        final int _key = this.kind;
        switch(_key) {
            case 0:
                final GoalRecord data = (GoalRecord)entity;
                int _argIndex = 1;
                // Each bind index must match the column's position in the SET list; index 6, for
                // example, is state.
                statement.bindLong(_argIndex, data.goalId);
                _argIndex = 2;
                // objective and configuration are the only nullable text columns here, and a null
                // field is bound as SQL NULL.
                if(data.objectiveName == null)
                    statement.bindNull(_argIndex);
                else
                    statement.bindText(_argIndex, data.objectiveName);
                _argIndex = 3;
                statement.bindDouble(_argIndex, data.startValue);
                _argIndex = 4;
                statement.bindDouble(_argIndex, data.targetValue);
                _argIndex = 5;
                statement.bindDouble(_argIndex, data.endValue);
                _argIndex = 6;
                statement.bindLong(_argIndex, data.state);
                _argIndex = 7;
                // createdAtMillis, localMillis and offsetMillis fill created_at,
                // created_at_with_offset and created_at_offset, in that order.
                statement.bindLong(_argIndex, data.createdAtMillis);
                _argIndex = 8;
                statement.bindLong(_argIndex, data.localMillis);
                _argIndex = 9;
                statement.bindLong(_argIndex, data.offsetMillis);
                _argIndex = 10;
                // The start and end dates are stored as separate year, month and day integers in
                // placeholders 10 to 15.
                statement.bindLong(_argIndex, data.startYear);
                _argIndex = 11;
                statement.bindLong(_argIndex, data.startMonth);
                _argIndex = 12;
                statement.bindLong(_argIndex, data.startDay);
                _argIndex = 13;
                statement.bindLong(_argIndex, data.endYear);
                _argIndex = 14;
                statement.bindLong(_argIndex, data.endMonth);
                _argIndex = 15;
                statement.bindLong(_argIndex, data.endDay);
                _argIndex = 16;
                if(data.configurationJson == null)
                    statement.bindNull(_argIndex);
                else
                    statement.bindText(_argIndex, data.configurationJson);
                _argIndex = 17;
                // The seventeenth placeholder repeats goalId so the WHERE clause finds the row; an
                // id that matches no row updates nothing.
                statement.bindLong(_argIndex, data.goalId);
                break;
            default:
                final LegacyWeightEntryRecord data2 = (LegacyWeightEntryRecord)entity;
                int _argIndex2 = 1;
                statement.bindLong(_argIndex2, data2.id);
                _argIndex2 = 2;
                statement.bindLong(_argIndex2, data2.createdAt);
                _argIndex2 = 3;
                statement.bindLong(_argIndex2, data2.createdAtWithOffset);
                _argIndex2 = 4;
                statement.bindLong(_argIndex2, data2.createdAtOffset);
                _argIndex2 = 5;
                statement.bindLong(_argIndex2, data2.year);
                _argIndex2 = 6;
                statement.bindLong(_argIndex2, data2.month);
                _argIndex2 = 7;
                statement.bindLong(_argIndex2, data2.day);
                _argIndex2 = 8;
                // The float weight is widened to double for the volume column.
                statement.bindDouble(_argIndex2, data2.weight);
                _argIndex2 = 9;
                // Repeating the id in the ninth placeholder targets the WHERE clause.
                statement.bindLong(_argIndex2, data2.id);
                break;
        }
    }
}
