package app.callbacks2;

import android.view.Surface;

import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;
import androidx.core.util.Preconditions;
import app.ui.binding.ResultDeliveryTask;

import androidx.camera.core.imagecapture.ProcessingRequest;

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
                    Consumer consumer = (Consumer) this.first;
                    Surface surface = (Surface) this.second;
                    // Same call as CaptureTask kind 0, with 4 instead of 3.
                    consumer.accept(new j(4, surface));
                    return;
                default:
                    ProcessingRequest request = (ProcessingRequest) this.first;
                    AutoCloseable image = (ImageProxy) this.second;
                    h0.m0_2 callback = request.i;
                    // Throws NullPointerException if request.i is null.
                    callback.getClass();
                    j0.r_2.a();
                    // When g is set, the image is closed here, because it is never passed on.
                    if (callback.g) {
                        image.close();
                        return;
                    }
                    Preconditions.checkState(callback.c.G.isDone(), "onImageCaptured() must be called before onFinalResult()");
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
