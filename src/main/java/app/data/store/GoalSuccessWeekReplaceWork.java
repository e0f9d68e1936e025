package app.data.store;

import java.util.ArrayList;

import androidx.sqlite.SQLiteConnection;
import functions.Transform;

/**
 * Runs as a Transform on a SQLiteConnection, inserting the captured entries through the owner's
 * tagCache.
 */
public final class GoalSuccessWeekReplaceWork implements Transform {
    public final ArrayList entries;
    public final TagDao owner;

    public GoalSuccessWeekReplaceWork(TagDao tagDao, ArrayList arrayList) {
        this.owner = tagDao;
        this.entries = arrayList;
    }

    @Override // functions.Transform
    public final Object apply(Object obj) {
        this.owner.tagCache.handleMultiple((SQLiteConnection) obj, this.entries);
        // Always returns null.
        return null;
    }
}
