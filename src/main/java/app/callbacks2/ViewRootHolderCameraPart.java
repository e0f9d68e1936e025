package app.callbacks2;

import androidx.camera.core.concurrent.CameraCoordinator;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.internal.StreamSpecsCalculator;

/**
 * CameraX's camera-use-case adapter holder (camera repository, camera manager, use case config
 * factory and stream specs calculator), which the release build had merged into ViewRootHolder as
 * its camera constructor. The served camera-core holds its own; nothing in the app creates it.
 */
final class ViewRootHolderCameraPart {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ViewRootHolderCameraPart(CameraRepository cameraRepository, CameraCoordinator cameraManager, UseCaseConfigFactory useCaseConfigFactory, StreamSpecsCalculator streamSpecsCalculator) {
        // Kind 0 with camera objects. getRoot must not be called on instances built here, because
        // first is not a view.
        this.kind = 0;
        this.first = cameraRepository;
        this.second = cameraManager;
        this.third = useCaseConfigFactory;
        this.fourth = streamSpecsCalculator;
    }
}
