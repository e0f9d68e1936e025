package app.callbacks2;

import android.view.Surface;

import app.ui.binding.ResultDeliveryTask;

import h0.l0_2;

public final class CaptureCompletionTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public CaptureCompletionTask(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.kind) {
                case 0:
                    j5.a_2 consumer = (j5.a_2) this.first;
                    Surface surface = (Surface) this.second;
                    // Same call as CaptureTask kind 0, with 4 instead of 3.
                    consumer.accept(new j(4, surface));
                    return;
                default:
                    l0_2 request = (l0_2) this.first;
                    AutoCloseable image = (androidx.camera.core.c_2) this.second;
                    h0.m0_2 callback = request.i;
                    // Throws NullPointerException if request.i is null.
                    callback.getClass();
                    j0.r_2.a();
                    // When g is set, the image is closed here, because it is never passed on.
                    if (callback.g) {
                        image.close();
                        return;
                    }
                    aj.c_2.j("onImageCaptured() must be called before onFinalResult()", callback.c.G.isDone());
                    callback.a();
                    h0.t0_2 listener = callback.a;
                    // The image is passed on only after callback.a() has run.
                    listener.a().execute(new ResultDeliveryTask(1, listener, image));
                    return;
            }
        } catch (Throwable throwable) {
            // Checked exceptions escape unchanged instead of being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
