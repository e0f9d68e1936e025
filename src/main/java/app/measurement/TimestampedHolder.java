/*
 * Pairs a required non-null reference with a mutable timestamp that starts at zero.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

public final class TimestampedHolder {
    public long timestamp;
    public final mb.b_2 reference;

    public TimestampedHolder(mb.b_2 reference) {
        Preconditions.checkNotNull(reference);
        this.reference = reference;
    }
}
