package app.data.store;

/**
 * One entries_to_number_scales row: the entry, the number scale and the value entered.
 */
public final class WeightSummary {
    public long entryId;
    public long numberScaleId;
    public float value;
}
