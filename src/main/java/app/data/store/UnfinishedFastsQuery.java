package app.data.store;

import java.util.ArrayList;

/**
 * Loads every fast whose end date equals the given year, month and day. End hour, minute and
 * second are not compared. Passing 0, 0, 0 matches fasts stored with a zero end date.
 */
public final class UnfinishedFastsQuery implements fi.l_2 {
    public final int endYear;
    public final int endMonth;
    public final int endDay;

    public UnfinishedFastsQuery(int endYear, int endMonth, int endDay) {
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    /**
     * Returns an ArrayList of FastEntity, empty when nothing matches. With no ORDER BY, the row
     * order is whatever the database yields.
     */
    @Override
    public final Object h(Object connection) {
        int year = this.endYear;
        int month = this.endMonth;
        int day = this.endDay;
        p7.c_2 statement = ((p7.a_2) connection).J0("SELECT * FROM fasts WHERE end_year=? AND end_month =? AND end_day =?");
        try {
            // Positions 1 to 3 are end_year, end_month and end_day, in that order.
            statement.g((long) year, 1);
            statement.g((long) month, 2);
            statement.g((long) day, 3);
            // Column indexes are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter.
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
            ArrayList arrayList = new ArrayList();
            while (statement.B0()) {
                FastEntity fastEntity = new FastEntity();
                fastEntity.id = statement.getLong(idColumn);
                // Integer columns are read as long and narrowed to int, which keeps only the low
                // 32 bits of larger values.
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
                arrayList.add(fastEntity);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
