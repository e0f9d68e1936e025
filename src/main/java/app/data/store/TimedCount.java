package app.data.store;

/**
 * Plain holder pairing two timestamps with a count; no logic.
 */
public final class TimedCount {
    public long createdAt;
    public long updatedAt;

    public int count;
}
