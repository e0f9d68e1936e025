package app.callbacks2;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceNameCallback implements p4.b_2.c_2 {
    public final AtomicReference completerRef;
    public final String tag;

    public SurfaceNameCallback(AtomicReference atomicReference, String str) {
        this.completerRef = atomicReference;
        this.tag = str;
    }

    @Override // p4.b_2.c_2
    public final Object n(p4.b_2.a_2 completer) {
        // The completer is kept in completerRef; for tag "x" this returns "x-Surface".
        this.completerRef.set(completer);
        return this.tag + "-Surface";
    }
}
