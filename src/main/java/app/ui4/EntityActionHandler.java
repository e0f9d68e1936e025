/*
 * Runs archive, delete and create actions for form entities from a PIN-protected activity. For a
 * GoalLinked entity it collects the entity, plus the active tags of a tag group. It then loads the
 * goals linked to them through DataRequests and shows the archive or delete dialog with that goal
 * set. Other entities get the same dialog with an empty list. The static archiveGoals and
 * deleteGoals hand a goal set to GoalsService and call refresh directly when the set is empty. The
 * create dialogs pass their results to wrapped handlers.
 */
package app.ui4;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import app.callbacks.CallbackAdapter2;
import app.core2.CardHeader;
import app.core2.DataRequests;
import app.core2.GoalsService;
import app.di2.Modules;
import app.goals.GoalLinked;
import app.listeners.MultiResultHandler;
import app.listeners.PinProtectedActivity;
import app.listeners.ResultDispatchListener;
import app.listeners.ScaleResultCallback;
import app.ui.ActionHandler;
import app.util2.DialogFactory;
import app.callback.Refreshable;
import app.callback.ResultListener;
import form.FormGroup;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.dordaren.R;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.goals.Goal;

public final class EntityActionHandler {
    public final FormGroup navigator;
    public final ActivityResultLauncher<Intent> entityLauncher;
    public final PinProtectedActivity activity;
    public final DataRequests tagService;
    public final GoalsService goalService;
    public final CardHeader preferences;
    public int pendingCount;

    public EntityActionHandler(PinProtectedActivity activity, ActivityResultLauncher launcher, FormGroup navigator) {
        this.activity = activity;
        entityLauncher = (ActivityResultLauncher<Intent>) launcher;
        this.navigator = navigator;
        // The three services are resolved once from Modules and shared by every action of this
        // handler.
        tagService = Modules.get(DataRequests.class);
        goalService = Modules.get(GoalsService.class);
        preferences = Modules.get(CardHeader.class);
    }

    public static void archiveGoals(EntityActionHandler handler, Set set, Refreshable callback) {
        // Throws NullPointerException at once if the handler is null.
        handler.getClass();
        // An empty set logs no event and saves nothing; the callback is refreshed straight away.
        if (!set.isEmpty()) {
            com.google.gson.internal.SingleParamEventLogger.log("source", "by_entity", "goal_archived");
            GoalsService goalsService = handler.goalService;
            ArrayList<Goal> goals = new ArrayList<Goal>();
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                // Each goal is replaced by an archived copy dated today. A null from
                // withStateArchived is dropped, so the saved list can be shorter than the set.
                Goal goal = ((Goal) iterator.next()).withStateArchived(LocalDate.now());
                if (goal != null) {
                    goals.add(goal);
                }
            }
            // The refresh callback is handed to saveGoals instead of being called here.
            goalsService.saveGoals(goals, callback);
        } else {
            callback.refresh();
        }
    }

    public static void deleteGoals(EntityActionHandler handler, Set set, Refreshable callback) {
        handler.getClass();
        if (!set.isEmpty()) {
            com.google.gson.internal.SingleParamEventLogger.log("source", "by_entity", "goal_deleted");
            // The set is copied into a list whose elements are used as Goal; the refresh callback
            // goes to deleteGoals.
            handler.goalService.deleteGoals(new ArrayList<Goal>(set), callback);
        } else {
            callback.refresh();
        }
    }

    public final void archiveEntity(FormEntity entity, Refreshable callback) {
        if (entity instanceof GoalLinked) {
            HashSet<GoalLinked> linked = new HashSet<GoalLinked>();
            linked.add((GoalLinked) entity);
            // A tag group also brings in its active tags, so goals linked to any of them are
            // loaded; the HashSet drops duplicates.
            if (entity instanceof TagGroupWithTags) {
                linked.addAll(((TagGroupWithTags) entity).getActiveTags());
            }
            // The dialog opens only once the goal load delivers its result.
            tagService.loadGoalsForLinks(linked, new ResultListener() {
                @Override
                public final void onResult(Object result) {
                    Set tags = (Set) result;
                    PinProtectedActivity activity = EntityActionHandler.this.activity;
                    ArrayList tagList = new ArrayList<>(tags);
                    // The loaded set and the caller's callback are bound together, so the dialog's
                    // answer acts on exactly those goals.
                    CompletionCallback archiveCallback = new CompletionCallback(EntityActionHandler.this, tags, callback);
                    DialogFactory.buildArchiveDialog(activity, entity, tagList, archiveCallback).show();
                }
            });
        } else {
            List emptyList = Collections.EMPTY_LIST;
            // Without linked goals, the dialog gets an empty list and the callback is wrapped in
            // BackDialogAndTipCallbacks.
            com.google.gson.internal.BackDialogAndTipCallbacks cVar = new com.google.gson.internal.BackDialogAndTipCallbacks(7, callback);
            DialogFactory.buildArchiveDialog(activity, entity, emptyList, cVar).show();
        }
    }

    /**
     * Same loading as archiveEntity. Both dialog listeners are bound to the one loaded goal set,
     * each with its own callback.
     */
    public final void deleteEntity(FormEntity entity, Refreshable firstCallback, Refreshable secondCallback) {
        if (entity instanceof GoalLinked) {
            HashSet<GoalLinked> goals = new HashSet<GoalLinked>();
            goals.add((GoalLinked) entity);
            if (entity instanceof TagGroupWithTags) {
                goals.addAll(((TagGroupWithTags) entity).getActiveTags());
            }
            tagService.loadGoalsForLinks(goals, new ResultListener() {
                @Override
                public final void onResult(Object result) {
                    Set tags = (Set) result;
                    PinProtectedActivity activity = EntityActionHandler.this.activity;
                    ArrayList tagList = new ArrayList<>(tags);
                    // The first listener is a DeleteTagRunnable; the second is the same
                    // CompletionCallback type that archiveEntity uses.
                    DeleteTagRunnable firstListener = new DeleteTagRunnable(EntityActionHandler.this, tags, firstCallback);
                    CompletionCallback secondCallback2 = new CompletionCallback(EntityActionHandler.this, tags, secondCallback);
                    DialogFactory.buildDeleteDialog(activity, entity, tagList, firstListener, secondCallback2).show();
                }
            });
        } else {
            List emptyList = Collections.EMPTY_LIST;
            // Both callbacks are wrapped the same way as in the archive path without goals.
            com.google.gson.internal.BackDialogAndTipCallbacks firstListener2 = new com.google.gson.internal.BackDialogAndTipCallbacks(7, firstCallback);
            com.google.gson.internal.BackDialogAndTipCallbacks secondCallback3 = new com.google.gson.internal.BackDialogAndTipCallbacks(7, secondCallback);
            DialogFactory.buildDeleteDialog(activity, entity, emptyList, firstListener2, secondCallback3).show();
        }
    }

    /**
     * The launcher can be null. The intent is then dropped and the message goes to ErrorLogger.log instead
     * of throwing.
     */
    public final void launchIntent(Intent intent) {
        ActivityResultLauncher<Intent> launcher = entityLauncher;
        if (launcher != null) {
            launcher.launch(intent);
        } else {
            com.google.gson.internal.ErrorLogger.log("Entity launcher is null. Should not happen!");
        }
    }

    public final void showCreateGroupDialog() {
        MultiResultHandler handler = new MultiResultHandler(1, this);
        // Opens with empty text, and the entered result goes to a MultiResultHandler wrapped in
        // CallbackAdapter2.
        DialogFactory.buildEditTextDialog(activity, "", activity.getString(R.string.create_new_group), 20, new CallbackAdapter2(9, handler)).show();
    }

    public final void showCreateNoteDialog() {
        ResultDispatchListener dispatchListener = new ResultDispatchListener(2, this);
        // Same dialog as for groups, but with the note title, 40 in place of 20, and the result
        // passed through an ActionHandler.
        DialogFactory.buildEditTextDialog(activity, "", activity.getString(R.string.create_new_note), 40, new ActionHandler(dispatchListener)).show();
    }

    public final void showConfirmDialog() {
        ScaleResultCallback callback = new ScaleResultCallback(1, this);
        // Opens the scale name dialog with an empty name and the flag set to true.
        DialogFactory.buildScaleNameDialog(activity, "", true, callback).show();
    }
}
