/*
 * Implements the goals service: creating, saving, archiving, restoring and deleting goals through
 * the report service, and turning each goal's reminder settings into Reminder objects. Storage
 * calls are asynchronous, so follow-up work such as rescheduling reminders, cancelling
 * notifications and updating views runs inside their callbacks, before the caller's callback
 * fires. Goals tied to an entity go through ensureEntityActive, which reactivates an inactive tag,
 * tag group or text scale before a goal is created or restored. Subscription status from
 * PremiumService decides whether loadActiveGoals and hasGoals query storage at all.
 */
package app.core2;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.di2.Modules;
import app.goals.GoalLinked;
import app.goals2.GoalBadge;
import app.listeners.GoalCallbackHandler;
import app.listeners.ResultCallback3;
import app.notification.Reminder;
import app.stats.GoalStatusLoader;
import app.stats.ScaleGoalResultHandler;
import app.ui.GoalCardListener;
import app.util2.FormUtils;
import app.util2.LocaleUtils;
import app.util2.ThemeColors;
import billing.PremiumService;
import form.ValueFlagPair;
import goal.GoalDescription;

import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.descriptions.NewTagGoalDescription;
import net.dordaren.data.entities.goals.descriptions.NewTagGroupGoalDescription;
import net.dordaren.data.entities.goals.descriptions.NewTextScaleGoalDescription;
import net.dordaren.receivers.GoalReminderResultHandler;

public class GoalManager implements GoalsService
{
    public static final int DEFAULT_CODE = 0;

    /**
     * Used for NotificationManagerCompat and, after locale wrapping, for building predefined
     * entities.
     */
    public final Context context;

    public GoalManager(Context applicationContext)
    {
        this.context = applicationContext;
    }

    @Override
    public final void archiveGoal(Goal goal, Refreshable callback)
    {
        // The goal is saved as given; its notification is cancelled in saveGoals only if the goal
        // already reports itself archived.
        saveGoals(Collections.singletonList(goal), callback);
    }

    @Override
    public final void saveGoals(List<Goal> goals, Refreshable callback)
    {
        getReportService().saveEntities(goals, new Refreshable()
        {
            @Override
            public void refresh()
            {
                // Reminders are computed from now plus this offset, so a reminder time just about
                // to pass is not picked.
                Duration offset = TimedTaskScheduler.TIMEOUT_SHORT;
                scheduleReminders(goals, offset);
                for (Goal g : goals) {
                    if (g.isArchived()) {
                        // Int arithmetic: goal id 3 gives alarm id 600000000; from id 11 upward
                        // the product wraps past Integer.MAX_VALUE. Same formula as in
                        // deleteGoals.
                        int id = (int) g.getId();
                        NotificationManagerCompat.from(context).cancel(id * 200000000);
                    }
                }

                // The view update and the caller's refresh run only after the save completes and
                // reminders are rescheduled.
                Modules.get(GoalView.class).showGoals(goals);
                callback.refresh();
            }
        });
    }

    @Override
    public final void updateGoal(Goal description, Refreshable callback) {
        // Only archived goals can be restored: the badge is loaded to find the linked entity,
        // which is reactivated, and WeightEntryResultCallback carries on with the goal.
        if (description.isArchived()) {
            getReportService().loadGoalBadgeForGoal(description , new ResultListener()
            {
                @Override
                public void onResult(Object o)
                {
                    // The result is the goal's GoalBadge; its linked entity must be made active
                    // again before the goal is.
                    GoalLinked entity = ((GoalBadge) o).getAssociatedGoalEntity();
                    WeightEntryResultCallback weightCallback = new WeightEntryResultCallback(GoalManager.this, description, callback);
                    ensureEntityActive(entity, weightCallback);
                }
            });
        } else {
            // Sanity checking, not possible.
            ErrorReporter.report(new RuntimeException("Goal to be restored is not archived. Should not happen!"));
            callback.refresh();
        }
    }

    @Override
    public final void createGoal(GoalDescription description, ResultListener<Goal> listener) {
        // An invalid description ends here with a null result, so listeners must accept null.
        if (!description.isValid()) {
            ErrorReporter.report(new RuntimeException("Trying to create goal from invalid description. Should not happen!"));
            listener.onResult(null);
            return;
        }

        getReportService().loadFormEntities(false, new ResultListener() {
            @Override
            public void onResult(Object o) {
                List allForms = (List) o;
                Context context = LocaleUtils.wrapContext(GoalManager.this.context);
                // New predefined entities are placed at this form order, computed from all loaded
                // forms.
                int formPosition = FormUtils.nextFormOrder(allForms);
                ThemeColors theme = Modules.get(CardHeader.class).getDetailsView();
                // Every branch below ends in this callback, either through an entity callback or
                // directly through onFailure.
                GoalCreationCallback b = new GoalCreationCallback(GoalManager.this, description, listener, context);

                if (description instanceof NewTagGroupGoalDescription) {
                    NewTagGroupGoalDescription d = (NewTagGroupGoalDescription) description;
                    if (d.getTagGroupWithTags() != null) {
                        // An existing group is reused; if it is inactive it is saved with the
                        // active state first.
                        ensureEntityActive(d.getTagGroupWithTags(), new TagGroupGoalCallback(d, b));
                    } else if (d.getPredefinedTagGroup() != null) {
                        TagGroupWithTags entity = d.getPredefinedTagGroup().createEntity(context, theme, formPosition);
                        // Called before each save of a new predefined entity, in all three
                        // branches.
                        Modules.get(CardHeader.class).onHeaderClick();
                        getReportService().saveEntity(entity, new TagGroupSaveCallback(entity, b));
                    } else {
                        // Sanity check, not possible.
                        b.onFailure("Tag group entity problem.");
                    }
                } else if (description instanceof NewTagGoalDescription) {
                    NewTagGoalDescription d = (NewTagGoalDescription) description;
                    if (d.getTag() != null) {
                        ensureEntityActive(d.getTag(), new ResultCallback3(d, b));
                    } else if (d.getTagGroupWithTags() != null) {
                        // A new tag goes into an existing group at the group's next order; the
                        // group is reactivated before the tag is handled.
                        int order = d.getTagGroupWithTags().getNextGroupOrder();
                        Tag tagEntity = null;

                        if (d.getPredefinedTag() != null) {
                            tagEntity = d.getPredefinedTag().createTag(order, context);
                        } else if (d.getTagSuggestion() != null) {
                            tagEntity = d.getTagSuggestion().tagObject.createTag(order, context);
                        }

                        if (tagEntity != null) {
                            ensureEntityActive(d.getTagGroupWithTags(), new TagGroupCreatedCallback(GoalManager.this, d, tagEntity, b));
                        } else {
                            // Sanity check, not possible.
                            b.onFailure("Tag entity problem.");
                        }
                    } else if (d.getPredefinedTag() != null && d.getPredefinedTagGroup() != null) {
                        TagGroupWithTags entity = d.getPredefinedTagGroup().createEntity(context, theme, formPosition);
                        Modules.get(CardHeader.class).onHeaderClick();
                        // Neither a tag nor a group exists yet: the predefined group is saved
                        // first, and PredefinedTagFinder then works on the saved group.
                        getReportService().saveEntity(entity, new PredefinedTagFinder(d, context, entity, b));
                    } else {
                        // Sanity check, not possible.
                        b.onFailure("Unknown tag description state.");
                    }
                } else if (description instanceof NewTextScaleGoalDescription) {
                    NewTextScaleGoalDescription d = (NewTextScaleGoalDescription) description;
                    if (d.getTextScaleWithValues() != null) {
                        ensureEntityActive(d.getTextScaleWithValues(), new ScaleGoalResultHandler(1, d, b));
                    } else if (d.getPredefinedTextScale() != null) {
                        TextScaleWithValues entity = d.getPredefinedTextScale().createEntity(context, theme, formPosition);
                        Modules.get(CardHeader.class).onHeaderClick();
                        getReportService().saveEntity(entity, new TextScaleSaveAction(entity, b));
                    } else {
                        // Sanity check, not possible.
                        b.onFailure("Text scale entity problem.");
                    }
                } else {
                    // Sanity check, not possible.
                    b.onFailure("Unknown description type.");
                }
            }
        });
    }

    @Override
    public final void scheduleGoalAlarm(GoalBadge goal, GoalReminderResultHandler handler)
    {
        Goal g = goal.getGoal();

        // Reports false for inactive goals or disabled reminders, true when reminders run
        // regardless of progress, and otherwise defers to today's goal status, loaded
        // asynchronously.
        if (g.isActive() && g.getConfiguration().getIsReminderEnabled()) {
            if (g.getConfiguration().getStopRemindersWhenAccomplished()) {
                GoalStatusLoader.GoalStatusParams params = new GoalStatusLoader.GoalStatusParams(g, LocalDate.now());
                Modules.get(AsyncRequestPresenter.class).sendRequest(params, new ResultFlagCallback(handler));
            } else {
                handler.onResult(true);
            }
        } else {
            handler.onResult(false);
        }
    }

    @Override
    public final void loadActiveGoals(ResultListener<Set<Goal>> callback)
    {
        // Subscribers get an empty set without a query; other users get the set built by
        // GoalListFilter.
        if (Modules.get(PremiumService.class).isSubscribed()) {
            callback.onResult(Collections.<Goal>emptySet());
        } else {
            getReportService().loadAllGoalBadges(new GoalListFilter(callback));
        }
    }

    public final <E extends GoalLinked> void ensureEntityActive(E entity, ResultListener<E> callback)
    {
        // Gives the callback null for a null entity or one not in the database, the entity itself
        // when already active, and otherwise a copy with state 1 once it is saved.
        if (entity == null) {
            callback.onResult(null);
        } else if (!entity.isSavedInDb()) {
            // Sanity check, not possible.
            ErrorReporter.report(new RuntimeException("Entity is not already in DB. Should not happen!"));
            callback.onResult(null);
        } else if (entity.isActive()) {
            callback.onResult(entity);
        } else {
            E edited = (E) entity.withState(1);
            getReportService().saveEntity(edited, new GoalCardListener(callback, edited));
        }
    }

    @Override
    public final void deleteGoals(List<Goal> updateGoals, Refreshable callback) {
        getReportService().deleteEntities(updateGoals, new Refreshable() {
            @Override
            public void refresh() {
                // Cancel the reminders of the goals.
                ItemListView itemListView = Modules.get(ItemListView.class);
                ArrayList<Reminder> reminders = new ArrayList<>();
                if (updateGoals != null) {
                    for (Goal goal : updateGoals) {
                        // Zero offset: each reminder is built from the current time, not shifted.
                        reminders.add(buildReminder(goal, Duration.ZERO));
                    }
                }
                itemListView.showUpdatedItems(reminders);

                // Cancel any previously set alarms for the goals.
                for (Goal goal : updateGoals) {
                    // Same alarm id formula as in saveGoals, so the same alarm is cancelled.
                    int id = (int) goal.getId();
                    NotificationManagerCompat.from(context).cancel(id * 200000000);
                }

                // The caller's refresh and the event log come after both the reminder updates and
                // the notification cancels.
                callback.refresh();
                ErrorReporter.logEvent("goal_deleted");
            }
        });
    }

    @Override
    public final void loadGoalForms(ResultListener<List<ValueFlagPair>> callback) {
        getReportService().loadAllGoalBadges(new ResultListener() {
            @Override
            public void onResult(Object o) {
                List goals = (List) o;
                // All badges are loaded first, then the active-goal set; GoalCheckCallback
                // receives the badges at construction and the set as its result.
                GoalCheckCallback goalCallback = new GoalCheckCallback(callback, goals);
                loadActiveGoals(goalCallback);
            }
        });
    }

    @Override
    public final void hasGoals(ResultListener<Boolean> callback)
    {
        if (Modules.get(PremiumService.class).isSubscribed()) {
            callback.onResult(true);
        } else {
            getReportService().loadGoals(new SwitchCallback(1, callback));
        }
    }

    @Override
    public final void isGoalCompleted(Goal g, ResultListener<Boolean> callback)
    {
        // Only entity goals are checked. True means no active goal shares its entity; other goals
        // give false.
        if (g.isEntityGoal()) {
            getReportService().loadGoals(new GoalEntityCheck(g, callback));
        } else {
            callback.onResult(false);
        }
    }

    @Override
    public final void scheduleReminders(List<Goal> goals, Duration duration)
    {
        List<Reminder> linkedReminders = new ArrayList<>();
        List<Reminder> unlinkedReminders = new ArrayList<>();

        for (Goal g : goals) {
            Reminder reminder = buildReminder(g, duration);
            // A goal goes to the second list when it is inactive, has reminders off or has no
            // reminder days; a reminder is still built for every goal.
            if (!g.isActive() || !g.getConfiguration().getIsReminderEnabled() || g.getConfiguration().getReminderDaysUnordered().isEmpty()) {
                unlinkedReminders.add(reminder);
            } else {
                linkedReminders.add(reminder);
            }
        }

        Modules.get(ItemListView.class).showNewItems(linkedReminders);
        Modules.get(ItemListView.class).showUpdatedItems(unlinkedReminders);
    }

    public static Reminder buildReminder(Goal goal, Duration duration) {
        LocalDateTime dateTime;

        // With no offset or no reminder days, the reminder falls exactly one day from now.
        if (duration == null || goal.getConfiguration().getReminderDaysUnordered().isEmpty()) {
            dateTime = LocalDateTime.now().plus(1, ChronoUnit.DAYS);
        } else {
            // Only the whole seconds of the offset are added.
            LocalDateTime now = LocalDateTime.now().plusSeconds(duration.getSeconds());
            LocalTime time = goal.getConfiguration().getReminderTime();
            Set<DayOfWeek> daysOfWeek = goal.getConfiguration().getReminderDaysUnordered();
            if (!daysOfWeek.isEmpty()) {
                LocalDateTime todayReminder = LocalDateTime.of(now.toLocalDate(), time);
                LocalDateTime currentReminder = todayReminder;

                // Steps forward a day at a time until the reminder time is after the shifted now
                // and on a chosen weekday. Example: shifted now Monday 10:00, reminder time 09:00,
                // days {Wednesday}: Monday 09:00 is not after now, Tuesday 09:00 is not a chosen
                // day, so Wednesday 09:00 is used. A non-empty set of days means the loop ends
                // within eight steps.
                while (!currentReminder.isAfter(now) || !daysOfWeek.contains(currentReminder.getDayOfWeek())) {
                    currentReminder = currentReminder.plusDays(1);
                }

                dateTime = currentReminder;
            } else {
                // Sanity check, not possible.
                ErrorReporter.report(new RuntimeException("Days of week is empty. Should not happen!"));
                dateTime = LocalDateTime.of(now.toLocalDate().plusDays(1), time);
            }
        }

        return new Reminder(dateTime, "GOAL_REMINDER", new GoalCallbackHandler(8, goal), true);
    }

    @Override
    public final void handle(ListMergeHandler callback) {
        // ResultMapper receives the loaded goals and this manager, and is the step that passes
        // results to the merge handler.
        getReportService().loadGoals(new ResultMapper(this, callback));
    }
}
