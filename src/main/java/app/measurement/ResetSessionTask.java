/*
 * Runnable that hands the captured event and timestamp to the owner's k with false, clears the
 * owner's J, then prepares the core's connection and submits a new k6_2 to it.
 */
package app.measurement;

import java.util.Objects;

public final class ResetSessionTask implements Runnable {

    public final t5_2 event;
    public final long timestamp;
    public final a6_2 owner;

    public ResetSessionTask(a6_2 owner, t5_2 event, long timestamp) {
        this.event = event;
        this.timestamp = timestamp;
        Objects.requireNonNull(owner);
        this.owner = owner;
    }

    public final void run() {
        a6_2 holder = owner;
        holder.k(event, false, timestamp);
        holder.J = null;
        g7_2 connection = holder.q.o();
        connection.g();
        connection.h();
        connection.u(new k6_2(connection, null));
    }
}
