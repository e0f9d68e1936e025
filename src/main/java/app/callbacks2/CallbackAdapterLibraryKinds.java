package app.callbacks2;

import androidx.camera.core.ImageProxy;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import java.lang.reflect.Constructor;
import java.util.Collection;
import app.adapters.ResolverAdapter;
import app.camera.CameraHandle;
import app.camera.CameraRegistry;
import app.camera.reader.ImageSource;
import app.camera.ReleaseCallback;
import app.camera2.CapturePipeline;
import app.camera2.ZslImageControl;
import futures.PendingFuture;
import app.data.store.DrinkEntryBuilder;
import app.executors.CameraExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.immediate.ImmediateFutures;

/**
 * Library callbacks that the release build had merged into CallbackAdapter: Gson's constructor
 * call, and the camera library's zero-shutter-lag frame queue, shutdown and torch steps. The
 * served libraries hold their own; nothing in the app creates these, and they read library
 * internals known only by their release names, so this file stays out of the build.
 */
final class CallbackAdapterLibraryKinds implements CallbackToFutureAdapter.Resolver, ObjectConstructor, ImageSource.ImageListener {
    public final Object target;
    public final int type;

    @Override
    public Object construct() {
        return ConstructorConstructor.s((Constructor)this.target);
    }

    @Override
    public void onCaptureImage(ImageSource imageSource) {
        ZslImageControl zslImageControl = (ZslImageControl)this.target;
        try {
            ImageProxy image = imageSource.acquireLatest();
            // A null image is skipped; no frame is queued.
            if (image != null) {
                zslImageControl.imageBuffer.enqueue(image);
            }
            return;
        }
        catch (IllegalStateException illegalStateException) {
            illegalStateException.getMessage();
            LogUtil.logError("ZslControlImpl");
            return;
        }
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.type) {
            case 0: {
                CameraCore cameraCore = (CameraCore)this.target;
                cameraCore.initializer.shutdown();
                CameraRegistry registry = cameraCore.cameraRegistry;
                Object lock = registry.lock;
                PendingFuture future;
                // The lock covers both checking and clearing the camera map, so concurrent
                // shutdowns see one consistent state.
                synchronized (lock) {
                    // With no cameras left, an earlier deinit future is reused; otherwise an
                    // already-complete null future is returned.
                    if (registry.cameras.isEmpty()) {
                        future = registry.deinitFuture;
                        if (future == null) {
                            future = ImmediateFutures.NullFuture.INSTANCE;
                        }
                    } else {
                        CallbackToFutureAdapter.SafeFuture deinitFuture = registry.deinitFuture;
                        // The deinit future is created only once, so repeated shutdowns share it.
                        if (deinitFuture == null) {
                            deinitFuture = CallbackToFutureAdapter.getFuture(new ResolverAdapter(6, registry));
                            registry.deinitFuture = deinitFuture;
                        }
                        // Cameras go into releasingCameras before release starts, because a
                        // release listener can run inline on the direct executor.
                        registry.releasingCameras.addAll(registry.cameras.values());
                        for (CameraHandle camera : (Collection<CameraHandle>)registry.cameras.values()) {
                            camera.release().addListener(new ReleaseCallback(0, registry, camera), CameraExecutors.directExecutor());
                        }
                        // After clearing, a later call takes the empty branch and gets the same
                        // deinit future.
                        registry.cameras.clear();
                        future = deinitFuture;
                    }
                }
                // The completer is finished from cameraCore.executor only once the deinit future
                // completes.
                future.addListener(new CompletionAdapter(0, cameraCore, completer), cameraCore.executor);
                return "CameraX shutdownInternal";
            }
            default: {
                CapturePipeline.TorchTask torchTask = (CapturePipeline.TorchTask)this.target;
                // The completer is set to null on both paths; the torch is requested only when the
                // condition requires it.
                if (!torchTask.condition.isRequired()) {
                    completer.set(null);
                } else {
                    LogUtil.isLoggable(3, "Camera2CapturePipeline");
                    torchTask.cameraControl.requestTorch(2);
                    completer.set(null);
                }
                return "EnableTorchInternal";
            }
        }
    }
}
