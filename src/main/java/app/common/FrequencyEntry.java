package app.common;

/**
 * One goal frequency option: the plural resource that names it, its period (day or week) and its
 * constraint (at least or at most).
 */
public final class FrequencyEntry<A, B, C> {
    public final A pluralRes;
    public final B period;
    public final C constraint;

    public FrequencyEntry(A pluralRes, B period, C constraint) {
        this.pluralRes = pluralRes;
        this.period = period;
        this.constraint = constraint;
    }
}
