/*
 * Callback that takes a LongSparseArray and passes it, together with the connection captured at
 * construction, to the repository's loadNumberScales, then returns Unit.
 */
package app.data.store;

import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplaceDrinksAction implements Function1 {
    public final EntryDaoImpl2 repository;
    public final SQLiteConnection database;

    public ReplaceDrinksAction(EntryDaoImpl2 repository, SQLiteConnection database) {
        this.repository = repository;
        this.database = database;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteConnection connection = this.database;
        // The argument is cast without a check, so an argument of any other type throws
        // ClassCastException.
        LongSparseArray viewsByDrinkId = (LongSparseArray) obj;
        repository.loadNumberScales(connection, viewsByDrinkId);
        return Unit.INSTANCE;
    }
}
