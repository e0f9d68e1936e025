package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class GoalSuccessWeekUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    public GoalSuccessWeekUpdateAdapter(int i) {
        super(i);
    }

    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        DatedRecord datedRecord = (DatedRecord) obj;
        closableResource.bindLong(1, datedRecord.year);
        closableResource.g(datedRecord.week, 2);
        String str = datedRecord.goalId;
        if (str == null) {
            closableResource.bindNull(3);
        } else {
            closableResource.bindText(3, str);
        }
        closableResource.g(datedRecord.achievedYear, 4);
        closableResource.g(datedRecord.achievedMonth, 5);
        closableResource.g(datedRecord.achievedDay, 6);
        closableResource.bindLong(7, datedRecord.year);
        closableResource.g(datedRecord.week, 8);
        // A null goalId binds NULL here. `goalId` = NULL is never true in SQL, so such a record
        // updates no row.
        String str2 = datedRecord.goalId;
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
