/*
 * Run as a Transform on a SQLiteConnection, it reads every goal_success_weeks row in one pass into
 * a list of DatedRecord, with no related rows loaded. The statement is closed in a finally block,
 * and any failure is rethrown as it is.
 */
package app.data.store;

import java.util.ArrayList;

import app.ui.binding.UtilsHelper;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import functions.Transform;

public final class GoalSuccessWeekQuery implements Transform {
    @Override // functions.Transform
    public final Object apply(Object obj) {
        SQLiteConnection connection = (SQLiteConnection) obj;
        try {
            SQLiteStatement query = connection.prepare("SELECT * FROM goal_success_weeks");
            try {
                int yearIndex = UtilsHelper.getColumnIndexOrThrow(query, "year");
                int weekIndex = UtilsHelper.getColumnIndexOrThrow(query, "week");
                int goalIdIndex = UtilsHelper.getColumnIndexOrThrow(query, "goalId");
                int achievedYearIndex = UtilsHelper.getColumnIndexOrThrow(query, "achieved_year");
                int achievedMonthIndex = UtilsHelper.getColumnIndexOrThrow(query, "achieved_month");
                int achievedDayIndex = UtilsHelper.getColumnIndexOrThrow(query, "achieved_day");
                ArrayList arrayList = new ArrayList();
                while (query.step()) {
                    DatedRecord datedRecord = new DatedRecord();
                    // Columns map back to fields in the order the insert adapter writes them. year
                    // goes to entityId and week to kindId, each narrowed from long to int.
                    datedRecord.entityId = (int) query.getLong(yearIndex);
                    datedRecord.kindId = (int) query.getLong(weekIndex);
                    // goalId is the only column whose NULL stays null. NULLs in the other columns
                    // read as 0.
                    if (query.isNull(goalIdIndex)) {
                        datedRecord.text = null;
                    } else {
                        datedRecord.text = query.getText(goalIdIndex);
                    }
                    // The achieved_ date parts fill year, month and day.
                    datedRecord.year = (int) query.getLong(achievedYearIndex);
                    datedRecord.month = (int) query.getLong(achievedMonthIndex);
                    datedRecord.day = (int) query.getLong(achievedDayIndex);
                    arrayList.add(datedRecord);
                }
                // The list is empty when the table has no rows. No ORDER BY is given, so row order
                // is whatever SQLite returns.
                return arrayList;
            } finally {
                query.close();
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns, so this throw only closes the branch.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
