/*
 * One small handler object serves four callback interfaces, keeping the receiver and the payload
 * in two untyped fields that each method casts to its own types. load() restores an exported
 * backup: it replaces every stored table inside a single Room transaction and then compacts the
 * file with VACUUM. It returns null on success and the caught exception otherwise. refresh()
 * archives a form entity, fetch() requests entries by tag, and the dialog onClick() removes an
 * added store item. The caller must pick the types that match the method it will invoke.
 */
package app.listeners;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.backup.ExportedBackupData;
import app.callback.Loader;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.core2.AppDatabaseAccess;
import app.core2.AppComponent;
import app.goals.GoalSuccessWeek;
import app.query.Fetcher;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.Drink;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.Fast;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.StoreItemWithFlag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.WaterEntry;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.assets.Asset;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.EditFormActivity;
import net.dordaren.view.activities.StoreActivity;

public final class DatabaseTaskHandler implements Refreshable, dialogs.AppDialog.DialogButtonCallback, Fetcher, Loader {

    /**
     * The object that receives the action. Its runtime type depends on which interface method is
     * invoked.
     */
    public final Object source;

    /**
     * The payload for that action, such as the backup data, the entity, the tag string or the
     * store item.
     */
    public final Object argument;

    public DatabaseTaskHandler(Object source, Object argument) {
        this.source = source;
        this.argument = argument;
    }

    @Override
    public Object load() {
        // Errors are returned rather than thrown, so the caller tests the result for null to learn
        // whether the restore worked.
        AppDatabaseAccess appDatabaseAccess = (AppDatabaseAccess) source;
        ExportedBackupData exportedBackupData = (ExportedBackupData) argument;
        RoomDatabase database = appDatabaseAccess.database;
        // Every delete and insert below shares this transaction. A failure at any step skips
        // setTransactionSuccessful, and endTransaction then rolls back, so the stored data is
        // either fully replaced or left untouched.
        database.beginTransaction();
        Exception e = null;
        try {
            // Each entity type is cleared before the backup's rows are written, so the result
            // mirrors the backup instead of merging with existing rows.
            appDatabaseAccess.deleteAllOfType(NumberScale.class);
            appDatabaseAccess.updateEntities(exportedBackupData.numberScales);
            appDatabaseAccess.deleteAllOfType(TextScaleWithValues.class);
            appDatabaseAccess.updateEntities(exportedBackupData.textScales);
            appDatabaseAccess.deleteAllOfType(TextField.class);
            appDatabaseAccess.updateEntities(exportedBackupData.textFields);
            appDatabaseAccess.deleteAllOfType(TagGroupWithTags.class);
            appDatabaseAccess.updateEntities(exportedBackupData.tagGroups);

            appDatabaseAccess.deleteAllOfType(WaterEntry.class);
            appDatabaseAccess.updateEntities(exportedBackupData.entries);
            appDatabaseAccess.deleteAllOfType(WeightEntry.class);
            appDatabaseAccess.updateEntities(exportedBackupData.weightEntries);

            // Goals
            appDatabaseAccess.deleteAllOfType(Goal.class);
            appDatabaseAccess.updateEntities(exportedBackupData.goals);

            appDatabaseAccess.deleteAllOfType(Asset.class); // Old assets are replaced
            appDatabaseAccess.updateEntities(exportedBackupData.assets);

            // Goal successes
            appDatabaseAccess.deleteAllOfType(GoalSuccessWeek.class);
            appDatabaseAccess.updateEntities(exportedBackupData.reminders);

            appDatabaseAccess.deleteAllOfType(Fast.class);
            appDatabaseAccess.updateEntities(exportedBackupData.fasts);

            // Day entries
            appDatabaseAccess.deleteAllOfType(DayEntry.class);
            appDatabaseAccess.updateEntities(exportedBackupData.dayEntries);

            // Drinks
            appDatabaseAccess.deleteAllOfType(DrinkEntry.class);
            // Drink entries are deleted before drinks and written after them, so whenever entries
            // are present their drinks are too.
            appDatabaseAccess.deleteAllOfType(Drink.class);
            appDatabaseAccess.updateEntities(exportedBackupData.drinks);
            appDatabaseAccess.updateEntities(exportedBackupData.drinkEntries);

            // This is reached only when every replace step succeeded, and it marks the transaction
            // for commit.
            database.setTransactionSuccessful();
        } catch (Exception exception) {
            // The exception is kept rather than rethrown so that endTransaction still runs and the
            // caller receives it as the return value.
            e = exception;
        } finally {
            // This always runs, so the transaction is closed on both paths: it commits when marked
            // successful and rolls back otherwise.
            database.endTransaction();
        }
        // Compact the database once the import has been committed
        if (e == null) {
            try {
                SupportSQLiteDatabase writableDatabase = database.getOpenHelper().getWritableDatabase();
                // SQLite refuses VACUUM inside an open transaction, so if one is active the
                // compaction is skipped and null is returned, because the import itself has
                // already committed.
                if (writableDatabase.inTransaction()) {
                    return e;
                }
                writableDatabase.execSQL("VACUUM");
            } catch (Exception exception2) {
                // A failed VACUUM is still reported as the result, even though the restored data
                // was committed before it ran.
                e = exception2;
            }
        }
        return e;
    }

    /**
     * Expects source to be an EditFormActivity and argument the FormEntity it should archive.
     */
    @Override
    public void refresh() {
        ((EditFormActivity) source).archiveEntity((FormEntity) argument);
    }

    /**
     * Expects source to be an AppComponent and argument a tag string. The matching entries are
     * delivered to the given listener.
     */
    @Override
    public void fetch(ResultListener resultListener) {
        ((AppComponent) source).getDefaultRequests().getEntriesByTag((String) argument, resultListener);
    }

    /**
     * Expects source to be a StoreActivity and argument a StoreItemWithFlag. The dialog passed in
     * is not used.
     */
    @Override
    public void onClick(dialogs.AppDialog dialog) {
        StoreActivity storeActivity = (StoreActivity) source;
        StoreItemWithFlag storeItemWithFlag = (StoreItemWithFlag) argument;
        int i = StoreActivity.DEFAULT_REQUEST_CODE;
        storeActivity.getClass();
        storeActivity.removeAddedStoreItem(storeItemWithFlag.storeItem);
    }
}
