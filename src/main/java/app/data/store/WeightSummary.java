package app.data.store;

/**
 * Plain holder of a time range and one weight value; no logic.
 */
public final class WeightSummary {
    public long startTime;
    public long endTime;
    public float weight;
}
