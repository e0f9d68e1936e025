package app.data.store;

public final class EntryItem {
    public long id;
    public long entryId;
    public String name;
    public float amount;
    public int kind;
    public int position;
    public int orderIndex;
    public int flags;
    public int state;

    public EntryItem() {}

    /**
     * The int argument is ignored, so all fields keep their defaults.
     */
    public EntryItem(int i) {}
}
