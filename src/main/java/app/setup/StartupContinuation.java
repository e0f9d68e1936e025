package app.setup;

import android.app.Application;

import app.collections.AppStarter;
import fi.p_2;
import rh.k_2;
import rh.x_2;
import vh.d_2;
import xh.i_2;

/**
 * Suspendable step that starts the app through AppStarter with the stored Application.
 */
public final class StartupContinuation extends i_2 implements p_2 {
    public final Application application;

    public StartupContinuation(Application application, d_2 completion) {
        super(2, completion);
        this.application = application;
    }

    @Override
    public final Object k(Object p1, Object p2) {
        return ((StartupContinuation) this.m(p1, (d_2) p2)).o(x_2.a);
    }

    @Override
    public final d_2 m(Object value, d_2 continuation) {
        // The value argument is ignored. Each call returns a new instance bound to the given
        // continuation.
        return new StartupContinuation(this.application, continuation);
    }

    @Override
    public final Object o(Object result) {
        k_2.b(result);
        return AppStarter.start(this.application);
    }
}
