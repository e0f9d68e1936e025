/*
 * Runnable that prepares the dynamite service's connection, builds a request from it with
 * w(false), and submits an s6_2 carrying the name, origin, request and callback to that
 * connection.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.g1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class UserPropertyTask implements Runnable {

    public final g1_2 callback;
    public final String name;
    public final String origin;
    public final AppMeasurementDynamiteService service;

    public UserPropertyTask(AppMeasurementDynamiteService appmeasurementdynamiteservice, g1_2 callback, String name, String origin) {
        this.callback = callback;
        this.name = name;
        this.origin = origin;
        service = appmeasurementdynamiteservice;
    }

    public final void run() {
        g7_2 connection = service.d.o();
        connection.g();
        connection.h();
        // The request is built after g and h have run on the connection, and before the task is
        // submitted.
        c9_2 request = connection.w(false);
        connection.u(new s6_2(connection, name, origin, request, callback));
    }
}
