package app.data.store;

import java.util.ArrayList;

/**
 * The fields form an inclusive date range. Month and day compare as plain integers, so they must
 * use the same numbering as the stored rows.
 */
public final class WeightEntriesInRangeQuery implements fi.l_2 {
    public final int startYear;
    public final int startMonth;
    public final int startDay;
    public final int endYear;
    public final int endMonth;
    public final int endDay;

    public WeightEntriesInRangeQuery(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.endDay = endDay;
    }

    @Override
    public final Object h(Object connection) {
        int startYear = this.startYear;
        int startMonth = this.startMonth;
        int startDay = this.startDay;
        int endYear = this.endYear;
        int endMonth = this.endMonth;
        int endDay = this.endDay;
        // Entries between the start and end date (both inclusive), newest first.
        p7.c_2 statement = ((p7.a_2) connection).J0("SELECT * FROM weight_entries WHERE (((year>?) OR (year =? AND month >?) OR (year =? AND month =? AND day >=?))AND ((year<?) OR (year =? AND month <?) OR (year =? AND month =? AND day <=?))) ORDER BY year DESC, month DESC, day DESC");
        try {
            // Each bound expands into a year, month, day test. With start (Y, M, D), a row passes
            // if its year exceeds Y, or the year equals Y and the month exceeds M, or both equal
            // and the day is at least D. So startYear is bound three times, startMonth twice and
            // startDay once. Positions 7 to 12 mirror this for the end bound. A start later than
            // the end yields an empty list.
            statement.g((long) startYear, 1);
            statement.g((long) startYear, 2);
            statement.g((long) startMonth, 3);
            statement.g((long) startYear, 4);
            statement.g((long) startMonth, 5);
            statement.g((long) startDay, 6);
            statement.g((long) endYear, 7);
            statement.g((long) endYear, 8);
            statement.g((long) endMonth, 9);
            statement.g((long) endYear, 10);
            statement.g((long) endMonth, 11);
            statement.g((long) endDay, 12);
            int idColumn = ff.q_2.n(statement, "id");
            int createdAtColumn = ff.q_2.n(statement, "created_at");
            int createdAtWithOffsetColumn = ff.q_2.n(statement, "created_at_with_offset");
            int createdAtOffsetColumn = ff.q_2.n(statement, "created_at_offset");
            int yearColumn = ff.q_2.n(statement, "year");
            int monthColumn = ff.q_2.n(statement, "month");
            int dayColumn = ff.q_2.n(statement, "day");
            int weightColumn = ff.q_2.n(statement, "weight");
            ArrayList arrayList = new ArrayList();
            while (statement.B0()) {
                WeightEntryRecord weightEntryRecord = new WeightEntryRecord();
                weightEntryRecord.id = statement.getLong(idColumn);
                weightEntryRecord.createdAt = statement.getLong(createdAtColumn);
                weightEntryRecord.createdAtWithOffset = statement.getLong(createdAtWithOffsetColumn);
                weightEntryRecord.createdAtOffset = statement.getLong(createdAtOffsetColumn);
                weightEntryRecord.year = (int) statement.getLong(yearColumn);
                weightEntryRecord.month = (int) statement.getLong(monthColumn);
                weightEntryRecord.day = (int) statement.getLong(dayColumn);
                // weight is read as double and narrowed to float.
                weightEntryRecord.weight = (float) statement.getDouble(weightColumn);
                arrayList.add(weightEntryRecord);
            }
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
