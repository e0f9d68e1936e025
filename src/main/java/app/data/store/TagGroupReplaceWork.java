package app.data.store;

import java.util.ArrayList;

import androidx.sqlite.SQLiteConnection;
import functions.Transform;

/**
 * Runs as a Transform on a SQLiteConnection, passing the captured list to the owner's
 * tagGroupCache.insertAll.
 */
public final class TagGroupReplaceWork implements Transform {
    public final ArrayList entries;
    public final TagDao owner;

    public TagGroupReplaceWork(TagDao tagDao, ArrayList arrayList) {
        this.owner = tagDao;
        this.entries = arrayList;
    }

    @Override // functions.Transform
    public final Object apply(Object obj) {
        this.owner.tagGroupCache.handleMultiple((SQLiteConnection) obj, this.entries);
        // Always returns null.
        return null;
    }
}
