package app.data.store;

import insertion.OfferDisplay;
import sqlite.ClosableResource;

public final class FastInsertAdapter
extends OfferDisplay {
    @Override
    public final void bind(ClosableResource statement, Object object) {
        FastEntity fastEntity = (FastEntity)object;
        statement.bind(fastEntity.id, 1);
        statement.bind(fastEntity.goalHours, 2);
        statement.bind(fastEntity.createdAt, 3);
        statement.bind(fastEntity.createdAtWithOffset, 4);
        statement.bind(fastEntity.createdAtOffset, 5);
        statement.bind(fastEntity.startYear, 6);
        statement.bind(fastEntity.startMonth, 7);
        statement.bind(fastEntity.startDay, 8);
        statement.bind(fastEntity.startHour, 9);
        statement.bind(fastEntity.startMinute, 10);
        statement.bind(fastEntity.startSecond, 11);
        statement.bind(fastEntity.endYear, 12);
        statement.bind(fastEntity.endMonth, 13);
        statement.bind(fastEntity.endDay, 14);
        statement.bind(fastEntity.endHour, 15);
        statement.bind(fastEntity.endMinute, 16);
        statement.bind(fastEntity.endSecond, 17);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL rather than inserting 0. OR ABORT stops the
        // statement on a constraint conflict.
        return "INSERT OR ABORT INTO `fasts` (`id`,`goal`,`created_at`,`created_at_with_offset`,`created_at_offset`,`start_year`,`start_month`,`start_day`,`start_hour`,`start_minute`,`start_second`,`end_year`,`end_month`,`end_day`,`end_hour`,`end_minute`,`end_second`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
