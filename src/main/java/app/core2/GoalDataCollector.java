/*
 * Turns each goal from the goals source's context into a goal data object paired with the form
 * entity it tracks, drawn from the given set of entities. Water and weight goals need no entity; a
 * calories goal takes the first number scale predefined as calories; tag, tag-group and scale
 * goals search the set by the configured entity id. Goals whose entity is not found, or whose kind
 * is unknown, are logged and left out, so the result can be shorter than the goal list.
 */
package app.core2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.GoalConfiguration;
import net.dordaren.data.entities.goals.data.CaloriesGoalData;
import net.dordaren.data.entities.goals.data.TagGoalData;
import net.dordaren.data.entities.goals.data.TagGroupGoalData;
import net.dordaren.data.entities.goals.data.TextScaleGoalData;
import net.dordaren.data.entities.goals.data.WaterGoalData;
import net.dordaren.data.entities.goals.data.WeightGoalData;

import app.goals.GoalObjective;
import app.stats.WeightGoalCallback2;
import app.store.AiMealType;
import app.callback.Loader;

public final class GoalDataCollector implements Loader {
    public final WeightGoalCallback2 goalsSource;
    public final Set entries;

    public GoalDataCollector(WeightGoalCallback2 weightGoalCallback, Set set) {
        this.goalsSource = weightGoalCallback;
        this.entries = set;
    }

    @Override
    public final Object load() {
        boolean matches;
        ArrayList arrayList = new ArrayList();
        // The kinds are tested in the order water, weight, calories, entity; the first match
        // decides, so a goal passing two checks is treated as the earlier kind.
        for (Goal goal : (List<Goal>) this.goalsSource.context) {
            Object obj = null;
            if (goal.isWaterGoal()) {
                arrayList.add(new WaterGoalData(goal));
            } else if (goal.isWeightGoal()) {
                arrayList.add(new WeightGoalData(goal));
            } else if (goal.isCaloriesGoal()) {
                NumberScale numberScale = null;
                // A null entity set here means no scale is found, and the goal is logged and
                // skipped.
                if (this.entries != null) {
                    for (Object candidate : this.entries) {
                        if (candidate instanceof NumberScale) {
                            // Entries that are not number scales never match; the first calories
                            // scale in the set's iteration order wins.
                            matches = AiMealType.CALORIES.equals(((NumberScale) candidate).getPredefinedFormEntity());
                        } else {
                            matches = false;
                        }
                        if (matches) {
                            numberScale = (NumberScale) candidate;
                            break;
                        }
                    }
                }
                if (numberScale != null) {
                    arrayList.add(new CaloriesGoalData(goal, numberScale));
                } else {
                    com.google.gson.internal.ErrorLogger.log("Goal is calories, but scale is not found. Suspicious!");
                }
            } else if (goal.isEntityGoal()) {
                GoalConfiguration configuration = goal.getConfiguration();
                // obj ends up as the goal data to add; it starts as null for each goal, so a
                // search that finds nothing leaves it null.
                loop2:
                for (FormEntity formEntity : (Set<FormEntity>) this.entries) {
                    if (GoalObjective.TAG.equals(goal.getObjective()) && (formEntity instanceof TagGroupWithTags)) {
                        TagGroupWithTags tagGroupWithTags = (TagGroupWithTags) formEntity;
                        Collection orderedTags = tagGroupWithTags.getOrderedTags();
                        if (orderedTags != null) {
                            Iterator it = orderedTags.iterator();
                            while (true) {
                                if (it.hasNext()) {
                                    Object next = it.next();
                                    // Example: configured id 7 and a tag group whose tags have ids
                                    // 3 and 7 stops at tag 7 and builds TagGoalData with that
                                    // group and tag.
                                    if (((Tag) next).getId() == configuration.getGoalEntityId()) {
                                        obj = next;
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        Tag tag = (Tag) obj;
                        if (tag != null) {
                            obj = new TagGoalData(goal, tagGroupWithTags, tag);
                            // The labelled break leaves the entity loop, not just the tag loop.
                            break loop2;
                        }
                    } else if (GoalObjective.TAG_GROUP.equals(goal.getObjective()) && (formEntity instanceof TagGroupWithTags)) {
                        if (configuration.getGoalEntityId() == formEntity.getId()) {
                            obj = new TagGroupGoalData(goal, (TagGroupWithTags) formEntity);
                            // This break ends the entity loop, since the tag loop exists only in
                            // the TAG branch.
                            break;
                        }
                    } else if (GoalObjective.SCALE.equals(goal.getObjective()) && (formEntity instanceof TextScaleWithValues) && configuration.getGoalEntityId() == formEntity.getId()) {
                        obj = new TextScaleGoalData(goal, (TextScaleWithValues) formEntity);
                        break;
                    }
                }
                if (obj != null) {
                    arrayList.add(obj);
                } else {
                    com.google.gson.internal.ErrorLogger.log("Goal entity for goal was not found. Should not happen!");
                }
            } else {
                com.google.gson.internal.ErrorLogger.log("Unknown goal objective detected. Should not happen!");
            }
        }
        return arrayList;
    }
}
