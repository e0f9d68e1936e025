package app.data.store;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

public final class EntryDeleteAdapter extends EntityDeleteOrUpdateAdapter {
    public EntryDeleteAdapter(int i) {
        super(i);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `entries` WHERE `id` = ?";
    }

    @Override
    public final void bind(SQLiteStatement closableResource, Object obj) {
        closableResource.g(((EntryEntity) obj).id, 1);
    }
}
