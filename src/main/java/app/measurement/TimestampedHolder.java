package app.measurement;

public final class TimestampedHolder {
    /**
     * Starts at 0 until a caller sets it.
     */
    public long timestamp;
    public final mb.b_2 reference;

    public TimestampedHolder(mb.b_2 reference) {
        hb.o_2.g(reference);
        this.reference = reference;
    }
}
