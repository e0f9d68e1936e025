package app.data.store;

public final class EntryUpdateAdapter extends a3.e_2 {
    public EntryUpdateAdapter(int i) {
        super(i);
    }

    @Override
    public final String r() {
        return "UPDATE OR ABORT `entries` SET `id` = ?,`date_time` = ?,`date_time_offset` = ?,`created_at` = ?,`created_at_with_offset` = ?,`created_at_offset` = ?,`year` = ?,`month` = ?,`day` = ?,`hour` = ?,`minute` = ?,`second` = ?,`is_daily_summary` = ?,`is_draft` = ?,`source` = ?,`portions` = ?,`is_favorite` = ? WHERE `id` = ?";
    }

    @Override
    public final void j(p7.c_2 closableResource, Object obj) {
        EntryEntity entry = (EntryEntity) obj;
        // The id is read once and used for both the SET and WHERE positions, so it never changes
        // the key.
        long id = entry.id;
        closableResource.g(id, 1);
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
        closableResource.g(id, 18);
    }
}
