/*
 * Runnable that picks one of five unrelated actions by type and casts target to whatever that
 * action needs; a mismatch throws ClassCastException. BackupListLoadedCallback posts type 0 with a
 * 300 ms delay to turn the backup screen's first switch on. Types 1 to 3 give a consumer an empty
 * window layout, cancel a scheduled future, or drop a surface from the held processor surfaces.
 */
package backup;

import androidx.camera.camera2.internal.ProcessingCaptureSession;
import androidx.camera.core.impl.DeferrableSurface;

import androidx.core.util.Consumer;
import androidx.window.layout.WindowLayoutInfo;
import app.listeners.BaseBindingActivity;

import java.util.concurrent.ScheduledFuture;

import net.dordaren.view.activities.backup.BackupActivity;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import kotlin.collections.EmptyList;

import ui.binding.MainMenuBinding;

public final class BackupRunnable implements Runnable {

    public final int type;
    public final Object target;

    public BackupRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target1 = this.target;
        switch (type) {
            case 0: {
                BaseBindingActivity activity = (BackupActivity) target1;
                int defaultId = BackupActivity.DEFAULT_ID;
                ((MainMenuBinding) activity.binding).item1.setChecked(true);
                return;
            }
            case 1:
                ((Consumer) target1).accept(new WindowLayoutInfo(EmptyList.INSTANCE));
                return;
            case 2: {
                ((ScheduledFuture) target1).cancel(true);
                return;
            }
            case 3: {
                DeferrableSurface deferrableSurface = (DeferrableSurface) target1;
                // heldProcessorSurfaces is read through the class name, so this is a static set
                // shared by every ProcessingCaptureSession.
                ProcessingCaptureSession.heldProcessorSurfaces.remove(deferrableSurface);
                return;
            }
            // Every type other than 0 to 3 lands here and expects the event transport's work
            // initializer, which schedules uploads for every transport with stored events.
            default: {
                WorkInitializer holder = (WorkInitializer) target1;
                holder.ensureContextsScheduled();
                return;
            }
        }
    }
}
