/*
 * Runnable whose kind selects one of five jobs on two untyped fields. Kind 0 hands a consumer a
 * surface result, kind 1 hands a typeface to a font callback, and kind 2 calls a setter with a
 * string and false. Kind 3 turns a captured image into a postview bitmap and posts it to the main
 * thread. Any other kind removes a capture callback from the a and b collections of the camera's B
 * field. Checked exceptions from any branch are rethrown unchanged.
 */
package app.callbacks2;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Surface;

import androidx.camera.core.imagecapture.ProcessingNode;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.core.util.Consumer;
import androidx.core.util.Preconditions;
import app.ui.binding.ValueSetter;

import androidx.camera.core.imagecapture.ProcessingRequest;
import androidx.camera.core.processing.Packet;
import androidx.core.content.res.ResourcesCompat;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.AutoValue_SurfaceRequest_Result;

public final class ProcessingTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ProcessingTask(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    Consumer consumer = (Consumer) this.first;
                    Surface surface = (Surface) this.second;
                    consumer.accept(new AutoValue_SurfaceRequest_Result(2, surface));
                    return;
                }
                case 1:
                    ((ResourcesCompat.FontCallback) this.first).onFontRetrieved((Typeface) this.second);
                    return;
                case 2:
                    ((ValueSetter) this.first).set((String) this.second, Boolean.FALSE);
                    return;
                case 3: {
                    ProcessingNode node = (ProcessingNode) this.first;
                    ProcessingNode.InputPacket input = (ProcessingNode.InputPacket) this.second;
                    ProcessingRequest request = input.getProcessingRequest();
                    try {
                        // The image is first converted to a packet and then to a bitmap; the
                        // format check between the two steps means only these three formats reach
                        // bitmap conversion.
                        Packet processed = (Packet) node.mInput2Packet.apply(input);
                        int format = processed.getFormat();
                        // YUV_420_888, JPEG or JPEG_R
                        boolean supported = format == 35 || format == 256 || format == 4101;
                        // An unsupported format throws IllegalArgumentException, which the catch
                        // below treats like any other conversion failure.
                        Preconditions.checkArgument(supported, "Postview only supports to convert YUV, JPEG and JPEG_R format image to the postview output bitmap. Image format: "
                                + format);
                        Bitmap bitmap = (Bitmap) node.mImage2Bitmap.apply(processed);
                        CameraXExecutors.mainThreadExecutor().execute(new h0.g0_2(0, request, bitmap));
                    } catch (Exception e) {
                        // On any failure the source image is closed here because no bitmap is
                        // posted; the main thread hears nothing for this request.
                        input.getImageProxy().close();
                        v0_2.b("ProcessingNode");
                    }
                    return;
                }
                default: {
                    u.q_2 camera = (u.q_2) this.first;
                    CameraCaptureCallback callback = (CameraCaptureCallback) this.second;
                    u.q_2.a_2 callbacks = camera.B;
                    // The callback is taken out of both collections, so it is gone whichever of
                    // them held it.
                    callbacks.a.remove(callback);
                    callbacks.b.remove(callback);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions are rethrown as they are; sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
