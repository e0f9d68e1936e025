package app.ui4;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.TagGroupWithTags;

import app.callback.Refreshable;
import app.core2.ListScreen;
import app.core2.TagGroupGoalPresenter;
import app.di2.Modules;
import app.listeners.ActivityActionRunnable;

import androidx.work.DirectExecutor;
import executors.Runner;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlin.jvm.functions.Function0;

/**
 * The other two roles R8 merged into TagArchiveActions: a WorkManager progress job (the futures
 * library's resolver, used only by the library copy in WorkProgressUpdatePart) and a list-screen
 * refresh of another version of the app that nothing creates. Moved here from TagArchiveActions;
 * kept out of the build.
 */
public final class TagArchiveActionsLibraryParts implements CallbackToFutureAdapter.Resolver, Refreshable {
    public final Object archiveState;
    public final Object selectedGroups;
    public final Object callbacks;

    public TagArchiveActionsLibraryParts(Object archiveState, Object selectedGroups, Object callbacks) {
        this.archiveState = archiveState;
        this.selectedGroups = selectedGroups;
        this.callbacks = callbacks;
    }

    /**
     * As a Refreshable, the fields hold a ListScreen, an entity and the refreshables to notify. A
     * tag group entity is deleted first; any other entity only triggers the notification.
     */
    @Override
    public void refresh() {
        ListScreen listScreen = (ListScreen) this.archiveState;
        HasId entity = (HasId) this.selectedGroups;
        Refreshable[] refreshables = (Refreshable[]) this.callbacks;
        int i = ListScreen.PAGE_ID;
        if (entity instanceof TagGroupWithTags) {
            Modules.get(TagGroupGoalPresenter.class).deleteTagGroup(((TagGroupWithTags) entity).getTagGroup());
        }
        listScreen.notifyRefreshables(refreshables);
    }

    /**
     * As a background job, the fields hold an Executor, a String returned as the result, and the
     * Task. The same flag object goes to the cancel hook, which runs on the main thread, and to
     * the runner.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer sink) {
        Executor executor = (Executor) this.archiveState;
        String str = (String) this.selectedGroups;
        Function0 task = (Function0) this.callbacks;
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        sink.addCancellationListener(new ActivityActionRunnable(3, atomicBoolean), DirectExecutor.INSTANCE);
        executor.execute(new Runner(atomicBoolean, sink, task));
        // Returns right after scheduling, without waiting for the task.
        return str;
    }
}
