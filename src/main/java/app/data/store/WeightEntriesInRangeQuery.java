/*
 * Lists the weight_entries whose year, month and day fall between a start date and an end date, as
 * WeightEntryRecord objects. The six date parts are fixed at construction. invoke binds them into
 * one statement on the given connection, reads every row and closes the statement in finally.
 */
package app.data.store;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class WeightEntriesInRangeQuery implements Function1 {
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
    public final Object invoke(Object connection) {
        int startYear = this.startYear;
        int startMonth = this.startMonth;
        int startDay = this.startDay;
        int endYear = this.endYear;
        int endMonth = this.endMonth;
        int endDay = this.endDay;
        // Entries between the start and end date (both inclusive), newest first.
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT * FROM weight_entries WHERE (((year>?) OR (year =? AND month >?) OR (year =? AND month =? AND day >=?))AND ((year<?) OR (year =? AND month <?) OR (year =? AND month =? AND day <=?))) ORDER BY year DESC, month DESC, day DESC");
        try {
            // Parameters 1 to 6 are the start bound and 7 to 12 the end bound, in the order their
            // placeholders appear; each side binds its year three times and its month twice.
            statement.bindLong(1, (long) startYear);
            statement.bindLong(2, (long) startYear);
            statement.bindLong(3, (long) startMonth);
            statement.bindLong(4, (long) startYear);
            statement.bindLong(5, (long) startMonth);
            statement.bindLong(6, (long) startDay);
            statement.bindLong(7, (long) endYear);
            statement.bindLong(8, (long) endYear);
            statement.bindLong(9, (long) endMonth);
            statement.bindLong(10, (long) endYear);
            statement.bindLong(11, (long) endMonth);
            statement.bindLong(12, (long) endDay);
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at");
            int createdAtWithOffsetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at_with_offset");
            int createdAtOffsetColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "created_at_offset");
            int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
            int monthColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "month");
            int dayColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "day");
            int weightColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "weight");
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                WeightEntryRecord weightEntryRecord = new WeightEntryRecord();
                weightEntryRecord.id = statement.getLong(idColumn);
                weightEntryRecord.createdAt = statement.getLong(createdAtColumn);
                weightEntryRecord.createdAtWithOffset = statement.getLong(createdAtWithOffsetColumn);
                weightEntryRecord.createdAtOffset = statement.getLong(createdAtOffsetColumn);
                weightEntryRecord.year = (int) statement.getLong(yearColumn);
                weightEntryRecord.month = (int) statement.getLong(monthColumn);
                weightEntryRecord.day = (int) statement.getLong(dayColumn);
                // weight is read as a double and narrowed to float.
                weightEntryRecord.weight = (float) statement.getDouble(weightColumn);
                arrayList.add(weightEntryRecord);
            }
            // When no rows fall in range, the result is an empty list.
            return arrayList;
        } finally {
            statement.close();
        }
    }
}
