/*
 * Runnable that passes the captured event to the owner's k, then passes it with the timestamp and
 * flag to the owner's w, in that order.
 */
package app.measurement;

public final class SessionEventTask implements Runnable {

    public final v3_2 event;
    public final long timestamp;
    public final j5_2 owner;
    public final boolean flag;

    public SessionEventTask(j5_2 owner, v3_2 event, long timestamp, boolean flag) {
        this.event = event;
        this.timestamp = timestamp;
        this.flag = flag;
        this.owner = owner;
    }

    public final void run() {
        j5_2 owner;
        v3_2 event;
        owner = this.owner;
        event = this.event;
        owner.k(event);
        owner.w(event, timestamp, flag);
    }
}
