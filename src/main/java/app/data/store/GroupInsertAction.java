/*
 * Passes the stored list to the owner's deleteAdapter.handleMultiple on the SQLiteConnection it
 * gets as input, and returns null.
 */
package app.data.store;

import java.util.ArrayList;

import functions.Transform;
import androidx.sqlite.SQLiteConnection;

public final class GroupInsertAction implements Transform {

    /**
     * Its deleteAdapter is read when apply runs, not at construction.
     */
    public final TagGroupDaoImpl owner;
    public final ArrayList list;

    public GroupInsertAction(TagGroupDaoImpl owner, ArrayList list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public final Object apply(Object input) {
        SQLiteConnection connection = (SQLiteConnection)input;

        owner.deleteAdapter.handleMultiple(connection, list);


        return null;
    }

}
