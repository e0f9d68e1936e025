package camera.internal;

import kotlin.Unit;

/**
 * Library kind that the release build had merged into GoalSuccessWeeksQuery: handing an
 * object to a camera session's listener. The served library holds its own; nothing in the app
 * creates this kind, and it names a CameraSession that exists nowhere in the tree, so this file
 * stays out of the build.
 */
final class GoalSuccessWeeksQueryLibraryKind {

    @Override
    public final Object h(Object dbObject) {
        // Kind 0 hands the object to the session. Any other kind stands in
        // GoalSuccessWeeksQuery.invoke alone.
        switch (kind) {
            case 0: {
                CameraSession session = (CameraSession) input;
                // getClass throws a NullPointerException when listener is null, so accept never
                // runs without one.
                session.listener.getClass();
                session.accept(dbObject);
                return Unit.INSTANCE;
            }
        }
    }
}
