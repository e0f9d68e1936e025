package app.measurement;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class ScheduledUploadTask2 implements Runnable {

    public final eb.b_2 request;
    public final a7_2 owner;

    public ScheduledUploadTask2(a7_2 owner, eb.b_2 request) {
        this.request = request;
        this.owner = owner;
    }

    public final void run() {
        g7_2 connection = this.owner.c;
        connection.I = null;
        // on result code 7777, schedule a delayed follow-up instead
        if (this.request.G == 7777) {
            // The single-thread scheduler is created lazily and stored on the connection, so later
            // tasks reuse it.
            if (connection.L == null) {
                connection.L = Executors.newScheduledThreadPool(1);
            }
            // The delay in milliseconds comes from n0_2.Z.
            connection.L.schedule(new x6_2(this), ((Long)n0_2.Z.a(null)).longValue(), TimeUnit.MILLISECONDS);
            return;
        }
        connection.v();
    }
}
