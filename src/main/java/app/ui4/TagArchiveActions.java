package app.ui4;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import net.dordaren.data.entities.HasId;
import net.dordaren.data.entities.TagGroupWithTags;

import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.core2.ListScreen;
import app.core2.TagGroupGoalPresenter;
import app.di2.Modules;
import app.listeners.ActivityActionRunnable;
import app.listeners.TagGroupActionListener;

import executors.MainThread;
import executors.Runner;

import futures.Background;

import tasks.Task;

// Shared by several callbacks; what the three fields hold depends on the callback in use.
public final class TagArchiveActions implements ActionCallback, Background.Job, Refreshable {
    public final Object archiveState;
    public final Object selectedGroups;
    public final Object callbacks;

    public TagArchiveActions(Object archiveState, Object selectedGroups, Object callbacks) {
        this.archiveState = archiveState;
        this.selectedGroups = selectedGroups;
        this.callbacks = callbacks;
    }

    /**
     * As an action callback, the fields hold the ArchiveTagConfirmHandler, the Set from the
     * confirm step and the tag group listener. Archiving goes through the handler's actions.
     */
    @Override
    public void onAction() {
        ArchiveTagConfirmHandler archiveTagConfirmHandler = (ArchiveTagConfirmHandler) this.archiveState;
        Set set = (Set) this.selectedGroups;
        TagGroupActionListener tagGroupActionListener = (TagGroupActionListener) this.callbacks;
        EntityActionHandler.archiveGoals(archiveTagConfirmHandler.archiveActions, set, tagGroupActionListener);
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
    public Object runInBackground(Background.Sink sink) {
        Executor executor = (Executor) this.archiveState;
        String str = (String) this.selectedGroups;
        Task task = (Task) this.callbacks;
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        sink.onCancel(new ActivityActionRunnable(3, atomicBoolean), MainThread.INSTANCE);
        executor.execute(new Runner(atomicBoolean, sink, task));
        // Returns right after scheduling, without waiting for the task.
        return str;
    }
}
