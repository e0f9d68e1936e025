package app.data.store;

import androidx.sqlite.SQLiteStatement;

/**
 * Type 0 binds and inserts goals; any other type does the same for water_entries. The switch in
 * bind and the switch in createQuery must stay in step.
 */
public final class EntityInsertAdapter extends app.ui2.OfferDisplay {
    public final int type;

    public EntityInsertAdapter(int type) {
        this.type = type;
    }

    @Override
    public final void bind(SQLiteStatement clo, Object value) {
        // Bind indexes must follow the column order in createQuery exactly, for example
        // configuration at 16.
        switch (this.type) {
            case 0:
                GoalRecord goalRecord = (GoalRecord) value;
                clo.bindLong(goalRecord.id, 1);
                String str = goalRecord.objective;
                if (str == null) {
                    clo.bindNull(2);
                } else {
                    clo.bindText(2, str);
                }
                // Float fields widen to double when bound.
                clo.bindDouble(3, goalRecord.startValue);
                clo.bindDouble(4, goalRecord.targetValue);
                clo.bindDouble(5, goalRecord.endValue);
                clo.bindLong(goalRecord.state, 6);
                clo.bindLong(goalRecord.createdAt, 7);
                clo.bindLong(goalRecord.createdAtWithOffset, 8);
                clo.bindLong(goalRecord.createdAtOffset, 9);
                clo.bindLong(goalRecord.startYear, 10);
                clo.bindLong(goalRecord.startMonth, 11);
                clo.bindLong(goalRecord.startDay, 12);
                clo.bindLong(goalRecord.endYear, 13);
                clo.bindLong(goalRecord.endMonth, 14);
                clo.bindLong(goalRecord.endDay, 15);
                String str2 = goalRecord.configuration;
                if (str2 == null) {
                    clo.bindNull(16);
                    break;
                } else {
                    clo.bindText(16, str2);
                    break;
                }
            default:
                LegacyWeightEntryRecord legacyWeightEntryRecord = (LegacyWeightEntryRecord) value;
                clo.bindLong(legacyWeightEntryRecord.id, 1);
                clo.bindLong(legacyWeightEntryRecord.createdAt, 2);
                clo.bindLong(legacyWeightEntryRecord.createdAtWithOffset, 3);
                clo.bindLong(legacyWeightEntryRecord.createdAtOffset, 4);
                clo.bindLong(legacyWeightEntryRecord.year, 5);
                clo.bindLong(legacyWeightEntryRecord.month, 6);
                clo.bindLong(legacyWeightEntryRecord.day, 7);
                clo.bindDouble(8, legacyWeightEntryRecord.volume);
                break;
        }
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // nullif(?, 0) inserts an id of 0 as NULL, so new records can carry id 0.
                return "INSERT OR ABORT INTO `goals` (`id_goal`,`objective`,`start_value`,`target_value`,`end_value`,`state`,`created_at`,`created_at_with_offset`,`created_at_offset`,`start_year`,`start_month`,`start_day`,`end_year`,`end_month`,`end_day`,`configuration`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `water_entries` (`id`,`created_at`,`created_at_with_offset`,`created_at_offset`,`year`,`month`,`day`,`volume`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
        }
    }
}
