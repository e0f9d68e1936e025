package app.ui4;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.files.FileInfo;
import app.tasks.Dispatch;
import app.tasks2.MainExecutor;
import app.util2.BackgroundTasks.ResultTask;
import kotlin.Unit;

/**
 * The file-transfer runner R8 merged into EntryLoadTask (library internals of a background
 * transfer whose Dispatch and FileInfo types exist nowhere in the app). Moved here from
 * EntryLoadTask; kept out of the build.
 */
public final class EntryLoadTaskLibraryPart implements Dispatch.Runner {

    public final Object source;
    public final Object argument;

    public EntryLoadTaskLibraryPart(Object source, Object argument) {
        this.source = source;
        this.argument = argument;
    }

    /**
     * Here source must be an Executor and argument a FileInfo. Both tasks share one flag.
     */
    @Override
    public Object run(Dispatch.Callbacks callbacks) {
        Executor executor = (Executor) EntryLoadTask.this.source;
        FileInfo fileInfo =
                (FileInfo) EntryLoadTask.this.argument;
        AtomicBoolean atomicBoolean = new AtomicBoolean(
                false
        );

        // The main-thread runnable is posted first, then the ResultTask is handed to the executor.
        callbacks.post(
                new TaskRunnable(1, atomicBoolean),
                MainExecutor.INSTANCE
        );

        executor
                .execute(
                        new ResultTask(
                                atomicBoolean,
                                callbacks,
                                fileInfo
                        )
                );

        // Returns at once. The ResultTask finishes on the executor later.
        return Unit.INSTANCE;
    }
}
