package app.listeners;

/*
 * Role moved out of PhotosCallback: the camera library's camera-presence observer (R8 merged it into
 * the class); nothing in the app creates a PhotosCallback for it and app.camera is not in the app.
 * Kept verbatim; this file is not built.
 */

import java.util.List;
import java.util.Objects;

import app.camera.CameraListener;
import androidx.camera.core.impl.CameraPresenceProvider;
import app.callbacks2.CameraIdentifier;
import app.camera.core.CameraLog;
import app.camera.core.CameraPresenceInfo;

public final class PhotosCallbackOtherKinds {

    public final int type;
    public final Object target;

    public PhotosCallbackOtherKinds(CameraPresenceProvider provider, String name) {
        type = 1;
        target = provider;
    }

    public final void onChanged(Object value) {
        Object owner = target;
        switch (type) {
            default:
                {
                    CameraPresenceProvider provider = (CameraPresenceProvider) owner;
                    CameraPresenceInfo info = (CameraPresenceInfo) value;
                    // Changes arriving while the provider is not opened are only logged.
                    if (!provider.opened.get()) {
                        CameraLog.isLoggable(3, "CameraPresencePrvdr");
                    } else if ((info != null ? info.getCamera() : null) != null || (info != null ? info.getState() : null) == CameraPresenceInfo.State.CLOSED) {
                        Objects.toString(info.getState());
                        CameraLog.isLoggable(5, "CameraPresencePrvdr");
                        CameraListener<List<CameraIdentifier>> listener = provider.listener;
                        // The listener may be unset, so it is checked first.
                        if (listener != null) {
                            listener.onChanged();
                        }
                    }
                    return;
                }
        }
    }
}
