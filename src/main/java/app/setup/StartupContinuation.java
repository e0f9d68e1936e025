/*
 * Runs AppStarter.start on the held Application as a two-argument coroutine lambda, so it can be
 * launched as a suspend block.
 */
package app.setup;

import android.app.Application;

import app.collections.AppStarter;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class StartupContinuation extends SuspendLambda implements Function2 {
    public final Application application;

    public StartupContinuation(Application application, Continuation completion) {
        super(2, completion);
        this.application = application;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Builds a fresh instance bound to the given continuation and runs its body at once;
        // create ignores the first argument.
        return ((StartupContinuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartupContinuation(this.application, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure delivered as the resume result is rethrown here, before the application is
        // started.
        ResultKt.throwOnFailure(result);
        return AppStarter.start(this.application);
    }
}
