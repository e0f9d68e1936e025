package app.callbacks2;

public final class CompleterCallback implements l0.c_2 {
    public final p4.b_2.a_2 completer;
    public final p4.b_2.d_2 future;

    public CompleterCallback(p4.b_2.a_2 completer, p4.b_2.d_2 future) {
        this.completer = completer;
        this.future = future;
    }

    @Override // l0.c_2
    public final void l(Throwable th) {
        // Only x1_2.b_2 cancels the future, without interrupting it; other failures and success
        // complete the completer with null.
        if (th instanceof x1_2.b_2) {
            aj.c_2.j(null, this.future.cancel(false));
            return;
        }
        aj.c_2.j(null, this.completer.b(null));
    }

    @Override // l0.c_2
    public final void b(Object obj) {
        Void result = (Void) obj;
        aj.c_2.j(null, this.completer.b(null));
    }
}
