/*
 * Selects the goal_success_weeks rows for one goal id and maps each row to a DatedRecord. The goal
 * id comes from the input field and the connection from invoke's argument. The kind value has no
 * effect, since only the default branch exists. The statement is closed in a finally block whether
 * reading succeeds or throws. The result is a new list, which is empty when no row matches.
 */
package camera.internal;

import androidx.annotation.NonNull;

import androidx.room.util.SQLiteStatementUtil;
import app.data.store.DatedRecord;


import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

public final class GoalSuccessWeeksQuery implements Function1 {

    public final int kind;
    public final Object input;

    public GoalSuccessWeeksQuery(int kind, Object input) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object invoke(Object dbObject) {
        // Reads the goal success weeks for the goalId held in input.
        switch (kind) {
            default: {
                String goalId = (String) input;
                final String query = "SELECT * FROM goal_success_weeks WHERE goalId =?";
                // The argument must be a SQLiteConnection, or the cast throws before any statement
                // exists.
                @NonNull SQLiteStatement resource2 = ((SQLiteConnection) dbObject).prepare(query);
                try {
                    // A null id is bound as NULL. Because "= NULL" is never true in SQL, no rows
                    // come back.
                    if (goalId == null) {
                        resource2.bindNull(1);
                    } else {
                        resource2.bindText(1, goalId);
                    }
                    // Column indexes are resolved by name once, before stepping, and a missing
                    // column throws.
                    final int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(resource2, "year");
                    final int weekIndex = SQLiteStatementUtil.getColumnIndexOrThrow(resource2, "week");
                    final int goalIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(resource2, "goalId");
                    final int yearIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(resource2, "achieved_year");
                    final int monthIndex =
                            SQLiteStatementUtil.getColumnIndexOrThrow(resource2, "achieved_month");
                    final int daysIndex = SQLiteStatementUtil.getColumnIndexOrThrow(resource2, "achieved_day");
                    ArrayList result = new ArrayList();
                    while (resource2.step()) {
                        final DatedRecord item = new DatedRecord();
                        // The year and week columns go into entityId and kindId, and the
                        // achieved_* columns go into year, month and day. The long-to-int casts
                        // drop any high bits.
                        item.entityId = (int) resource2.getLong(yearIndex);
                        item.kindId = (int) resource2.getLong(weekIndex);
                        // A NULL goalId gives a null text rather than being read as text.
                        if (resource2.isNull(goalIdIndex)) {
                            item.text = null;
                        } else {
                            item.text = resource2.getText(goalIdIndex);
                        }
                        item.year = (int) resource2.getLong(yearIndex2);
                        item.month = (int) resource2.getLong(monthIndex);
                        item.day = (int) resource2.getLong(daysIndex);
                        result.add(item);
                    }
                    return result;
                } finally {
                    resource2.close();
                }
            }
        }
    }

}
