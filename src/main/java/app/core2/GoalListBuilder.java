/*
 * Builds the flat list of rows for the goals screen from data that GoalListData gathered earlier.
 * When config.force is set, it first adds the user's goals in daily and weekly sections, together
 * with the ready-made items held in the data and a show-archived button. It then always adds
 * suggestion rows: an optional featured item, water and weight rows, suggestions for tracked tag
 * groups and text scales, and a discover section for the predefined ones left over, ordered by the
 * provider's suggestionSources. A last pass flags each row that is followed by a row of the same
 * kind.
 */
package app.core2;

import android.content.Context;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import billing.PremiumService;
import app.callback.Loader;
import app.di2.Pair2;
import app.di2.Modules;
import form.FormEntryType;
import app.goals.GoalObjective;
import app.goals2.GoalBadge;
import model.Motivation;
import app.store.AiDish;
import app.store.GoalSuggestion;
import app.store.PredefinedTagGroup;
import app.store.TagGroupGoalPreset;
import app.ui3.GoalsAdapter.GoalItem;
import app.ui3.GoalsAdapter.GoalItem.GoalItemBuilder;
import app.ui3.GoalsAdapter.GoalSuggestionItem;
import app.ui3.GoalsAdapter.HeaderItem;
import app.ui3.GoalsAdapter.PlaceholderItem;
import app.ui3.GoalsAdapter.TextButtonItem;
import app.util2.GoalHelper;
import app.util2.GoalNameComparator;

import net.dordaren.R;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.IconCatalog;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextScaleWithValues;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.data.entities.goals.descriptions.NewTextScaleGoalDescription;

/**
 * load sets highlighted and dismissed on the rows it adds, including the ready-made GoalItems
 * taken from ref. These flags are only ever set to true and never cleared.
 */
public final class GoalListBuilder implements Loader {
   public final GoalListData ref;

   public GoalListBuilder(GoalListData ref) {
      this.ref = ref;
   }

   @Override
   public final Object load() {
      ArrayList<Object> list = new ArrayList<>();
      GoalListData ref = this.ref;
      // Every input was gathered before (GoalsLoadCallback2).
      ConfigLoadCallback config = ref.config;
      // Without force, the goal sections and the archive button are skipped, so the list holds
      // only suggestions.
      if (config.force) {
         Context context = config.context;
         GoalItem firstDailyItem = ref.waterItem;
         GoalItem weeklyItem = ref.weightItem;
         GoalItem secondDailyItem = ref.caloriesItem;
         List badges = ref.badges;
         // Sorting a copy leaves ref.badges in its original order.
         ArrayList sortedBadges = new ArrayList<>(badges);
         Set completedGoals = ref.completed;
         Map streaks = ref.streaks;
         Map progresses = ref.progresses;
         ArrayList<Object> sectionItems = new ArrayList<>();
         Collections.sort(sortedBadges, new GoalNameComparator(context, 1));
         ArrayList<Object> dailyItems = new ArrayList<>();
         ArrayList<Object> weeklyItems = new ArrayList<>();
         ArrayList<Goal> dailyGoals = new ArrayList<>();
         int size = sortedBadges.size();
         for (int i = 0; i < size; i++) {
            GoalBadge badge = (GoalBadge) sortedBadges.get(i);
            Goal goal = badge.getGoal().isDaily() ? badge.getGoal() : null;
            if (goal != null) {
               dailyGoals.add(goal);
            }
         }
         // The daily and weekly sets are built before any rows are made, so each badge's row can
         // be routed to the right section in the loop below.
         HashSet<Goal> dailyGoalSet = new HashSet<>(dailyGoals);
         ArrayList<Goal> weeklyGoals = new ArrayList<>();
         size = sortedBadges.size();
         for (int i = 0; i < size; i++) {
            GoalBadge badge = (GoalBadge) sortedBadges.get(i);
            Goal goal = badge.getGoal().isWeekly() ? badge.getGoal() : null;
            if (goal != null) {
               weeklyGoals.add(goal);
            }
         }
         HashSet<Goal> weeklyGoalSet = new HashSet<>(weeklyGoals);
         size = sortedBadges.size();
         for (int i = 0; i < size; i++) {
            GoalBadge badge = (GoalBadge) sortedBadges.get(i);
            Goal goal = badge.getGoal();
            Integer streak = (Integer) streaks.get(goal);
            Integer progress = (Integer) progresses.get(goal);
            GoalItemBuilder builder = new GoalItemBuilder();
            builder.name = goal.getName(context);
            builder.goalId = goal.getId();
            builder.positive = goal.isPositive();
            // Progress is clamped to 0..100, and a missing entry counts as 0; for example, 130
            // becomes 100 and -5 becomes 0.
            builder.progress = progress == null ? 0 : Math.min(100, Math.max(0, progress.intValue()));
            StringBuilder streakText = new StringBuilder();
            com.google.gson.internal.ResourceAppender.append(context, R.string.streak, streakText, ": ");
            // The description is the text that ResourceAppender produced for R.string.streak and
            // ": ", followed by the streak count, with 0 when the goal has no entry.
            builder.description = streakText.append(streak == null ? 0 : streak.intValue()).toString();
            builder.label = goal.getConfiguration().getFrequencyConstraint().getFormattedString(context);
            builder.iconId = IconCatalog.getIconResource(goal.getIconId());
            builder.bottomColor = badge.getBadgeBottomColorInt(context);
            builder.topColor = badge.getBadgeTopColorInt(context);
            // Lookups in completed, streaks and progresses rely on Goal's equals and hashCode.
            builder.completed = completedGoals.contains(goal);
            // Daily is checked first, so a goal that is both daily and weekly appears only in the
            // daily section.
            if (dailyGoalSet.contains(goal)) {
               dailyItems.add(builder.build());
            } else if (weeklyGoalSet.contains(goal)) {
               weeklyItems.add(builder.build());
            } else {
               // A goal that is neither daily nor weekly is logged and left out of both sections.
               com.google.gson.internal.ErrorLogger.log("Goal is neither daily not weekly. Should not happen!");
            }
         }
         // The daily header appears when either ready-made daily item or any daily goal exists.
         // The ready-made items are placed before the user's goals.
         if (firstDailyItem != null || secondDailyItem != null || !dailyItems.isEmpty()) {
            sectionItems.add(new HeaderItem(context.getString(R.string.daily)));
            if (firstDailyItem != null) {
               sectionItems.add(firstDailyItem);
            }
            if (secondDailyItem != null) {
               sectionItems.add(secondDailyItem);
            }
            sectionItems.addAll(dailyItems);
         }
         // In the weekly section the ready-made item goes after the user's goals, unlike in the
         // daily section.
         if (weeklyItem != null || !weeklyItems.isEmpty()) {
            sectionItems.add(new HeaderItem(context.getString(R.string.weekly)));
            sectionItems.addAll(weeklyItems);
            if (weeklyItem != null) {
               sectionItems.add(weeklyItem);
            }
         }
         list.addAll(sectionItems);
         // The placeholder and the show-archived button are added only when there are archived
         // goals.
         if (!ref.archived.isEmpty()) {
            list.add(new PlaceholderItem());
            String showArchived = config.context.getString(R.string.show_archived);
            TextButtonItem button = new TextButtonItem();
            button.text = showArchived;
            list.add(button);
         }
      }

      // Water and weight are suggested only when the matching item is absent. The onboarding's
      // motivations say what the user wants to track.
      boolean noDailyItem = ref.waterItem == null;
      boolean noWeeklyItem = ref.weightItem == null;
      // These are the motivations selected in settings. An empty selection still counts as wanting
      // food suggestions further down.
      AbstractCollection categories = Modules.get(SettingsState.class).getSelectedItems();
      List<FormEntity> formEntities = ref.forms;
      // The map is keyed by predefined entity. When several entities share a key, the last one
      // wins but keeps the first one's position, and all entities without a predefined entity
      // collapse into the single null key.
      LinkedHashMap<Object, FormEntity> entitiesByPredefined = new LinkedHashMap<>();
      for (FormEntity entity : formEntities) {
         entitiesByPredefined.put(entity.getPredefinedFormEntity(), entity);
      }
      ArrayList<FormEntity> entities = new ArrayList<>(entitiesByPredefined.values());
      GoalSuggestionsProvider suggestionsProvider = config.owner;
      Context context = config.context;
      List goals = ref.goals;
      boolean premium = ref.canCreateGoal;
      boolean subscribed = Modules.get(PremiumService.class).isSubscribed();
      ArrayList<Object> suggestionItems = new ArrayList<>();
      suggestionItems.add(new HeaderItem(context.getString(R.string.goals_for_things_you_track)));
      PredefinedTagGroup[] tagGroups = PredefinedTagGroup.values();
      ArrayList<PredefinedTagGroup> tagGroupsWithPreset = new ArrayList<>();
      if (tagGroups != null) {
         for (PredefinedTagGroup tagGroup : tagGroups) {
            if (tagGroup.preset != null) {
               tagGroupsWithPreset.add(tagGroup);
            }
         }
      }
      // Predefined tag groups with a preset and text scales with a suggestion start out as
      // remaining. Each one that is matched to a tracked entity is removed, and whatever is left
      // fills the discover section.
      HashSet<PredefinedTagGroup> remainingTagGroups = new HashSet<>(tagGroupsWithPreset);
      AiDish[] textScales = AiDish.values();
      ArrayList<AiDish> textScalesWithSuggestion = new ArrayList<>();
      if (textScales != null) {
         for (AiDish textScale : textScales) {
            if (textScale.suggestion != null) {
               textScalesWithSuggestion.add(textScale);
            }
         }
      }
      HashSet<AiDish> remainingTextScales = new HashSet<>(textScalesWithSuggestion);
      // Food is suggested when no motivation is chosen, or when eating healthy or limiting harmful
      // foods is.
      boolean suggestFood = categories.isEmpty()
            || categories.contains(Motivation.EAT_HEALTHY)
            || categories.contains(Motivation.LIMIT_HARMFUL_FOODS);
      TagGroupWithTags healthyFood = null;
      int size = entities.size();
      for (int i = 0; i < size; i++) {
         FormEntity entity = entities.get(i);
         // The first entity whose predefined entity is FOOD is taken as the food group. The cast
         // assumes that entity is a TagGroupWithTags.
         if (PredefinedTagGroup.FOOD.equals(entity.getPredefinedFormEntity())) {
            healthyFood = (TagGroupWithTags) entity;
            break;
         }
      }
      boolean hasHealthyFood = healthyFood != null;
      boolean hasFoodSuggestions = GoalSuggestionsProvider.hasAnySuggestions(context, goals, healthyFood, null);

      // The featured suggestion is shown large, with a subtitle, before the others.
      GoalSuggestionItem featuredItem;
      String featuredKey;
      // The featured item is chosen in this order: food when wanted and available, then weight,
      // then water, then food again when OTHER is selected. For example, motivations {WATER} with
      // no ready-made daily item give a featured water row.
      if (suggestFood && hasHealthyFood && hasFoodSuggestions) {
         PredefinedTagGroup food = PredefinedTagGroup.FOOD;
         boolean enabled = GoalSuggestionsProvider.canShowSuggestion(food, subscribed, premium);
         String name = TagGroupGoalPreset.FOOD.named.getName(context);
         String subtitle = context.getString(R.string.get_healthy_by_limiting_harmful_foods);
         featuredItem = new GoalSuggestionItem(name, subtitle, food.squareImageRes, true, enabled, food);
         featuredKey = "food";
      } else if (noWeeklyItem && categories.contains(Motivation.WEIGHT)) {
         String name = context.getString(R.string.track_weight);
         String subtitle = context.getString(R.string.start_measuring_your_progress);
         // Weight and water suggestions are built with enabled set to false, while food asks
         // canShowSuggestion.
         featuredItem = new GoalSuggestionItem(name, subtitle, R.drawable.img_store_weight_square, true, false, "weight");
         featuredKey = "weight";
      } else if (noDailyItem && categories.contains(Motivation.WATER)) {
         String name = context.getString(R.string.drink_water);
         String subtitle = context.getString(R.string.most_important_element_of_your_day_);
         featuredItem = new GoalSuggestionItem(name, subtitle, R.drawable.img_store_water_square, true, false, "water");
         featuredKey = "water";
      } else if (!categories.contains(Motivation.OTHER) || !hasHealthyFood || !hasFoodSuggestions) {
         featuredItem = null;
         featuredKey = null;
      } else {
         PredefinedTagGroup food = PredefinedTagGroup.FOOD;
         boolean enabled = GoalSuggestionsProvider.canShowSuggestion(food, subscribed, premium);
         String name = TagGroupGoalPreset.FOOD.named.getName(context);
         String subtitle = context.getString(R.string.get_healthy_by_limiting_harmful_foods);
         featuredItem = new GoalSuggestionItem(name, subtitle, food.squareImageRes, true, enabled, food);
         featuredKey = "food";
      }
      Pair2<GoalSuggestionItem, String> featured;
      if (featuredItem == null) {
         featured = null;
      } else {
         featured = new Pair2<>(featuredItem, featuredKey);
      }
      if (featured != null) {
         suggestionItems.add(featured.first);
         if ("food".equals(featured.second)) {
            // Featured food is removed from the remaining set, so it is not listed again among the
            // tracked or discover suggestions.
            remainingTagGroups.remove(PredefinedTagGroup.FOOD);
         }
      }
      // Water and weight each get a plain row when their ready-made item is absent, unless that
      // same suggestion is already featured.
      if (noDailyItem && (featured == null || !"water".equals(featured.second))) {
         String name = context.getString(R.string.drink_water);
         suggestionItems.add(new GoalSuggestionItem(name, null, R.drawable.img_store_water_square, false, false, "water"));
      }
      if (noWeeklyItem && (featured == null || !"weight".equals(featured.second))) {
         String name = context.getString(R.string.track_weight);
         suggestionItems.add(new GoalSuggestionItem(name, null, R.drawable.img_store_weight_square, false, false, "weight"));
      }

      size = entities.size();
      for (int i = 0; i < size; i++) {
         FormEntity entity = entities.get(i);
         // Tag groups must have both the TAG_GROUP type and the TagGroupWithTags class; any other
         // entity kind falls through to the text-scale check.
         if (FormEntryType.TAG_GROUP.equals(entity.getEntityType()) && entity instanceof TagGroupWithTags) {
            PredefinedTagGroup predefined = (PredefinedTagGroup) entity.getPredefinedFormEntity();
            if (predefined != null) {
               TagGroupWithTags tagGroupWithTags = (TagGroupWithTags) entity;
               // For ids that GoalHelper does not treat as predefined goal types, the preset from
               // remainingTagGroups is used, and the group is removed once seen even when no row
               // is added. Otherwise the user's own tag group is offered directly, and
               // remainingTagGroups is left untouched.
               if (!GoalHelper.isPredefinedGoalType(predefined.id)) {
                  PredefinedTagGroup match = null;
                  // This finds the remaining entry equal to predefined. If that entry was already
                  // removed, for example FOOD after being featured, the entity adds nothing.
                  for (PredefinedTagGroup candidate : remainingTagGroups) {
                     if (candidate.equals(predefined)) {
                        match = candidate;
                        break;
                     }
                  }
                  if (match != null) {
                     TagGroupGoalPreset preset = match.preset;
                     if (preset != null) {
                        if (GoalSuggestionsProvider.hasAnySuggestions(context, goals, tagGroupWithTags, match)) {
                           String name = preset.named.getName(context);
                           int iconResId = match.squareImageRes;
                           boolean enabled = GoalSuggestionsProvider.canShowSuggestion(match, subscribed, premium);
                           suggestionItems.add(new GoalSuggestionItem(name, null, iconResId, false, enabled, match));
                        }
                        remainingTagGroups.remove(match);
                     }
                  }
               } else if (GoalSuggestionsProvider.hasAnySuggestions(context, goals, tagGroupWithTags, null)) {
                  TagGroup tagGroup = tagGroupWithTags.getTagGroup();
                  String name = tagGroupWithTags.getName();
                  int squareResId = tagGroup.getSquareResId();
                  boolean enabled = GoalSuggestionsProvider.canShowSuggestion(predefined, subscribed, premium);
                  suggestionItems.add(new GoalSuggestionItem(name, null, squareResId, false, enabled, tagGroup));
               }
            }
         } else if (FormEntryType.TEXT_SCALE.equals(entity.getEntityType())) {
            AiDish predefined = (AiDish) entity.getPredefinedFormEntity();
            if (predefined != null) {
               AiDish match = null;
               for (AiDish candidate : remainingTextScales) {
                  if (candidate.equals(predefined)) {
                     match = candidate;
                     break;
                  }
               }
               if (match != null) {
                  GoalSuggestion suggestion = match.suggestion;
                  if (suggestion != null) {
                     // Text scales that already have a scale goal are not suggested again.
                     boolean hasScaleGoal = false;
                     // A goal counts as a scale goal for this entity when it has the SCALE
                     // objective and its goal entity id equals this entity's id.
                     if (goals != null) {
                        for (Goal goal : (List<Goal>) goals) {
                           if (GoalObjective.SCALE.equals(goal.getObjective())
                                 && goal.getConfiguration().getGoalEntityId() == entity.getId()) {
                              hasScaleGoal = true;
                              break;
                           }
                        }
                     }
                     if (!hasScaleGoal) {
                        NewTextScaleGoalDescription description = new NewTextScaleGoalDescription();
                        description.setTextScaleWithValues((TextScaleWithValues) entity);
                        description.getCommonDescription().setScaleConstraint(predefined.scaleConstraint);
                        String name = suggestion.named.getName(context);
                        int iconResId = match.iconResId;
                        boolean enabled = GoalSuggestionsProvider.canShowSuggestion(match, subscribed, premium);
                        suggestionItems.add(new GoalSuggestionItem(name, null, iconResId, false, enabled, description));
                     }
                     // The text scale leaves the remaining set whether or not a row was added, so
                     // it does not reappear under discover.
                     remainingTextScales.remove(match);
                  }
               }
            }
         }
      }

      // The discover header is added whenever anything remains, even if none of the remaining
      // entries appear in suggestionSources.
      if (!remainingTagGroups.isEmpty() || !remainingTextScales.isEmpty()) {
         suggestionItems.add(new HeaderItem(context.getString(R.string.discover_your_next_goal)));
         // Rows are first mapped by their predefined entry and then emitted in suggestionSources
         // order. Entries missing from that list are dropped, so the order of the HashSet
         // iteration never reaches the screen.
         HashMap<Object, GoalSuggestionItem> itemsByEntity = new HashMap<>();
         for (PredefinedTagGroup tagGroup : remainingTagGroups) {
            TagGroupGoalPreset preset = tagGroup.preset;
            if (preset != null) {
               String name = preset.named.getName(context);
               int iconResId = tagGroup.squareImageRes;
               boolean enabled = GoalSuggestionsProvider.canShowSuggestion(tagGroup, subscribed, premium);
               itemsByEntity.put(tagGroup, new GoalSuggestionItem(name, null, iconResId, false, enabled, tagGroup));
            }
         }
         for (AiDish textScale : remainingTextScales) {
            GoalSuggestion suggestion = textScale.suggestion;
            if (suggestion != null) {
               NewTextScaleGoalDescription description = new NewTextScaleGoalDescription();
               // Unlike tracked text scales, these descriptions carry the predefined text scale
               // instead of an existing entity.
               description.setPredefinedTextScale(textScale);
               String name = suggestion.named.getName(context);
               int iconResId = textScale.iconResId;
               boolean enabled = GoalSuggestionsProvider.canShowSuggestion(textScale, subscribed, premium);
               itemsByEntity.put(textScale, new GoalSuggestionItem(name, null, iconResId, false, enabled, description));
            }
         }
         ArrayList<GoalSuggestionItem> orderedItems = new ArrayList<>();
         ArrayList order = suggestionsProvider.suggestionSources;
         int orderSize = order.size();
         for (int i = 0; i < orderSize; i++) {
            GoalSuggestionItem item = itemsByEntity.get(order.get(i));
            if (item != null) {
               orderedItems.add(item);
            }
         }
         suggestionItems.addAll(orderedItems);
      }
      list.addAll(suggestionItems);

      // Flag items that are directly followed by an item of the same kind.
      for (int i = 0; i < list.size(); i++) {
         Object item = list.get(i);
         if (item instanceof GoalItem) {
            int next = i + 1;
            // A GoalItem followed directly by another GoalItem is highlighted, so the last row of
            // a run stays unflagged; for example, three goal rows in a row flag the first two. A
            // header between sections breaks the run.
            if ((next < list.size() ? list.get(next) : null) instanceof GoalItem) {
               ((GoalItem) item).highlighted = true;
            }
         } else if (item instanceof GoalSuggestionItem) {
            GoalSuggestionItem suggestionItem = (GoalSuggestionItem) item;
            // Large featured rows are never marked. Any other suggestion that is followed directly
            // by a suggestion gets dismissed set to true.
            if (!suggestionItem.large) {
               int next = i + 1;
               if ((next < list.size() ? list.get(next) : null) instanceof GoalSuggestionItem) {
                  suggestionItem.dismissed = true;
               }
            }
         }
      }
      return list;
   }
}
