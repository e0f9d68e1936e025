package app.data.store;

import functions.Transform;

/**
 * Reads the date-time of one entry: by default the latest, or the one another SELECT of the two
 * date-time columns gives first. Null when there is none.
 */
public final class LatestEntryQuery implements Transform {
    public final String sql;

    public LatestEntryQuery() {
        this("SELECT date_time, date_time_offset FROM entries WHERE is_draft = 0 ORDER BY year DESC, month DESC, day DESC, hour DESC, minute DESC, second DESC, id DESC LIMIT 1");
    }

    public LatestEntryQuery(String sql) {
        this.sql = sql;
    }

    @Override // Transform
    public final Object apply(Object obj) {
        try {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) obj)
                    .prepare(this.sql);
            DateTimeRecord record;
            try {
                if (statement.step()) {
                    record = new DateTimeRecord();
                    record.epochMillis = statement.getLong(0);
                    // date_time_offset is narrowed from long to int here.
                    record.offsetMillis = (int) statement.getLong(1);
                } else {
                    record = null;
                }
            } finally {
                statement.close();
            }
            return record;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
