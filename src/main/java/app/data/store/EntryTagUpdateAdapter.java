package app.data.store;

import adapters.HttpResponse;
import database.ClosableResource;

public final class EntryTagUpdateAdapter extends HttpResponse {
    @Override
    public final void bind(ClosableResource closableResource, Object obj) {
        // createdAt, updatedAt and count fill id_entry, id_tag and quantity.
        TimedCount timedCount = (TimedCount) obj;
        closableResource.bindLong(timedCount.createdAt, 1);
        closableResource.bindLong(timedCount.updatedAt, 2);
        closableResource.bindLong(timedCount.count, 3);
        // Slots 4 and 5 bind the same two values again, so the WHERE clause matches the row by its
        // current key.
        closableResource.bindLong(timedCount.createdAt, 4);
        closableResource.bindLong(timedCount.updatedAt, 5);
    }

    @Override
    public final String createQuery() {
        return "UPDATE OR ABORT `entries_to_tags` SET `id_entry` = ?,`id_tag` = ?,`quantity` = ? WHERE `id_entry` = ? AND `id_tag` = ?";
    }

    public EntryTagUpdateAdapter(int i) {
        super(i);
    }
}
