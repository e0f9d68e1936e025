/*
 * Runnable that, when run, prepares the owner's service and then passes the captured conditional
 * property to that service's l0 and m0, in that order.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

public final class ConditionalPropertyTask implements Runnable {

    public final c9_2 conditionalProperty;
    public final o3_2 owner;

    public ConditionalPropertyTask(o3_2 owner, c9_2 conditionalproperty) {
        conditionalProperty = conditionalproperty;
        this.owner = owner;
    }

    public final void run() {
        o3_2 host;
        host = owner;
        host.d.B();
        t8_2 service = host.d;
        service.b().g();
        service.k0();
        c9_2 conditionalProperty = this.conditionalProperty;
        // Throws IllegalArgumentException when q is null or empty, so neither l0 nor m0 sees such
        // a property.
        Preconditions.checkNotEmpty(conditionalProperty.q);
        service.l0(conditionalProperty);
        service.m0(conditionalProperty);
    }
}
