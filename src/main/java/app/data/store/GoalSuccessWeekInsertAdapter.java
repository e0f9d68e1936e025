/*
 * Writes a DatedRecord as a new goal_success_weeks row through Room's insert adapter.
 */
package app.data.store;

import androidx.sqlite.SQLiteStatement;
import androidx.room.EntityInsertAdapter;

public final class GoalSuccessWeekInsertAdapter extends EntityInsertAdapter {
    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        // The record's fields map to columns by position: entityId to year, kindId to week, text
        // to goalId, and year, month and day to the achieved_ columns.
        DatedRecord datedRecord = (DatedRecord) obj;
        closableResource.bindLong(1, datedRecord.entityId);
        closableResource.bindLong(2, datedRecord.kindId);
        String str = datedRecord.text;
        // A null text is bound as SQL NULL rather than as text.
        if (str == null) {
            closableResource.bindNull(3);
        } else {
            closableResource.bindText(3, str);
        }
        closableResource.bindLong(4, datedRecord.year);
        closableResource.bindLong(5, datedRecord.month);
        closableResource.bindLong(6, datedRecord.day);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a conflicting row aborts the statement instead of replacing the existing
        // one.
        return "INSERT OR ABORT INTO `goal_success_weeks` (`year`,`week`,`goalId`,`achieved_year`,`achieved_month`,`achieved_day`) VALUES (?,?,?,?,?,?)";
    }
}
