package app.listeners;

/**
 * Compose's animation frame step (advancing a running animation to the next frame time), which the
 * release build had merged into FormCompletionCallback. The served Compose runtime holds its own;
 * it reads animation internals known only by their release names and nothing in the app creates
 * it, so this file stays out of the build.
 */
final class FormCompletionCallbackLibraryKinds implements d2.d4_2 {
    public final Object state;
    public final Object runnable;

    FormCompletionCallbackLibraryKinds(Object obj, Object obj2) {
        this.state = obj;
        this.runnable = obj2;
    }

    @Override
    public boolean b() {
        q1.z1_2.a_2 frameState = (q1.z1_2.a_2) this.state;
        q1.c_2 frameTime = (q1.c_2) this.runnable;
        if (!frameState.q) {
            frameState.j();
            long time = frameTime.a = q1.c_2.a(frameState.o, frameTime.a);
            frameState.q = !frameState.i(frameState.n, time + frameTime.b);
        }
        return frameState.q;
    }
}
