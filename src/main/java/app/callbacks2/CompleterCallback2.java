package app.callbacks2;

import app.tasks.CoroutineUtils;

import java.util.concurrent.CancellationException;

public final class CompleterCallback2 implements l0.c_2 {
    public final String debugTag;
    public final me.i_2 future;
    public final p4.b_2.a_2 completer;

    public CompleterCallback2(me.i_2 future, p4.b_2.a_2 completer, String debugTag) {
        this.future = future;
        this.completer = completer;
        this.debugTag = debugTag;
    }

    @Override
    public final void b(Object result) {
        l0.i_2.e(this.future, this.completer);
    }

    @Override
    public final void l(Throwable error) {
        // Cancellation fails the completer with a RequestCancelledException carrying debugTag and
        // the cause. Any other error completes it with null.
        boolean cancelled = error instanceof CancellationException;
        p4.b_2.a_2 completer = this.completer;
        if (cancelled) {
            CoroutineUtils.checkState(null, completer.d(new DarkModeUtils.RequestCancelledException("" + this.debugTag + " cancelled.", error)));
            return;
        }
        completer.b(null);
    }
}
