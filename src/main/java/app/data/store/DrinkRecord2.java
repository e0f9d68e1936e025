package app.data.store;

/**
 * Plain holder of an id, a creation time and a name; no logic.
 */
public final class DrinkRecord2 {
    public long id;

    public long createdAt;

    public String name;
}
