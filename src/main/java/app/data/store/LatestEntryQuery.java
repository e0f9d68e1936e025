package app.data.store;

import functions.Transform;

public final class LatestEntryQuery implements Transform {
    @Override // Transform
    public final Object apply(Object obj) {
        try {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) obj)
                    .prepare("SELECT date_time, date_time_offset FROM entries WHERE is_draft = 0 ORDER BY year DESC, month DESC, day DESC, hour DESC, minute DESC, second DESC, id DESC LIMIT 1");
            DateTimeRecord record;
            try {
                if (statement.step()) {
                    record = new DateTimeRecord();
                    record.dateTime = statement.getLong(0);
                    // date_time_offset is narrowed from long to int here.
                    record.microseconds = (int) statement.getLong(1);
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
