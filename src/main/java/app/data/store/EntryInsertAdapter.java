package app.data.store;

import androidx.sqlite.SQLiteStatement;

public final class EntryInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override
    public final String createQuery() {
        // nullif binds an id of 0 as NULL, which leaves the key to the table. OR ABORT stops this
        // statement on a constraint violation.
        return "INSERT OR ABORT INTO `entries` (`id`,`date_time`,`date_time_offset`,`created_at`,`created_at_with_offset`,`created_at_offset`,`year`,`month`,`day`,`hour`,`minute`,`second`,`is_daily_summary`,`is_draft`,`source`,`portions`,`is_favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        // Bind positions 1 to 17 follow the column list in d(). Booleans are stored as 1 or 0, and
        // a null source becomes SQL NULL.
        EntryEntity entry = (EntryEntity) obj;
        closableResource.g(entry.id, 1);
        closableResource.g(entry.dateTime, 2);
        closableResource.g(entry.dateTimeOffset, 3);
        closableResource.g(entry.createdAt, 4);
        closableResource.g(entry.createdAtWithOffset, 5);
        closableResource.g(entry.createdAtOffset, 6);
        closableResource.g(entry.year, 7);
        closableResource.g(entry.month, 8);
        closableResource.g(entry.day, 9);
        closableResource.g(entry.hour, 10);
        closableResource.g(entry.minute, 11);
        closableResource.g(entry.second, 12);
        closableResource.bindLong(13, (long) (entry.isDailySummary ? 1 : 0));
        closableResource.bindLong(14, (long) (entry.isDraft ? 1 : 0));
        String str = entry.source;
        if (str == null) {
            closableResource.bindNull(15);
        } else {
            closableResource.bindText(15, str);
        }
        closableResource.e(16, entry.portions);
        closableResource.bindLong(17, (long) (entry.isFavorite ? 1 : 0));
    }
}
