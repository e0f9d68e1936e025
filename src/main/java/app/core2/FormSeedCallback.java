package app.core2;

import android.content.Context;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.callback.ResultCallback;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.goals.GoalObjective;
import goal.DefaultGoalDescription;
import goal.GoalDescription;
import model.Bounds;
import model.DayEntry2;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.goals.descriptions.NewTagGoalDescription;
import net.dordaren.data.entities.goals.descriptions.NewTagGroupGoalDescription;
import net.dordaren.data.entities.goals.descriptions.NewTextScaleGoalDescription;

/**
 * The last step of finishing the onboarding, run once its forms are saved and the photo form is
 * seeded. It creates, one after the other, the default drinks, the goals the user selected (each
 * tied to the form saved for it, so no second form is made), the water goal with the default
 * target, the weight goal from the weight answers and the calories goal; then it marks the
 * onboarding finished and hands over to the task's callback.
 */
public final class FormSeedCallback implements Refreshable {
    public final FormLoadCallback owner;
    /** The saved form of each predefined item the onboarding added, keyed by that item. */
    public final Map entities;
    /** The selected goals still to create. */
    private final List<GoalDescription> pendingGoals = new ArrayList<>();
    private boolean caloriesGoalSaved;

    public FormSeedCallback(FormLoadCallback owner, Map entities) {
        this.owner = owner;
        this.entities = entities;
    }

    @Override
    public void refresh() {
        pendingGoals.addAll(owner.task.owner.draft.ratings);
        // The new start wiped the stored data, drinks included: the default drinks come first, as
        // the drinks sheet and the water goal choose from them.
        Modules.get(DrinkService.class).renameDrink("onboarding", new ResultCallback<Object, Throwable>() {
            @Override
            public void onError(Throwable error) {
                ErrorReporter.report(error);
                next();
            }

            @Override
            public void onSuccess(Object result) {
                next();
            }
        });
    }

    /** Runs the next step; each step calls this again when it is done. */
    private void next() {
        DayEntry2 draft = owner.task.owner.draft;
        if (!pendingGoals.isEmpty()) {
            createGoal(pendingGoals.remove(0), draft);
        } else if (!caloriesGoalSaved) {
            caloriesGoalSaved = true;
            if (draft.scale > 0.0f) {
                Modules.get(GoalsRepository.class).updateGoalValue(owner.context, draft.scale, this::next);
            } else {
                next();
            }
        } else {
            AppPreferences.write(AppPreferences.isOnboardingFinished, Boolean.TRUE);
            owner.task.callback.refresh();
        }
    }

    private void createGoal(GoalDescription description, DayEntry2 draft) {
        if (description instanceof DefaultGoalDescription) {
            String name = ((DefaultGoalDescription) description).name;
            if ("water".equals(name)) {
                ReminderSettingsView water = Modules.get(ReminderSettingsView.class);
                water.saveMeasurement(LocalDate.now(), water.getTarget(), this::next);
            } else if ("weight".equals(name)) {
                createWeightGoal(draft.bounds);
            } else {
                next();
            }
        } else if (description.isEntityRelated()) {
            Modules.get(GoalsService.class).createGoal(withSavedForm(description), goal -> next());
        } else {
            next();
        }
    }

    /**
     * The weight answers: lower is the current weight, upper the target, and enabled stays null
     * when the user chose not to track the weight.
     */
    private void createWeightGoal(Bounds bounds) {
        WeightService weightService = Modules.get(WeightService.class);
        if (bounds == null || bounds.enabled == null || bounds.lower <= 0.0f) {
            next();
        } else if (bounds.upper > 0.0f) {
            GoalObjective objective = GoalObjective.getGoalObjectiveFromWeightChange(bounds.lower, bounds.upper);
            weightService.saveWeightEntry(LocalDate.now(), objective, bounds.lower, bounds.upper, this::next);
        } else {
            weightService.setWeightForDate(LocalDate.now(), bounds.lower);
            next();
        }
    }

    /**
     * Points the description at the form saved for its predefined group, scale or tag, so the
     * goal is created for that form.
     */
    private GoalDescription withSavedForm(GoalDescription description) {
        Context context = owner.context;
        if (description instanceof NewTagGroupGoalDescription) {
            NewTagGroupGoalDescription tagGroupGoal = (NewTagGroupGoalDescription) description;
            Object saved = entities.get(tagGroupGoal.getPredefinedTagGroup());
            if (saved instanceof TagGroupWithTags) {
                tagGroupGoal.setTagGroupWithTags((TagGroupWithTags) saved);
            }
        } else if (description instanceof NewTextScaleGoalDescription) {
            NewTextScaleGoalDescription scaleGoal = (NewTextScaleGoalDescription) description;
            Object saved = entities.get(scaleGoal.getPredefinedTextScale());
            if (saved instanceof TextScaleWithValues) {
                scaleGoal.setTextScaleWithValues((TextScaleWithValues) saved);
            }
        } else if (description instanceof NewTagGoalDescription) {
            NewTagGoalDescription tagGoal = (NewTagGoalDescription) description;
            Object saved = entities.get(tagGoal.getPredefinedTagGroup());
            if (saved instanceof TagGroupWithTags && tagGoal.getPredefinedTag() != null) {
                TagGroupWithTags group = (TagGroupWithTags) saved;
                tagGoal.setTagGroupWithTags(group);
                // The group's tags were made from its predefined tags, so the tag has their name.
                String tagName = context.getString(tagGoal.getPredefinedTag().nameResId);
                for (Tag tag : group.getOrderedTags()) {
                    if (tag.getName().equals(tagName)) {
                        tagGoal.setTag(tag);
                        break;
                    }
                }
            }
        }
        return description;
    }
}
