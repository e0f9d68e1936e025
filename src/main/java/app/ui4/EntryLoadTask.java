package app.ui4;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import app.callback.ActionCallback;
import app.callback.Loader;
import app.core2.AppDatabaseAccess;
import app.data.store.FastEntity;
import app.files.FileInfo;
import app.tasks.Dispatch;
import app.tasks2.MainExecutor;
import app.util2.BackgroundTasks.ResultTask;
import kotlin.Unit;
import app.util2.FastTimes;
import net.dordaren.data.entities.WeightEntry;

/**
 * One class serves three entry points. The runtime types of source and argument depend on which
 * method is called, and a mismatch throws ClassCastException.
 */
public final class EntryLoadTask implements ActionCallback, Dispatch.Runner, Loader {

    public final Object source;
    public final Object argument;

    public EntryLoadTask(Object source, Object argument) {
        this.source = source;
        this.argument = argument;
    }

    /**
     * Here source must be an EntryActionsHandler and argument a WeightEntry.
     */
    @Override
    public void onAction() {
        EntryActionsHandler store =
                (EntryActionsHandler) EntryLoadTask.this
                        .source;

        WeightEntry entry =
                (WeightEntry) EntryLoadTask.this
                        .argument;

        store.weights.deleteWeight(entry);
    }

    /**
     * Here source must be an AppDatabaseAccess and argument a LocalDate, queried by year, month
     * and day.
     */
    @Override
    public Object load() {
        AppDatabaseAccess access =
                (AppDatabaseAccess) EntryLoadTask.this
                        .source;

        LocalDate argument =
                (LocalDate) EntryLoadTask.this
                        .argument;

        Collection fasts = access.database.fastDao()
                .getFromDate(
                        argument.getYear(),
                        argument.getMonthValue(),
                        argument.getDayOfMonth()
                );

        ArrayList raw =
                new ArrayList<>();

        // A null result from the DAO is treated as no fasts, giving an empty list.
        if (fasts != null) {
            for (FastEntity entity : (Collection<FastEntity>) fasts) {
                raw.add(entity.toEntity());
            }
        }

        // Sorted before returning, so callers get the list in FAST_ORDER.
        Collections.sort(
                raw,
                FastTimes.FAST_ORDER
        );

        return raw;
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
