package app.ui4;

import android.hardware.camera2.CameraCaptureSession;

import java.util.Objects;

import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.view.custom_views.TextScaleWithScaleBarView;

import app.callbacks2.LogUtil;
import app.camera.SessionCallbacks;
import app.capture.CaptureSession;
import app.capture.SessionRegistry;
import app.capture.SessionState;
import ui.binding.PhotoCardBinding;

/**
 * Runnable whose work is picked by kind; target and argument must have the types that kind casts
 * to, or run throws ClassCastException.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                EntryDetailsSection section = (EntryDetailsSection) target;
                EntryDetailsSection.EntryDetailsModel model = (EntryDetailsSection.EntryDetailsModel) argument;
                ((PhotoCardBinding) section.binding).photo.setPhoto(model.color);
                break;
            }
            case 1: {
                TextScaleWithScaleBarView view = (TextScaleWithScaleBarView) target;
                TextScaleValueId valueId = (TextScaleValueId) argument;
                view.valueChangeListener.onValueChanged(valueId);
                break;
            }
            case 2: {
                CaptureSession session = (CaptureSession) target;
                SessionState state = (SessionState) argument;
                SessionRegistry registry = session.registry;
                // Both lists change under the registry lock, so other holders of the lock never
                // see the session in only one of them.
                synchronized (registry.lock) {
                    registry.sessions.remove(session);
                    registry.pendingSessions.remove(session);
                }
                // Marked closed before the delegate is told to close.
                session.markClosed(state);
                // The delegate is closed only when a surface exists; a missing delegate then
                // throws NullPointerException.
                if (session.surface != null) {
                    Objects.requireNonNull(session.delegate);
                    session.delegate.close(state);
                } else {
                    session.toString();
                    LogUtil.isLoggable(5, "SyncCaptureSessionBase");
                }
                break;
            }
            // Any kind other than 0, 1 or 2 lands here.
            default: {
                SessionCallbacks.StateCallbackWrapper wrapper = (SessionCallbacks.StateCallbackWrapper) target;
                CameraCaptureSession session = (CameraCaptureSession) argument;
                wrapper.callback.onReady(session);
                break;
            }
        }
    }
}
