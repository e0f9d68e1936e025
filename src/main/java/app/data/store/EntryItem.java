package app.data.store;

/**
 * One ingredients row: an ingredient of an entry with its weight, macronutrients, calories and
 * health score.
 */
public final class EntryItem {
    public long id;
    public long entryId;
    public String name;
    public float weight;
    public int carbs;
    public int fats;
    public int proteins;
    public int calories;
    public int healthScore;

    public EntryItem() {}

    /**
     * The int argument is ignored, so all fields keep their defaults.
     */
    public EntryItem(int i) {}
}
