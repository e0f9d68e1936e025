package app.listeners;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import camera.CapturePipeline;
import camera.RequestControl;
import fragments.OnboardingFragments;
import functions.Mapper;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.impl.utils.futures.AsyncFunction;
import ui.TickOptionDialog;

/**
 * The camera library's request step that the release build had merged into MultiEventListener.
 * The served camera library holds its own; nothing in the app creates this one, and it names
 * camera types that exist nowhere in the tree (CapturePipeline, RequestControl,
 * CameraRequestProducer), so this file stays out of the build.
 */
final class MultiEventListenerLibraryKinds implements AsyncFunction {
    public final int kind;
    public final Object target;

    /**
     * Wraps the camera request in a pending future, using the controller's requestControl.
     */
    public ListenableFuture apply(Object obj) {
        CapturePipeline.Step step = (CapturePipeline.Step) this.target;
        RequestControl requestControl = step.controller.requestControl;
        return CallbackToFutureAdapter.create(new CameraRequestProducer(9, requestControl));
    }

}
