package app.ui4;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.DirectExecutor;
import app.util2.BackgroundTasks.ResultTask;
import kotlin.Unit;

/**
 * The file-transfer runner R8 merged into EntryLoadTask (library internals of a background
 * transfer; its lines still read EntryLoadTask's own fields, and BackgroundTasks.ResultTask takes
 * other arguments). Moved here from EntryLoadTask; kept out of the build.
 */
public final class EntryLoadTaskLibraryPart implements CallbackToFutureAdapter.Resolver {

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
    public Object attachCompleter(CallbackToFutureAdapter.Completer callbacks) {
        Executor executor = (Executor) EntryLoadTask.this.source;
        Function0 fileInfo =
                (Function0) EntryLoadTask.this.argument;
        AtomicBoolean atomicBoolean = new AtomicBoolean(
                false
        );

        // The main-thread runnable is posted first, then the ResultTask is handed to the executor.
        callbacks.addCancellationListener(
                new TaskRunnable(1, atomicBoolean),
                DirectExecutor.INSTANCE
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
