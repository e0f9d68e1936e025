/*
 * Updates a goal_success_weeks row keyed by year, week and goalId, taking every value from a
 * DatedRecord. bind comes before createQuery in the source, but its placeholder order still
 * follows the SQL.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class GoalSuccessWeekUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    public GoalSuccessWeekUpdateAdapter(int i) {
        super();
    }

    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        DatedRecord datedRecord = (DatedRecord) obj;
        // entityId, kindId and text fill year, week and goalId. The record's year, month and day
        // then fill the achieved date.
        closableResource.bindLong(1, datedRecord.entityId);
        closableResource.bindLong(2, datedRecord.kindId);
        String str = datedRecord.text;
        if (str == null) {
            closableResource.bindNull(3);
        } else {
            closableResource.bindText(3, str);
        }
        closableResource.bindLong(4, datedRecord.year);
        closableResource.bindLong(5, datedRecord.month);
        closableResource.bindLong(6, datedRecord.day);
        // The key is bound again from the same three fields, so the key columns are rewritten with
        // their own values. A null text makes goalId = NULL, which matches no row.
        closableResource.bindLong(7, datedRecord.entityId);
        closableResource.bindLong(8, datedRecord.kindId);
        String str2 = datedRecord.text;
        if (str2 == null) {
            closableResource.bindNull(9);
        } else {
            closableResource.bindText(9, str2);
        }
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `goal_success_weeks` SET `year` = ?,`week` = ?,`goalId` = ?,`achieved_year` = ?,`achieved_month` = ?,`achieved_day` = ? WHERE `year` = ? AND `week` = ? AND `goalId` = ?";
    }
}
