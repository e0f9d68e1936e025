/*
 * Covers three callback roles, chosen by which interface method is called and, for
 * attachCompleter, by type. construct hands the stored Constructor to ConstructorConstructor.s and
 * returns its result. onImageAvailable moves the newest camera frame into a zero-shutter-lag
 * buffer. attachCompleter either shuts CameraX down and completes once the camera repository is
 * deinitialised, or handles a torch step.
 */
package app.callbacks2;

import androidx.camera.core.CameraX;
import androidx.camera.core.ImageProxy;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import java.lang.reflect.Constructor;
import java.util.Collection;
import app.adapters.ResolverAdapter;
import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.ImageReaderProxy;
import app.camera.ReleaseCallback;
import app.camera2.CapturePipeline;
import app.camera2.ZslImageControl;
import com.google.common.util.concurrent.ListenableFuture;
import app.data.store.DrinkEntryBuilder;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.camera.core.impl.utils.futures.ImmediateFuture;

/**
 * Library callbacks that the release build had merged into CallbackAdapter: Gson's constructor
 * call, and the camera library's zero-shutter-lag frame queue, shutdown and torch steps. The
 * served libraries hold their own; nothing in the app creates these, and they read a Gson method
 * by its release name, CameraX and CameraRepository fields that the served camera-core keeps
 * private, and camera types that exist nowhere in the tree (ZslImageControl), so this file stays
 * out of the build.
 */
final class CallbackAdapterLibraryKinds implements CallbackToFutureAdapter.Resolver, ObjectConstructor, ImageReaderProxy.OnImageAvailableListener {
    /**
     * A Constructor, a ZslImageControl, a CameraX or a TorchTask, depending on the method and the
     * type.
     */
    public final Object target;
    public final int type;

    CallbackAdapterLibraryKinds(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.s((Constructor)this.target);
    }

    @Override
    public void onImageAvailable(ImageReaderProxy imageSource) {
        ZslImageControl zslImageControl = (ZslImageControl)this.target;
        try {
            // acquireLatestImage returns the newest frame, or null when no frame is ready, in
            // which case nothing is queued.
            ImageProxy image = imageSource.acquireLatestImage();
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
                CameraX cameraCore = (CameraX)this.target;
                // The initializer is shut down before the cameras are released.
                cameraCore.initializer.shutdown();
                CameraRepository registry = cameraCore.mCameraRepository;
                Object lock = registry.mCamerasLock;
                ListenableFuture future;
                // Under the cameras lock: with no cameras, the stored deinit future is reused, or
                // an already-complete null future is used. Otherwise a deinit future is created
                // once and stored, so repeated shutdowns share it.
                synchronized (lock) {
                    if (registry.mCameras.isEmpty()) {
                        future = registry.mDeinitFuture;
                        if (future == null) {
                            future = ImmediateFuture.NULL_FUTURE;
                        }
                    } else {
                        CallbackToFutureAdapter.SafeFuture deinitFuture = registry.mDeinitFuture;
                        if (deinitFuture == null) {
                            deinitFuture = CallbackToFutureAdapter.getFuture(new ResolverAdapter(6, registry));
                            registry.mDeinitFuture = deinitFuture;
                        }
                        // Each camera enters the releasing set before its release starts, and each
                        // release reports back through a ReleaseCallback on the direct executor.
                        // Clearing the map afterwards means later calls see no cameras.
                        registry.mReleasingCameras.addAll(registry.mCameras.values());
                        for (CameraInternal camera : (Collection<CameraInternal>)registry.mCameras.values()) {
                            camera.release().addListener(new ReleaseCallback(0, registry, camera), CameraXExecutors.directExecutor());
                        }
                        registry.mCameras.clear();
                        future = deinitFuture;
                    }
                }
                // A CompletionAdapter on the camera executor finishes the completer once the
                // future is done. The returned string only labels the future for debugging.
                future.addListener(new CompletionAdapter(0, cameraCore, completer), cameraCore.mCameraExecutor);
                return "CameraX shutdownInternal";
            }
            default: {
                CapturePipeline.TorchTask torchTask = (CapturePipeline.TorchTask)this.target;
                // The torch is requested only when the condition requires it. In both cases the
                // completer is set to null at once, without waiting for the torch request to
                // finish.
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
