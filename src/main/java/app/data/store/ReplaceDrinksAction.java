package app.data.store;

public final class ReplaceDrinksAction implements fi.l_2 {
    public final EntryDaoImpl2 repository;
    public final p7.a_2 database;

    public ReplaceDrinksAction(EntryDaoImpl2 repository, p7.a_2 database) {
        this.repository = repository;
        this.database = database;
    }

    @Override
    public final Object h(Object obj) {
        p7.a_2 connection = this.database;
        e1.n_2 viewsByDrinkId = (e1.n_2) obj;
        // Fills the passed map in place, using the connection held since construction.
        repository.loadNumberScales(connection, viewsByDrinkId);
        return rh.x_2.a;
    }
}
