package app.data.store;

public final class EntryInsertAdapter extends a6.i_2 {
    @Override
    public final String d() {
        // nullif binds an id of 0 as NULL, which leaves the key to the table. OR ABORT stops this
        // statement on a constraint violation.
        return "INSERT OR ABORT INTO `entries` (`id`,`date_time`,`date_time_offset`,`created_at`,`created_at_with_offset`,`created_at_offset`,`year`,`month`,`day`,`hour`,`minute`,`second`,`is_daily_summary`,`is_draft`,`source`,`portions`,`is_favorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void b(p7.c_2 closableResource, Object obj) {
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
        closableResource.g((long) (entry.isDailySummary ? 1 : 0), 13);
        closableResource.g((long) (entry.isDraft ? 1 : 0), 14);
        String str = entry.source;
        if (str == null) {
            closableResource.j(15);
        } else {
            closableResource.L(15, str);
        }
        closableResource.e(16, entry.portions);
        closableResource.g((long) (entry.isFavorite ? 1 : 0), 17);
    }
}
