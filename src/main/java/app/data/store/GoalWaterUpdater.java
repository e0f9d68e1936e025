package app.data.store;

/**
 * Kind 0 updates goals from a GoalRecord. Any other kind updates water_entries from a
 * LegacyWeightEntryRecord.
 */
public final class GoalWaterUpdater extends a3.e_2 {
    // 0 updates goals, anything else water entries
    public final int kind;

    public GoalWaterUpdater(final int kind) {
        this.kind = kind;
        super(8);
    }

    @Override
    public String r() {
        final int _key = this.kind;
        String _switchResult = null;
        switch(_key) {
            case 0:
                // Seventeen placeholders: sixteen SET columns, then id_goal for the WHERE.
                _switchResult = "UPDATE OR ABORT `goals` SET `id_goal` = ?,`objective` = ?,`start_value` = ?,`target_value` = ?,`end_value` = ?,`state` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`start_year` = ?,`start_month` = ?,`start_day` = ?,`end_year` = ?,`end_month` = ?,`end_day` = ?,`configuration` = ? WHERE `id_goal` = ?";
                break;
            default:
                // Nine placeholders: eight SET columns, then id for the WHERE.
                _switchResult = "UPDATE OR ABORT `water_entries` SET `id` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`year` = ?,`month` = ?,`day` = ?,`volume` = ? WHERE `id` = ?";
                break;
        }
        return _switchResult;
    }

    @Override
    public void j(final p7.c_2 statement, final Object entity) {
        final int _key = this.kind;
        switch(_key) {
            case 0:
                final GoalRecord data = (GoalRecord)entity;
                int _argIndex = 1;
                // goalId is bound at 1 and again at 17, so the goal keeps its id.
                statement.g(data.goalId, _argIndex);
                _argIndex = 2;
                // A null objective or a null configuration is bound as SQL NULL.
                if(data.objectiveName == null)
                    statement.j(_argIndex);
                else
                    statement.L(_argIndex, data.objectiveName);
                _argIndex = 3;
                statement.e(_argIndex, data.startValue);
                _argIndex = 4;
                statement.e(_argIndex, data.targetValue);
                _argIndex = 5;
                statement.e(_argIndex, data.endValue);
                _argIndex = 6;
                statement.g(data.state, _argIndex);
                _argIndex = 7;
                statement.g(data.createdAtMillis, _argIndex);
                _argIndex = 8;
                // localMillis goes to created_at_with_offset and offsetMillis to
                // created_at_offset. The field names do not match the column names.
                statement.g(data.localMillis, _argIndex);
                _argIndex = 9;
                statement.g(data.offsetMillis, _argIndex);
                _argIndex = 10;
                // Start and end dates are stored as separate year, month and day columns.
                statement.g(data.startYear, _argIndex);
                _argIndex = 11;
                statement.g(data.startMonth, _argIndex);
                _argIndex = 12;
                statement.g(data.startDay, _argIndex);
                _argIndex = 13;
                statement.g(data.endYear, _argIndex);
                _argIndex = 14;
                statement.g(data.endMonth, _argIndex);
                _argIndex = 15;
                statement.g(data.endDay, _argIndex);
                _argIndex = 16;
                if(data.configurationJson == null)
                    statement.j(_argIndex);
                else
                    statement.L(_argIndex, data.configurationJson);
                _argIndex = 17;
                statement.g(data.goalId, _argIndex);
                break;
            default:
                final LegacyWeightEntryRecord data2 = (LegacyWeightEntryRecord)entity;
                int _argIndex2 = 1;
                // id is bound at 1 and again at 9, so the row keeps its id.
                statement.g(data2.id, _argIndex2);
                _argIndex2 = 2;
                statement.g(data2.createdAt, _argIndex2);
                _argIndex2 = 3;
                statement.g(data2.createdAtWithOffset, _argIndex2);
                _argIndex2 = 4;
                statement.g(data2.createdAtOffset, _argIndex2);
                _argIndex2 = 5;
                statement.g(data2.year, _argIndex2);
                _argIndex2 = 6;
                statement.g(data2.month, _argIndex2);
                _argIndex2 = 7;
                statement.g(data2.day, _argIndex2);
                _argIndex2 = 8;
                statement.e(_argIndex2, data2.weight);
                _argIndex2 = 9;
                statement.g(data2.id, _argIndex2);
                break;
        }
    }
}
