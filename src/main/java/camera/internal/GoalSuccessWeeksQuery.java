package camera.internal;

import androidx.annotation.NonNull;

import app.data.store.DatedRecord;

import app.ui.binding.q_2;

import fi.l_2;

import java.util.ArrayList;

import p7.a_2;
import p7.c_2;

import rh.x_2;

public final class GoalSuccessWeeksQuery implements l_2 {

    public final int kind;
    public final Object input;

    public GoalSuccessWeeksQuery(int kind, Object input) {
        this.kind = kind;
        this.input = input;
    }

    @Override
    public final Object h(Object dbObject) {
        // Kind 0 hands the object to the session. Any other kind reads goal success weeks for the
        // goalId held in input.
        switch (kind) {
            case 0: {
                CameraSession session = (CameraSession) input;
                // getClass throws a NullPointerException when listener is null, so accept never
                // runs without one.
                session.listener.getClass();
                session.accept(dbObject);
                return x_2.a;
            }
            default: {
                String goalId = (String) input;
                final String query = "SELECT * FROM goal_success_weeks WHERE goalId =?";
                @NonNull c_2 resource2 = ((a_2) dbObject).J0(query);
                try {
                    // Parameter 1 is the single placeholder; a null goalId takes its own bind
                    // call.
                    if (goalId == null) {
                        resource2.j(1);
                    } else {
                        resource2.L(1, goalId);
                    }
                    // Column indexes are looked up by name once, before the row loop.
                    final int yearIndex = q_2.n(resource2, "year");
                    final int weekIndex = q_2.n(resource2, "week");
                    final int goalIdIndex = q_2.n(resource2, "goalId");
                    final int yearIndex2 = q_2.n(resource2, "achieved_year");
                    final int monthIndex =
                            q_2.n(resource2, "achieved_month");
                    final int daysIndex = q_2.n(resource2, "achieved_day");
                    ArrayList result = new ArrayList();
                    while (resource2.B0()) {
                        final DatedRecord item = new DatedRecord();
                        // Year and week go into entityId and kindId, and the achieved date into
                        // year, month and day.
                        item.entityId = (int) resource2.getLong(yearIndex);
                        item.kindId = (int) resource2.getLong(weekIndex);
                        // A null goalId column leaves text null instead of reading it.
                        if (resource2.isNull(goalIdIndex)) {
                            item.text = null;
                        } else {
                            item.text = resource2.f0(goalIdIndex);
                        }
                        item.year = (int) resource2.getLong(yearIndex2);
                        item.month = (int) resource2.getLong(monthIndex);
                        item.day = (int) resource2.getLong(daysIndex);
                        result.add(item);
                    }
                    return result;
                } finally {
                    // The cursor is closed on every path, including when reading a row throws.
                    resource2.close();
                }
            }
        }
    }

}
