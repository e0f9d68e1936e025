/*
 * Runnable with two behaviours chosen by kind. One fills an AtomicReference with a value computed
 * by the owner's measurement core and then notifies under that reference's lock. The other sends a
 * bundle holding the session's package name to a referrer service, logging a null response or any
 * exception.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.s0_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class InstallReferrerRunnable implements Runnable {

    // 0: query the install referrer service, 1: store a value in the reference and notify its waiters
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Sets kind 1; the reference is both the payload and the monitor that run synchronizes on.
     */
    public InstallReferrerRunnable(j5_2 owner, AtomicReference atomicreference) {
        kind = 1;
        payload = atomicreference;
        Objects.requireNonNull(owner);
        target = owner;
    }

    /**
     * Sets kind 0, with the service as payload and the first session as target.
     */
    public InstallReferrerRunnable(z1_2 referrersession, s0_2 referrerService, z1_2 unusedSession) {
        kind = 0;
        payload = referrerService;
        target = referrersession;
    }

    public final void run() {
        // Any kind other than 0 takes the default branch, which is where the AtomicReference
        // constructor's kind 1 lands.
        switch (kind) {
            default: {
                AtomicReference atomicreference;
                // notify must run while holding the reference's monitor, or it throws
                // IllegalMonitorStateException; calling it in finally wakes a waiter even when
                // computing the value throws.
                synchronized (atomicreference = (AtomicReference)payload) {
                    try {
                        o2_2 measurementcore = ((j5_2)target).q;
                        ((AtomicReference) payload).set(measurementcore.I.o(measurementcore.q().m(), n0_2.d0));
                    } finally {
                        ((AtomicReference) payload).notify();
                    }
                }
                break;
            }
            case 0: {
                z1_2 referrersession = (z1_2)target;
                o2_2 measurementcore1 = referrersession.b.a;
                l2_2 executorguard = measurementcore1.L;
                o2_2.l(executorguard);
                executorguard.g();
                Bundle bundle = new Bundle();
                bundle.putString("package_name", referrersession.a);
                s0_2 referrerService = (s0_2)payload;
                j1_2 logger;
                // A failing call is logged with its message instead of propagating out of run.
                try {
                    // A null reply is only logged.
                    if (referrerService.E(bundle) == null) {
                        logger = measurementcore1.K;
                        o2_2.l(logger);
                        logger.K.a("Install Referrer Service returned a null response");
                    }
                } catch (Exception e) {
                    logger = measurementcore1.K;
                    o2_2.l(logger);
                    logger.K.b(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                }
                l2_2 executorguard1 = measurementcore1.L;
                o2_2.l(executorguard1);
                executorguard1.g();
                throw new IllegalStateException("Unexpected call on client side");
            }
        }
    }
}
