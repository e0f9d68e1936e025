/*
 * Handles a task the pool refuses by logging an error under the CameraExecutor tag; the task is
 * neither run nor retried, so its work is lost.
 */
package app.callbacks2;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class CameraExecutorRejectionHandler implements RejectedExecutionHandler {
    @Override // java.util.concurrent.RejectedExecutionHandler
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        androidx.camera.core.Logger.e("CameraExecutor", "A task was rejected and dropped.");
    }
}
