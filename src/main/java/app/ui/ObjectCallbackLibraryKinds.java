package app.ui;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.tasks.CoroutineUtils;
import camera.CameraHandle;

/**
 * CameraX's surface-close and camera-release completers, which the release build had merged into
 * ObjectCallback. The served camera library holds its own; nothing in the app creates these, and
 * they read DeferrableSurface's lock and close completer, which the served camera-core keeps
 * private, and a CameraHandle that exists nowhere in the tree, so this file stays out of the build.
 */
final class ObjectCallbackLibraryKinds implements CallbackToFutureAdapter.Resolver {
    public final int type;
    public final Object target;

    ObjectCallbackLibraryKinds(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // type 3 means target is a DeferrableSurface. Any other value means it is a CameraHandle.
        switch (type) {
            case 3:
                DeferrableSurface surface = (DeferrableSurface) target;
                // The completer is stored while holding the surface's lock object a.
                synchronized (surface.mLock) {
                    surface.mCloseCompleter = completer;
                }
                return "DeferrableSurface-close(" + surface + ")";
            default:
                CameraHandle camera = (CameraHandle) target;
                // Fails if a completer is already set, so a camera's release completer can be
                // assigned only once.
                CoroutineUtils.checkState("Camera can only be released once, so release completer should be null on creation.", camera.releaseCompleter == null);
                camera.releaseCompleter = completer;
                return "Release[camera=" + camera + "]";
        }
    }
}
