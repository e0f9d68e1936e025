/*
 * Deletes one entry-asset link by id and, if no links to the asset with otherId remain, deletes
 * that asset too, in one transaction. The result is true only when the asset was deleted.
 */
package app.core2;

import app.callback.Loader;
import net.dordaren.data.Database;

public final class DeleteEntryTask implements Loader {
    public final AppDatabaseAccess owner;
    public final long id;
    public final long otherId;

    public DeleteEntryTask(AppDatabaseAccess appDatabaseAccess, long j, long j2) {
        this.owner = appDatabaseAccess;
        this.id = j;
        this.otherId = j2;
    }

    @Override
    public final Object load() {
        long id = this.id;
        long otherId = this.otherId;
        Database database = this.owner.database;
        // Both deletions run inside one transaction.
        database.beginTransaction();
        try {
            database.entryAssetDao().deleteById(id);
            int deleted = 0;
            // The count is taken after the first delete, so the removed link is not counted. For
            // example, if two links referred to otherId, one remains and the asset stays.
            boolean noReferencesLeft = database.entryAssetDao().countByDrinkId(otherId) == 0;
            if (noReferencesLeft) {
                database.assetDao().deleteById(otherId);
                deleted = 1;
            }
            // Without this call, endTransaction rolls back both deletions. An exception skips this
            // line, so nothing is committed.
            database.setTransactionSuccessful();
            return Boolean.valueOf(deleted != 0);
        } finally {
            database.endTransaction();
        }
    }
}
