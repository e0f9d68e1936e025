package app.callbacks2;


/**
 * CameraX's camera-use-case adapter holder (camera repository, camera manager, use case config
 * factory and stream specs calculator), which the release build had merged into ViewRootHolder as
 * its camera constructor. It reads camera internals known only by their release names and nothing
 * in the app creates it, so this file stays out of the build.
 */
final class ViewRootHolderCameraPart {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ViewRootHolderCameraPart(i0.i0_2 cameraRepository, c0.a_2 cameraManager, androidx.camera.core.impl.a0_2 useCaseConfigFactory, androidx.camera.core.internal.b_2 streamSpecsCalculator) {
        // Kind 0 with camera objects. getRoot must not be called on instances built here, because
        // first is not a view.
        this.kind = 0;
        this.first = cameraRepository;
        this.second = cameraManager;
        this.third = useCaseConfigFactory;
        this.fourth = streamSpecsCalculator;
    }
}
