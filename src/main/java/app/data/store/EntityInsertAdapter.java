/*
 * Insert adapter serving two tables through one class. Type 0 writes GoalRecord rows into goals,
 * and any other type writes LegacyWeightEntryRecord rows into water_entries. createQuery supplies
 * the INSERT for the type, and bind fills its placeholders from the record, so the bind order must
 * match that SQL's column order.
 */
package app.data.store;

import androidx.sqlite.SQLiteStatement;

public final class EntityInsertAdapter extends androidx.room.EntityInsertAdapter {
    /**
     * Set once in the constructor. bind and createQuery both switch on it, so they always pick the
     * same table.
     */
    public final int type;

    public EntityInsertAdapter(int type) {
        this.type = type;
    }

    @Override
    public final void bind(SQLiteStatement clo, Object value) {
        switch (this.type) {
            case 0:
                GoalRecord goalRecord = (GoalRecord) value;
                clo.bindLong(1, goalRecord.goalId);
                String str = goalRecord.objectiveName;
                // objective and configuration are the only values bound as NULL when missing.
                if (str == null) {
                    clo.bindNull(2);
                } else {
                    clo.bindText(2, str);
                }
                // Float fields are widened to double for binding.
                clo.bindDouble(3, goalRecord.startValue);
                clo.bindDouble(4, goalRecord.targetValue);
                clo.bindDouble(5, goalRecord.endValue);
                clo.bindLong(6, goalRecord.state);
                clo.bindLong(7, goalRecord.createdAtMillis);
                clo.bindLong(8, goalRecord.localMillis);
                clo.bindLong(9, goalRecord.offsetMillis);
                clo.bindLong(10, goalRecord.startYear);
                clo.bindLong(11, goalRecord.startMonth);
                clo.bindLong(12, goalRecord.startDay);
                clo.bindLong(13, goalRecord.endYear);
                clo.bindLong(14, goalRecord.endMonth);
                clo.bindLong(15, goalRecord.endDay);
                String str2 = goalRecord.configurationJson;
                if (str2 == null) {
                    clo.bindNull(16);
                    break;
                } else {
                    clo.bindText(16, str2);
                    break;
                }
            default:
                // The value must be a LegacyWeightEntryRecord here, or the cast throws.
                LegacyWeightEntryRecord legacyWeightEntryRecord = (LegacyWeightEntryRecord) value;
                clo.bindLong(1, legacyWeightEntryRecord.id);
                clo.bindLong(2, legacyWeightEntryRecord.createdAt);
                clo.bindLong(3, legacyWeightEntryRecord.createdAtWithOffset);
                clo.bindLong(4, legacyWeightEntryRecord.createdAtOffset);
                clo.bindLong(5, legacyWeightEntryRecord.year);
                clo.bindLong(6, legacyWeightEntryRecord.month);
                clo.bindLong(7, legacyWeightEntryRecord.day);
                // weight is bound to the eighth column, which is volume in water_entries.
                clo.bindDouble(8, legacyWeightEntryRecord.weight);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // nullif(?, 0) inserts an id of 0 as NULL. OR ABORT aborts the statement on a
                // constraint conflict.
                return "INSERT OR ABORT INTO `goals` (`id_goal`,`objective`,`start_value`,`target_value`,`end_value`,`state`,`created_at`,`created_at_with_offset`,`created_at_offset`,`start_year`,`start_month`,`start_day`,`end_year`,`end_month`,`end_day`,`configuration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `water_entries` (`id`,`created_at`,`created_at_with_offset`,`created_at_offset`,`year`,`month`,`day`,`volume`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }
    }
}
