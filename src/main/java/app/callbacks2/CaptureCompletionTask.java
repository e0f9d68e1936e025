/*
 * Runnable whose kind selects one of two jobs on its untyped fields. Kind 0 hands a consumer a
 * surface result with a fixed result code. Any other kind finishes an in-memory capture on the
 * main thread. It drops the image if the request was aborted. Otherwise it checks that the
 * image-captured stage came first and passes the image to the request's app executor.
 */
package app.callbacks2;

import android.view.Surface;

import androidx.camera.core.ImageProxy;
import androidx.core.util.Consumer;
import androidx.core.util.Preconditions;
import app.ui.binding.ResultDeliveryTask;

import androidx.camera.core.imagecapture.ProcessingRequest;
import androidx.camera.core.imagecapture.RequestWithCallback;
import androidx.camera.core.imagecapture.TakePictureRequest;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.AutoValue_SurfaceRequest_Result;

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
                    consumer.accept(new AutoValue_SurfaceRequest_Result(4, surface));
                    return;
                default:
                    ProcessingRequest request = (ProcessingRequest) this.first;
                    AutoCloseable image = (ImageProxy) this.second;
                    RequestWithCallback callback = request.mCallback;
                    callback.getClass();
                    // Throws unless called on the main thread, which is where CaptureTask posts
                    // this kind.
                    Threads.checkMainThread();
                    if (callback.mIsAborted) {
                        // The aborted request still owns the image, so it is closed here rather
                        // than delivered.
                        image.close();
                        return;
                    }
                    // If callback.c.G is not done this throws IllegalStateException, and the image
                    // is neither closed nor delivered.
                    Preconditions.checkState(callback.c.G.isDone(), "onImageCaptured() must be called before onFinalResult()");
                    callback.markComplete();
                    TakePictureRequest listener = callback.mTakePictureRequest;
                    // Delivery runs on the executor the request supplies, not on the main thread;
                    // ResultDeliveryTask kind 1 receives the listener and the image.
                    listener.getAppExecutor().execute(new ResultDeliveryTask(1, listener, image));
                    return;
            }
        } catch (Throwable throwable) {
            // Checked exceptions, such as those from close(), propagate unchanged; sneakyThrow
            // never returns, and the throw only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
