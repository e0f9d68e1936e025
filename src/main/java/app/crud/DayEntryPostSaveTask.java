/*
 * Runnable passed to runInTransaction by DayEntryCrud.update for one chunk of entries. It removes
 * the stored entries by id and then writes them back with their child rows through the owning
 * DayEntryCrud's insertReturningIds.
 */
package app.crud;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.dordaren.data.Database;
import net.dordaren.data.entities.DayEntry;

public final class DayEntryPostSaveTask implements Runnable {

    /**
     * All three values are kept in final fields and are only read in run.
     */
    public DayEntryPostSaveTask(DayEntryCrud dayEntryCrud, List list, Database db) {
        this.owner = dayEntryCrud;
        this.entities = list;
        this.database = db;
    }

    @Override
    public final void run() {
        // A null list gives an empty id list here, but it is still passed on to
        // insertReturningIds.
        ArrayList entryIds = new ArrayList();
        List list = this.entities;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                entryIds.add(Long.valueOf(((DayEntry) it.next()).getId()));
            }
        }
        Database db = this.database;
        // deleteEntries runs before insertReturningIds writes the same entry ids and their
        // child rows again. Swapping the two calls changes the result.
        db.dayEntryDao().deleteEntries(entryIds);
        this.owner.insertReturningIds(db, this.entities);
    }

    public final DayEntryCrud owner;
    public final List entities;
    public final Database database;
}
