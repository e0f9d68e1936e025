/*
 * Builds goal suggestion lists for tag groups and tags, leaving out those an existing goal already
 * covers. It also starts the loads that feed the suggestion, day detail and archived goal screens.
 * The static builders take the current goals, the loaded group with its tags and an optional
 * predefined group. Each returns list items headed by a text item only when at least one
 * suggestion was added. The instance methods check their input, report impossible cases through
 * ErrorReporter, and pass callbacks carrying this provider to DataRequests or
 * ReminderSettingsView.
 */
package app.core2;

import android.content.Context;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.analytics.ErrorReporter;
import app.callbacks.TagGroupResultCallback;
import app.di2.Modules;
import app.goals.GoalObjective;
import app.journal.GoalsListUpdateHandler;
import app.listeners.GoalArchivedListHandler;
import app.listeners.ResultDispatcher;
import app.listeners.ResultHandler;
import app.listeners.TagSuggestionsResultCallback;
import app.store.AiDish;
import app.store.EntityItem;
import app.store.PredefinedTagGroup;
import app.store.TagGroupGoalPreset;
import app.store.TagObject;
import app.store.TagSuggestion;
import app.ui3.TagGroupGoalSuggestionsAdapter;
import app.util2.GoalHelper;
import app.util2.ThemeColors;

import net.dordaren.R;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupType;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.descriptions.NewTagGoalDescription;
import net.dordaren.data.entities.goals.descriptions.NewTagGroupGoalDescription;
import net.dordaren.view.activities.GoalArchivedActivity;
import net.dordaren.view.activities.GoalSuggestionsActivity;
import net.dordaren.view.activities.TagGroupGoalSuggestionsActivity;

public class GoalSuggestionsProvider implements Navigator {
    /**
     * Predefined tag groups and AI dishes, shuffled once in the constructor, so each instance
     * keeps its own random order.
     */
    public final ArrayList suggestionSources;

    public GoalSuggestionsProvider() {
        ArrayList predefined = new ArrayList();
        suggestionSources = predefined;
        predefined.addAll(Arrays.asList(PredefinedTagGroup.values()));
        suggestionSources.addAll(Arrays.asList(AiDish.values()));
        Collections.shuffle(suggestionSources);
    }

    /**
     * Returns at most one group suggestion followed by the preset's suggested tags. The group item
     * is skipped when a TAG_GROUP goal already points at the group's id. A preset suggestion is
     * preferred over a plain one for the loaded group. Tag items come only from the preset, each
     * matched to a loaded tag by its localized name.
     */
    public static ArrayList buildTagGroupSuggestions(Context context, List list, TagGroupWithTags tags, PredefinedTagGroup predefinedTag) {
        ArrayList arrayList = new ArrayList();
        // Without a loaded group every item gets the default theme colour.
        ThemeColors color = tags == null ? ThemeColors.getDefault() : tags.getColor();
        TagGroupGoalPreset preset = predefinedTag == null ? null : predefinedTag.preset;
        boolean found = false;
        // found stays false when either the group or the goal list is null, so a null list counts
        // as having no goals.
        if (tags != null && list != null) {
            Iterator iterator = list.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    Goal goal = (Goal) iterator.next();
                    // A goal covers the group only when its objective is TAG_GROUP and its entity
                    // id equals the group id; a TAG goal with the same id does not count.
                    if (GoalObjective.TAG_GROUP.equals(goal.getObjective()) && goal.getConfiguration().getGoalEntityId() == tags.getId()) {
                        found = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        if (found) {
            // do nothing
        } else if (preset != null) {
            TagGroupGoalPreset.TagGroupRef presetGroup = preset.suggestion;
            // A preset without a suggested group adds no group item, but its tag suggestions below
            // are still added.
            if (presetGroup != null) {
                String name = presetGroup.entity.getName(context);
                // The title uses the preset's suggested entity name, while the subtitle names the
                // predefined group through its string resource.
                String string = context.getString(R.string.group_goal_for_name, context.getString(predefinedTag.nameResId));
                int iconResource = IconCatalog.getIconResource(presetGroup.iconId);
                NewTagGroupGoalDescription newTagGroupGoalDescription = new NewTagGroupGoalDescription();
                newTagGroupGoalDescription.setPredefinedTagGroup(predefinedTag);
                newTagGroupGoalDescription.setTagGroupWithTags(tags);
                arrayList.add(new TagGroupGoalSuggestionsAdapter.GoalSuggestionItem(name, string, iconResource, color, newTagGroupGoalDescription, true));
            }
        } else if (tags != null) {
            String string2 = tags.getName();
            String string3 = context.getString(R.string.group_goal_for_name, string2);
            int iconResource2 = TagGroupType.DRINKS.equals(tags.getTagGroup().getTagGroupType()) ? R.drawable.ic_89_cup_with_straw : R.drawable.ic_2_apple;
            NewTagGroupGoalDescription newTagGroupGoalDescription2 = new NewTagGroupGoalDescription();
            newTagGroupGoalDescription2.setTagGroupWithTags(tags);
            arrayList.add(new TagGroupGoalSuggestionsAdapter.GoalSuggestionItem(string2, string3, iconResource2, color, newTagGroupGoalDescription2, false));
        }
        if (preset != null) {
            // Loaded tags are indexed by name so preset tags, whose names come from string
            // resources, can be matched to existing tags; with duplicate names the later tag wins.
            HashMap hashMap = new HashMap();
            if (tags != null) {
                Collection orderedTags = tags.getOrderedTags();
                new ArrayList();
                if (orderedTags != null) {
                    Iterator it = orderedTags.iterator();
                    while (it.hasNext()) {
                        Tag tag = (Tag) it.next();
                        hashMap.put(tag.getName(), tag);
                    }
                }
            }
            for (TagSuggestion tagGroup : preset.suggestions) {
                TagObject t = tagGroup.tagObject;
                String string4 = context.getString(t.nameResId);
                Tag tag = (Tag) hashMap.get(string4);
                // A preset tag is suggested when no loaded tag has its name, or when the matching
                // tag has no TAG goal. Example: a loaded tag with id 7 whose name matches and a
                // TAG goal on entity 7 is skipped; without that goal it is suggested with the tag
                // attached.
                boolean found2 = false;
                if (tag != null) {
                    // A null goal list leaves found2 false, so every matched tag is suggested.
                    Iterator iterator2 = list != null ? list.iterator() : null;
                    found2 = false;
                    if (iterator2 != null) {
                        while (true) {
                            if (iterator2.hasNext()) {
                                Goal goal = (Goal) iterator2.next();
                                if (GoalObjective.TAG.equals(goal.getObjective()) && goal.getConfiguration().getGoalEntityId() == tag.getId()) {
                                    found2 = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                }
                if (tag == null || !found2) {
                    NewTagGoalDescription newTagGoalDescription3 = new NewTagGoalDescription();
                    // tag may be null here, and the description then relies on the predefined tag
                    // object and suggestion.
                    newTagGoalDescription3.setTag(tag);
                    newTagGoalDescription3.setTagGroupWithTags(tags);
                    newTagGoalDescription3.setPredefinedTag(t);
                    // Finds the first predefined group whose preset equals this preset; if none
                    // matches, target stays null and null is set.
                    PredefinedTagGroup[] defaultTagGroupId2 = PredefinedTagGroup.values();
                    int i5 = 0;
                    int length = defaultTagGroupId2.length;
                    PredefinedTagGroup target = null;
                    while (true) {
                        if (i5 >= length) {
                            break;
                        }
                        PredefinedTagGroup predefined = defaultTagGroupId2[i5];
                        if (preset.equals(predefined.preset)) {
                            target = predefined;
                            break;
                        }
                        i5++;
                    }
                    newTagGoalDescription3.setPredefinedTagGroup(target);
                    newTagGoalDescription3.setTagSuggestion(tagGroup);
                    arrayList.add(new TagGroupGoalSuggestionsAdapter.GoalSuggestionItem(tagGroup.label.getName(context), context.getString(R.string.tag_goal_for_name, string4), IconCatalog.getIconResource(t.tagId), color, newTagGoalDescription3, true));
                }
            }
        }
        // The header goes in at index 0 only when something was added, so an empty result stays
        // empty.
        if (!arrayList.isEmpty()) {
            arrayList.add(0, new TagGroupGoalSuggestionsAdapter.TextItem(context.getString(R.string.our_suggestions)));
        }
        return arrayList;
    }

    /**
     * With a loaded group, suggests each active tag that no TAG goal points at, in the group's
     * colour. Without one, suggests every tag of the predefined group in the default colour, with
     * no goal check. When both are null the list is empty.
     */
    public static ArrayList buildTagSuggestions(Context context, List list, TagGroupWithTags tags, PredefinedTagGroup group) {
        ArrayList arrayList = new ArrayList();
        if (tags != null) {
            for (Tag tag : tags.getActiveTags()) {
                boolean found = false;
                // A null goal list means every active tag is suggested.
                if (list != null) {
                    Iterator iterator = list.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Goal goal = (Goal) iterator.next();
                            if (GoalObjective.TAG.equals(goal.getObjective()) && goal.getConfiguration().getGoalEntityId() == tag.getId()) {
                                found = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (found) {
                    continue;
                } else {
                    NewTagGoalDescription description = new NewTagGoalDescription();
                    description.setTagGroupWithTags(tags);
                    description.setTag(tag);
                    description.setPredefinedTagGroup(group);
                    // Items from a loaded group have no subtitle and a false flag; group is only
                    // recorded on the description.
                    arrayList.add(new TagGroupGoalSuggestionsAdapter.GoalSuggestionItem(tag.getName(), null, IconCatalog.getIconResource(tag.getIconId()), tags.getColor(), description, false));
                }
            }
        } else if (group != null) {
            for (TagObject tagObject : group.predefinedTags) {
                NewTagGoalDescription description2 = new NewTagGoalDescription();
                description2.setPredefinedTagGroup(group);
                description2.setPredefinedTag(tagObject);
                arrayList.add(new TagGroupGoalSuggestionsAdapter.GoalSuggestionItem(context.getString(tagObject.nameResId), null, IconCatalog.getIconResource(tagObject.tagId), ThemeColors.getDefault(), description2, false));
            }
        }
        if (!arrayList.isEmpty()) {
            // The header is again added only to a non-empty list.
            arrayList.add(0, new TagGroupGoalSuggestionsAdapter.TextItem(context.getString(R.string.string_with_colon, context.getString(R.string.select_item_for_new_goal))));
        }
        return arrayList;
    }

    /**
     * True when either builder yields at least one GoalSuggestionItem; the header text items do
     * not count. The tag list is built only when the group list has no suggestion.
     */
    public static boolean hasAnySuggestions(Context context, List list, TagGroupWithTags tags, PredefinedTagGroup group) {
        boolean z = false;
        List buildTagGroupSuggestions = buildTagGroupSuggestions(context, list, tags, group);
        int size = buildTagGroupSuggestions.size();
        for (int i = 0; i < size; i++) {
            Object obj = buildTagGroupSuggestions.get(i);
            if (obj instanceof TagGroupGoalSuggestionsAdapter.GoalSuggestionItem) {
                z = true;
                break;
            }
        }
        if (!z) {
            Iterator it = buildTagSuggestions(context, list, tags, group).iterator();
            while (true) {
                if (it.hasNext()) {
                    if (it.next() instanceof TagGroupGoalSuggestionsAdapter.GoalSuggestionItem) {
                        z = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return z;
    }

    /**
     * Returns false whenever z is true; otherwise true when the item is hidden or z2 is false.
     * Example: z false, z2 true and a visible item give false; the same with a hidden item gives
     * true.
     */
    public static boolean canShowSuggestion(EntityItem entityItem, boolean z, boolean z2) {
        if (z) {
            return false;
        }
        return entityItem.isHidden() || !z2;
    }

    @Override
    public final void showTagGroupGoals(TagGroupGoalSuggestionsActivity activity, TagGroup tagGroup, ResultHandler callback) {
        // When the group's predefined id fails GoalHelper.isPredefinedGoalType, the callback gets
        // an empty list and the case is reported. Otherwise the group is loaded with its tags by
        // id and TagGroupGoalCallback2 continues.
        if (!GoalHelper.isPredefinedGoalType(tagGroup.getPredefinedId())) {
            callback.onResult(Collections.emptyList());
            ErrorReporter.report(new RuntimeException("Tag group is not custom. Should not happen!"));
            return;
        }
        Navigator.getDataService().loadEntity(TagGroupWithTags.class, tagGroup.getId(), new TagGroupGoalCallback2(this, tagGroup, activity, callback));
    }

    @Override
    public final void showGoalSuggestion(TagGroupGoalSuggestionsActivity activity, PredefinedTagGroup predefined, TagSuggestionsResultCallback callback) {
        TagGroupGoalPreset preset = predefined.preset;
        // Suggestions load only for a predefined group with a preset, keyed by its id; without a
        // preset the callback gets an empty list at once.
        if (preset != null) {
            Navigator.getDataService().loadTagGroupSuggestions(predefined.id, new TagGroupSuggestionsCallback(this, predefined, activity, callback));
        } else {
            callback.onResult(Collections.emptyList());
            ErrorReporter.report(new RuntimeException("Tag group has not goal suggestion defined. Should not happen!"));
        }
    }

    @Override
    public final void showGoalSuggestions(GoalSuggestionsActivity activity, ResultDispatcher dispatcher) {
        LocalDate today = LocalDate.now();
        // The ConfigLoadCallback is not run here; ReminderCheckHandler gets it and continues after
        // the entries load. Apart from date and target, the false flag is what differs from
        // showDayDetails.
        ConfigLoadCallback configLoadCallback = new ConfigLoadCallback(this, today, activity, false, dispatcher);
        Modules.get(ReminderSettingsView.class).loadEntries(new ReminderCheckHandler(this, today, activity, configLoadCallback));
    }

    @Override
    public final void showDayDetails(Context context, LocalDate localDate, GoalsListUpdateHandler updateHandler) {
        // Same chain as showGoalSuggestions, but for the given date, with the flag true and a list
        // update handler as target.
        ConfigLoadCallback configLoadCallback = new ConfigLoadCallback(this, localDate, context, true, updateHandler);
        Modules.get(ReminderSettingsView.class).loadEntries(new ReminderCheckHandler(this, localDate, context, configLoadCallback));
    }

    @Override
    public final void showArchivedGoal(GoalArchivedActivity goalArchivedActivity, GoalArchivedListHandler updateHandler) {
        // Two loads in sequence: the archived goals first, then their badges, and
        // TagGroupResultCallback in mode 1 receives the result for the archived list.
        Navigator.getDataService().loadArchivedGoals(goals -> Navigator.getDataService().loadGoalBadgesForGoals(goals, new TagGroupResultCallback(this, goalArchivedActivity, updateHandler, 1)));
    }
}
