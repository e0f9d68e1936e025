package app.data.store;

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
        e1.n_2 viewsByDrinkId = (e1.n_2) obj;
        // Fills the passed map in place, using the connection held since construction.
        repository.loadNumberScales(connection, viewsByDrinkId);
        return Unit.INSTANCE;
    }
}
