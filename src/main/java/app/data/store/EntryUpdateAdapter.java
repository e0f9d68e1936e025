/*
 * Rewrites every column of an entries row from a DayEntryRecord and finds the row by that record's
 * id. bind fills the SET placeholders in the order of createQuery, then the WHERE id.
 */
package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class EntryUpdateAdapter extends EntityDeleteOrUpdateAdapter {
    public EntryUpdateAdapter(int i) {
        super();
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint violation cancels the statement. An id with no matching row
        // updates nothing.
        return "UPDATE OR ABORT `entries` SET `id` = ?,`date_time` = ?,`date_time_offset` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`year` = ?,`month` = ?,`day` = ?,`hour` = ?,`minute` = ?,`second` = ?,`is_daily_summary` = ?,`is_draft` = ?,`source` = ?,`portions` = ?,`is_favorite` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        DayEntryRecord entry = (DayEntryRecord) obj;
        // The id is read once and bound twice, as the SET value and as the WHERE key, so the row
        // keeps its id.
        long id = entry.id;
        closableResource.bindLong(1, id);
        closableResource.bindLong(2, entry.timestamp);
        closableResource.bindLong(3, entry.timezoneOffset);
        closableResource.bindLong(4, entry.createdAt);
        closableResource.bindLong(5, entry.createdAtLocal);
        closableResource.bindLong(6, entry.createdAtOffset);
        closableResource.bindLong(7, entry.year);
        closableResource.bindLong(8, entry.month);
        closableResource.bindLong(9, entry.day);
        closableResource.bindLong(10, entry.hour);
        closableResource.bindLong(11, entry.minute);
        closableResource.bindLong(12, entry.second);
        // The flags are stored as 1 or 0, the same encoding that EntryInsertAdapter uses.
        closableResource.bindLong(13, (long) (entry.dailySummary ? 1 : 0));
        closableResource.bindLong(14, (long) (entry.draft ? 1 : 0));
        String str = entry.source;
        if (str == null) {
            closableResource.bindNull(15);
        } else {
            closableResource.bindText(15, str);
        }
        closableResource.bindDouble(16, entry.portions);
        closableResource.bindLong(17, (long) (entry.favorite ? 1 : 0));
        // Parameter 18 is the WHERE key. An unbound parameter is NULL in SQLite, so without this
        // line no row would match.
        closableResource.bindLong(18, id);
    }
}
