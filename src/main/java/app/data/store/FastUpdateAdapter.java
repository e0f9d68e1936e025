package app.data.store;

import modification.HttpResponse;
import sqlite.ClosableResource;

public final class FastUpdateAdapter
extends HttpResponse {

    public FastUpdateAdapter(int n) {
        super(n);
    }

    @Override
    public final void bindValues(ClosableResource closableResource, Object object) {
        FastEntity fast = (FastEntity)object;
        closableResource.bind(fast.id, 1);

        closableResource.bind(fast.goalHours, 2);
        closableResource.bind(fast.createdAt, 3);
        closableResource.bind(fast.createdAtWithOffset, 4);
        closableResource.bind(fast.createdAtOffset, 5);
        closableResource.bind(fast.startYear, 6);
        closableResource.bind(fast.startMonth, 7);
        closableResource.bind(fast.startDay, 8);
        closableResource.bind(fast.startHour, 9);
        closableResource.bind(fast.startMinute, 10);
        closableResource.bind(fast.startSecond, 11);
        closableResource.bind(fast.endYear, 12);
        closableResource.bind(fast.endMonth, 13);
        closableResource.bind(fast.endDay, 14);
        closableResource.bind(fast.endHour, 15);
        closableResource.bind(fast.endMinute, 16);
        closableResource.bind(fast.endSecond, 17);


        long id = fast.id;
        closableResource.bind(id, 18);
    }

    @Override
    public final String getUpdateSql() {
        // SET also writes id, so there are 18 parameters in all. OR ABORT stops the statement on a
        // constraint conflict.
        return "UPDATE OR ABORT `fasts` SET `id` = ?,`goal` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`start_year` = ?,`start_month` = ?,`start_day` = ?,`start_hour` = ?,`start_minute` = ?,`start_second` = ?,`end_year` = ?,`end_month` = ?,`end_day` = ?,`end_hour` = ?,`end_minute` = ?,`end_second` = ? WHERE `id` = ?";
    }
}
