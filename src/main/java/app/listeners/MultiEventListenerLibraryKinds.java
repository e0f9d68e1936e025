package app.listeners;

import android.widget.Toast;
import java.time.LocalDate;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.EditTextFieldActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.entities.top_bar.TopBarData;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.callback.ResultListener;
import camera.CapturePipeline;
import camera.RequestControl;
import dialogs.AppDialog;
import fragments.OnboardingFragments;
import functions.Mapper;
import futures.PendingFuture;
import app.journal.JournalFragment;
import app.core2.AppComponent;
import app.core2.DataRequests;
import app.query.Fetcher;
import transforms.AsyncTransform;
import app.ui4.EntryActionsHandler;
import ui.TickOptionDialog;
import app.ui4.WeightGoalController;
import app.util2.ScreenNavigator;

/**
 * The camera library's request step that the release build had merged into MultiEventListener.
 * The served camera library holds its own; nothing in the app creates this one, and it reads
 * camera internals known only by their release names, so this file stays out of the build.
 */
final class MultiEventListenerLibraryKinds implements AsyncTransform {
    public final int kind;
    public final Object target;

    /**
     * Wraps the camera request in a pending future, using the controller's requestControl.
     */
    public PendingFuture apply(Object obj) {
        CapturePipeline.Step step = (CapturePipeline.Step) this.target;
        RequestControl requestControl = step.controller.requestControl;
        return CallbackToFutureAdapter.create(new CameraRequestProducer(9, requestControl));
    }

}
