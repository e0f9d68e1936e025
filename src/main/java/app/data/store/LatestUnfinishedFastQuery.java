package app.data.store;

/**
 * Returns one running fast, or null when no fast has a zero end field.
 */
public final class LatestUnfinishedFastQuery implements fi.l_2 {
    @Override
    public final Object h(Object connection) {
        // The OR means a zero in any one of end_year, end_month or end_day counts. This matches
        // toEntity, which treats the end as absent unless all three are positive. With no ORDER
        // BY, LIMIT 1 takes whichever matching row comes first, so which fast is returned is not
        // fixed when several match.
        FastEntity fastEntity;
        // A zero end date marks a fast that is still running.
        p7.c_2 statement = ((p7.a_2) connection).J0("SELECT * FROM fasts WHERE end_year=0 OR end_month=0 OR end_day=0 LIMIT 1");
        try {
            int idColumn = ff.q_2.n(statement, "id");
            int goalColumn = ff.q_2.n(statement, "goal");
            int createdAtColumn = ff.q_2.n(statement, "created_at");
            int createdAtWithOffsetColumn = ff.q_2.n(statement, "created_at_with_offset");
            int createdAtOffsetColumn = ff.q_2.n(statement, "created_at_offset");
            int startYearColumn = ff.q_2.n(statement, "start_year");
            int startMonthColumn = ff.q_2.n(statement, "start_month");
            int startDayColumn = ff.q_2.n(statement, "start_day");
            int startHourColumn = ff.q_2.n(statement, "start_hour");
            int startMinuteColumn = ff.q_2.n(statement, "start_minute");
            int startSecondColumn = ff.q_2.n(statement, "start_second");
            int endYearColumn = ff.q_2.n(statement, "end_year");
            int endMonthColumn = ff.q_2.n(statement, "end_month");
            int endDayColumn = ff.q_2.n(statement, "end_day");
            int endHourColumn = ff.q_2.n(statement, "end_hour");
            int endMinuteColumn = ff.q_2.n(statement, "end_minute");
            int endSecondColumn = ff.q_2.n(statement, "end_second");
            // No matching row gives null rather than an entity with default fields.
            if (statement.B0()) {
                fastEntity = new FastEntity();
                fastEntity.id = statement.getLong(idColumn);
                fastEntity.goalHours = (int) statement.getLong(goalColumn);
                fastEntity.createdAt = statement.getLong(createdAtColumn);
                fastEntity.createdAtWithOffset = statement.getLong(createdAtWithOffsetColumn);
                fastEntity.createdAtOffset = statement.getLong(createdAtOffsetColumn);
                fastEntity.startYear = (int) statement.getLong(startYearColumn);
                fastEntity.startMonth = (int) statement.getLong(startMonthColumn);
                fastEntity.startDay = (int) statement.getLong(startDayColumn);
                fastEntity.startHour = (int) statement.getLong(startHourColumn);
                fastEntity.startMinute = (int) statement.getLong(startMinuteColumn);
                fastEntity.startSecond = (int) statement.getLong(startSecondColumn);
                fastEntity.endYear = (int) statement.getLong(endYearColumn);
                fastEntity.endMonth = (int) statement.getLong(endMonthColumn);
                fastEntity.endDay = (int) statement.getLong(endDayColumn);
                fastEntity.endHour = (int) statement.getLong(endHourColumn);
                fastEntity.endMinute = (int) statement.getLong(endMinuteColumn);
                fastEntity.endSecond = (int) statement.getLong(endSecondColumn);
            } else {
                fastEntity = null;
            }
            return fastEntity;
        } finally {
            statement.close();
        }
    }
}
