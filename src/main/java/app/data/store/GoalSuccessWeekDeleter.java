/*
 * Deletes the goal_success_weeks rows matched on year, week and goalId. bind maps a DatedRecord's
 * entityId, kindId and text onto those three placeholders in that order.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class GoalSuccessWeekDeleter extends EntityDeleteOrUpdateAdapter {
    public GoalSuccessWeekDeleter (int kind) {
        super();
    }

    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        DatedRecord datedRecord = (DatedRecord) obj;
        closableResource.bindLong(1, datedRecord.entityId);
        closableResource.bindLong(2, datedRecord.kindId);
        String str = datedRecord.text;
        // A null text binds SQL NULL in place of the goalId value.
        if (str == null) {
            closableResource.bindNull(3);
        } else {
            closableResource.bindText(3, str);
        }
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `goal_success_weeks` WHERE `year` = ? AND `week` = ? AND `goalId` = ?";
    }
}
