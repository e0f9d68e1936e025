package app.listeners;

/*
 * Roles moved out of SessionCallbacks, which nothing in the app creates them for: a backup start
 * (BackupActivity has no startBackup in this version), the camera library's processing capture
 * session start and a Play services task continuation (both merged in by R8). Kept verbatim; this
 * file is not built.
 */

import androidx.arch.core.util.Function;
import androidx.camera.camera2.internal.ProcessingCaptureSession;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.core.util.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import java.util.ArrayList;
import java.util.List;
import net.dordaren.view.activities.backup.BackupActivity;
import app.callback.ActionCallback;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.SessionProcessorSurface;

public final class SessionCallbacksOtherKinds implements ActionCallback, Continuation, Function {
    public final Object target;

    public SessionCallbacksOtherKinds(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onAction() {
        ((BackupActivity) this.target).startBackup();
    }

    @Override
    public final Object apply(Object obj) {
        ProcessingCaptureSession session = (ProcessingCaptureSession) this.target;
        u.g1_2 processor = session.d;
        // Acts only in SESSION_INITIALIZED; in any other state the call does nothing and returns
        // null.
        if (session.i == ProcessingCaptureSession.ProcessorState.SESSION_INITIALIZED) {
            List<DeferrableSurface> surfaces = session.h.b();
            ArrayList list = new ArrayList();
            for (DeferrableSurface deferrableSurface : surfaces) {
                Preconditions.checkArgument(deferrableSurface instanceof SessionProcessorSurface, "Surface must be SessionProcessorSurface");
                list.add((SessionProcessorSurface) deferrableSurface);
            }
            session.g = new u.q0_2(processor, list);
            Logger.isLogLevelEnabled("ProcessingCaptureSession", 3);
            session.a.h();
            // The state moves to ON_CAPTURE_SESSION_STARTED before the pending configuration and j
            // are applied, so those calls see the started state.
            session.i = ProcessingCaptureSession.ProcessorState.ON_CAPTURE_SESSION_STARTED;
            androidx.camera.core.impl.w_2 pendingConfig = session.f;
            if (pendingConfig != null) {
                session.h(pendingConfig);
            }
            if (session.j != null) {
                session.f(session.j);
                // Cleared after use so the same value is never applied twice.
                session.j = null;
            }
        }
        return null;
    }

    @Override
    public final Object then(Task task) {
        return (Task) ((ff.p_2) this.target).call();
    }

}
