/*
 * Holds onboarding state as an in-memory draft DayEntry2 plus a randomly ordered list of
 * motivations. The chosen motivations persist in preferences as ';'-joined ids. getSelectedItems
 * parses them, and addSelectedItem and removeSelectedItem rewrite them through saveMotivations.
 * reset uses the chosen motivations to fill the draft with up to four shuffled main goals, the
 * remaining suggested goals as sections, an initial goal selection equal to the main goals, and a
 * color for every goal. Unit setters write straight to the preference handler, and setClickHandler
 * asks DataRequests to complete onboarding.
 */
package app.core2;

import android.content.Context;
import android.text.TextUtils;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import app.analytics.ErrorReporter;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.model2.ReminderInterval;
import app.model2.Unit;
import app.store.AiDish;
import app.store.AiMealType;
import app.store.EntityItem;
import app.store.ItemSource;
import app.store.PredefinedGoal;
import app.store.PredefinedTagGroup;
import app.store.TagObject;
import app.store.WritingPrompt;
import app.ui.ClickHandler;
import app.util2.LocaleUtils;
import app.util2.ThemeColors;
import com.google.gson.internal.ErrorLogger;
import goal.DefaultGoalDescription;
import goal.GoalDescription;
import model.Bounds;
import model.DayEntry2;
import model.Motivation;
import net.dordaren.data.entities.goals.descriptions.NewTagGoalDescription;
import net.dordaren.data.entities.goals.descriptions.NewTagGroupGoalDescription;
import net.dordaren.data.entities.goals.descriptions.NewTextScaleGoalDescription;

public class OnboardingManager implements SettingsState {
    /**
     * All motivations in random order with OTHER last. The list is built once per instance, so its
     * order stays fixed while the object lives.
     */
    public final ArrayList<Motivation> motivations;
    public final Context context;
    /**
     * Set by setClickHandler so that completion is requested at most once per instance; it is
     * separate from the stored flag read by isOnboardingFinished.
     */
    public boolean onboardingFinished;
    /**
     * Only reset replaces its items, sections, ratings and valuesById; the other setters change
     * single fields.
     */
    public final DayEntry2 draft;

    public OnboardingManager(Context context) {
        this.context = context;
        this.onboardingFinished = false;
        DayEntry2 reminderTime = new DayEntry2();
        reminderTime.time = ReminderSettingsView2.DEFAULT_REMINDER_TIME;
        reminderTime.summary = ReminderInterval.EVERY_THREE_HOURS;
        // A LinkedHashSet keeps the listed order. The same set object goes to both tagsRemoved and
        // tagsAdded, so a change through one field shows in the other.
        LinkedHashSet<Enum> allFields = new LinkedHashSet<>(Arrays.asList(new Enum[]{AiMealType.CALORIES, AiMealType.PROTEIN, AiMealType.FAT, AiMealType.CARBS, AiDish.HEALTH_SCORE, WritingPrompt.MEAL_NAME, WritingPrompt.MEAL_DESCRIPTION}));

        reminderTime.tagsRemoved = allFields;
        reminderTime.tagsAdded = allFields;
        List<GoalDescription> periods = new ArrayList<>();
        reminderTime.items = periods;
        reminderTime.sections = new ArrayList<>();
        reminderTime.ratings = new LinkedHashSet<>();
        reminderTime.valuesByKey = new HashMap<>();
        reminderTime.valuesById = new HashMap<>();
        reminderTime.bounds = Bounds.DEFAULT;
        // Starting value, which setScaleValue overwrites.
        reminderTime.scale = 1950.0f;
        this.draft = reminderTime;

        Motivation nothing = Motivation.OTHER;
        ArrayList<Motivation> allOptions = new ArrayList<>();
        for (Motivation option : Motivation.values()) {
            if (!nothing.equals(option)) {
                allOptions.add(option);
            }
        }
        // The shuffle runs before OTHER is appended, so only the real options move. For example,
        // values [A, OTHER, B] end as [A, B, OTHER] or [B, A, OTHER].
        Collections.shuffle(allOptions);
        allOptions.add(nothing);

        this.motivations = allOptions;
        // Until the onboarding is finished, the stored motivation choices are cleared
        // every time this object is built.
        if (!isOnboardingFinished()) {
            AppPreferences.write(AppPreferences.onboardingMotivations, "");
        }
    }

    /**
     * Joins ids with ';' and no trailing separator, so ids 3, 1, 7 are stored as "3;1;7". An empty
     * list stores an empty value, which getSelectedItems reads as no selection.
     */
    public static void saveMotivations(ArrayList<Motivation> motivations) {
        StringBuilder motivationIds = new StringBuilder();
        for (int index = 0; index < motivations.size(); index++) {
            motivationIds.append(motivations.get(index).id);
            if (index < motivations.size() - 1) {
                motivationIds.append(";");
            }
        }
        AppPreferences.write(AppPreferences.onboardingMotivations, motivationIds.toString());
    }

    @Override
    public final void addSelectedItem(Motivation choice) {
        LinkedHashSet<Motivation> existingMotivations = getSelectedItems();
        existingMotivations.remove(choice);
        // Removing before adding moves a motivation that was already chosen to the end. For
        // example, [A, B] plus A is stored as [B, A].
        existingMotivations.add(choice);
        saveMotivations(new ArrayList<>(existingMotivations));
    }

    @Override
    public final void initialize() {
        SettingsState.getPreferenceHandler().updateLocale(LocaleUtils.wrapContext(this.context), LocaleUtils.getLocale());
    }

    @Override
    public final List<GoalDescription> getPeriods() {
        // Returns the draft's own list. reset swaps in a new list, so a reference taken earlier
        // stops tracking the draft.
        return this.draft.items;
    }

    @Override
    public final List<GoalDescription> getPeriodList() {
        return this.draft.sections;
    }

    @Override
    public final Map<GoalDescription, ThemeColors> getPeriodStats() {
        return this.draft.valuesById;
    }

    @Override
    public final float getScale() {
        return this.draft.scale;
    }

    @Override
    public final Unit getEnergyUnit() {
        return SettingsState.getPreferenceHandler().getEnergyUnit();
    }

    @Override
    public final Unit getWeightUnit() {
        return SettingsState.getPreferenceHandler().getWeightUnit();
    }

    @Override
    public final Bounds getFilter() {
        return this.draft.bounds;
    }

    @Override
    public final ArrayList<Motivation> getMotivationOptions() {
        return this.motivations;
    }

    @Override
    public final LinkedHashSet<Motivation> getSelectedItems() {
        LinkedHashSet<Motivation> selectedItems = new LinkedHashSet<>();
        String selectedItems2 = AppPreferences.read(AppPreferences.onboardingMotivations);
        if (!TextUtils.isEmpty(selectedItems2)) {
            // Each piece is parsed and matched by id against Motivation.values(). Non-numbers and
            // unknown ids are reported and skipped, and repeated ids collapse in the set. For
            // example, "3;x;3" yields only the motivation with id 3 and one reported
            // NumberFormatException.
            for (String motivation : selectedItems2.split(";")) {
                try {
                    int parsedMotivationId = Integer.parseInt(motivation);
                    Motivation option = null;
                    Motivation[] possibleOptions = Motivation.values();
                    int index2 = possibleOptions.length;
                    int index = 0;
                    while (true) {
                        if (index >= index2) {
                            break;
                        } else if (parsedMotivationId == possibleOptions[index].id) {
                            option = possibleOptions[index];
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (option != null) {
                        selectedItems.add(option);
                    } else {
                        ErrorReporter.report(new RuntimeException("Unknown motivation id detected. Should not happen!"));
                    }
                } catch (NumberFormatException exception) {
                    ErrorReporter.report(exception);
                }
            }
        }
        return selectedItems;
    }

    @Override
    public final boolean isWeightGoalSelected() {
        Collection<GoalDescription> items = this.draft.ratings;
        // Returns false when no selection set exists.
        if (items == null) {
            return false;
        }
        for (GoalDescription item : items) {
            // Matches only a DefaultGoalDescription whose name is exactly "weight".
            if ((item instanceof DefaultGoalDescription) && "weight".equals(((DefaultGoalDescription) item).name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isOnboardingFinished() {
        // Reads the stored flag, not the onboardingFinished field.
        return AppPreferences.read(AppPreferences.isOnboardingFinished);
    }

    @Override
    public final void removeSelectedItem(Motivation choice) {
        LinkedHashSet<Motivation> existingMotivations = getSelectedItems();
        existingMotivations.remove(choice);
        saveMotivations(new ArrayList<>(existingMotivations));
    }

    @Override
    public final void removePeriod(GoalDescription record) {
        // ratings is the current goal selection; removing a goal that is not in it changes
        // nothing.
        this.draft.ratings.remove(record);
    }

    @Override
    public final void reset() {

        ArrayList<Motivation> motivations = new ArrayList<>(this.getSelectedItems());
        // With no choice, or with only OTHER, WEIGHT and WATER are used as if chosen, so the steps
        // below always have motivations to draw from.
        if (motivations.isEmpty() || (motivations.size() == 1 && motivations.contains(Motivation.OTHER))) {
            motivations.add(Motivation.WEIGHT);
            motivations.add(Motivation.WATER);
        }
        HashSet defaultItems = new HashSet();
        HashSet defaultSections = new HashSet();

        AbstractCollection allItems = new LinkedHashSet();
        int count1 = motivations.size();
        int index = 0;
        while (index < count1) {
            Object motivation = motivations.get(index);
            index++;
            // The primary items of all chosen motivations are pooled first. This way TRACK_WEIGHT
            // and DRINK_WATER, if any motivation offers them, enter the main goals before the cap
            // applies.
            allItems.addAll(((Motivation) motivation).primaryItems);
        }
        PredefinedGoal trackGoal = PredefinedGoal.TRACK_WEIGHT;
        if (allItems.contains(trackGoal)) {
            defaultItems.add(trackGoal.getDefaultItem());
        }
        PredefinedGoal drinkGoal = PredefinedGoal.DRINK_WATER;
        if (allItems.contains(drinkGoal)) {
            defaultItems.add(drinkGoal.getDefaultItem());
        }

        // Picks goals from the selected motivations until four are chosen.
        int count2 = motivations.size();
        // Motivations are walked in their stored order. The inner break ends the current
        // motivation and the outer check ends the walk. Because defaultItems is a HashSet,
        // repeated goals do not count, and goals added above already count toward the four.
        int index2 = 0;
        while (true) {
            if (index2 >= count2) {
                break;
            }
            for (ItemSource item : ((Motivation) motivations.get(index2++)).primaryItems) {
                defaultItems.add(item.getDefaultItem());
                if (defaultItems.size() >= 4) {
                    break;
                }
            }
            if (defaultItems.size() >= 4) {
                break;
            }
        }

        // Every primary and secondary default goal of every chosen motivation becomes a candidate
        // section; null descriptions are skipped.
        int count3 = motivations.size();
        int index3 = 0;
        while (index3 < count3) {

            Object motivation = motivations.get(index3);
            index3++;
            Motivation option = (Motivation) motivation;
            Collection<ItemSource> items1 = option.primaryItems;
            ArrayList<GoalDescription> descriptions = new ArrayList<>();
            if (items1 != null) {
                for (ItemSource source : items1) {
                    GoalDescription description = source.getDefaultItem();
                    if (description != null) {
                        descriptions.add(description);
                    }
                }
            }

            defaultSections.addAll(descriptions);
            Collection<ItemSource> items2 = option.secondaryItems;
            ArrayList<GoalDescription> descriptions2 = new ArrayList<>();
            if (items2 != null) {
                for (ItemSource source : items2) {
                    GoalDescription description = source.getDefaultItem();
                    if (description != null) {
                        descriptions2.add(description);
                    }
                }
            }

            defaultSections.addAll(descriptions2);
        }
        // Main goals are taken out of the sections so that no goal appears in both lists.
        defaultSections.removeAll(defaultItems);
        defaultSections.remove(null);

        ArrayList<GoalDescription> items = new ArrayList<>(defaultItems);
        ArrayList<GoalDescription> sections = new ArrayList<>(defaultSections);
        Collections.shuffle(items);
        Collections.shuffle(sections);
        DayEntry2 draft = this.draft;
        draft.items = items;
        draft.sections = sections;
        // A separate LinkedHashSet, so that setPeriod and removePeriod change the selection
        // without touching draft.items.
        draft.ratings = new LinkedHashSet<>(items);

        HashMap existingMetrics = new HashMap();
        // In this class valuesByKey is only set to an empty map in the constructor; whatever it
        // holds overrides the groups' own colors below.
        Map<?, ?> assignedMetrics = this.draft.valuesByKey;
        ArrayList<GoalDescription> allItems1 = new ArrayList<>();
        allItems1.addAll(this.draft.items);
        allItems1.addAll(this.draft.sections);

        ThemeColors theme;
        List<ThemeColors> allThemes = ThemeColors.getAll();
        int totalItems = allItems1.size();
        int itemsProcessed = 0;
        // The color comes from the goal's own color for default goals. Group-based goals take the
        // assigned color for their tag group or text scale, falling back to its predefined color.
        // Goals of other types get none.
        for (int index4 = 0; index4 < totalItems; index4++) {
            GoalDescription item = allItems1.get(index4);

            if (item instanceof DefaultGoalDescription) {
                theme = ((DefaultGoalDescription) item).color;
            } else if (item instanceof NewTagGroupGoalDescription) {
                PredefinedTagGroup group = ((NewTagGroupGoalDescription) item).getPredefinedTagGroup();
                if (group == null) {
                    theme = null;
                } else {
                    theme = (ThemeColors) assignedMetrics.get(group);
                    if (theme == null) {
                        theme = group.color;
                    }
                }
            } else if (item instanceof NewTextScaleGoalDescription) {
                AiDish group = ((NewTextScaleGoalDescription) item).getPredefinedTextScale();
                if (group == null) {
                    theme = null;
                } else {
                    theme = (ThemeColors) assignedMetrics.get(group);
                    if (theme == null) {
                        theme = group.color;
                    }
                }
            } else if (item instanceof NewTagGoalDescription) {
                NewTagGoalDescription goalItem = (NewTagGoalDescription) item;
                TagObject tag = goalItem.getPredefinedTag();
                PredefinedTagGroup group = goalItem.getPredefinedTagGroup();
                Map.Entry<?, ?> groupEntry = null;
                if (tag != null) {
                    for (Map.Entry<?, ?> entry : assignedMetrics.entrySet()) {
                        // The entry must be a tag group that contains the tag, and it must be the
                        // tag's own group when that group is known; the first match in map order
                        // wins.
                        if (entry.getKey() instanceof PredefinedTagGroup && (group == null || ((EntityItem) entry.getKey()).equals(group))) {
                            if (((PredefinedTagGroup) entry.getKey()).predefinedTags.contains(tag)) {
                                groupEntry = entry;
                                break;
                            }
                        }
                    }
                    theme = groupEntry != null ? (ThemeColors) groupEntry.getValue() : null;
                } else {
                    theme = null;
                }
                if (theme == null && group != null) {
                    theme = group.color;
                }
            } else {
                theme = null;
            }
            if (theme != null) {
                existingMetrics.put(item, theme);
            } else {
                itemsProcessed++;
                // Uncolored goals take palette colors in turn, starting at index 1 because the
                // counter rises before use. With 8 colors, the first three get indexes 1, 2 and 3,
                // and the eighth wraps to 0.
                existingMetrics.put(item, allThemes.get(itemsProcessed % allThemes.size()));
            }
        }
        // The whole map is replaced, so colors from an earlier reset do not linger.
        draft.valuesById = existingMetrics;
    }

    @Override
    public final void setWeightUnit(Unit units) {
        SettingsState.getPreferenceHandler().setWeightUnit(units);
        // The weight unit also sets the volume unit: pounds give US ounces, kilograms give
        // milliliters or liters, and stones give UK ounces. Any other unit leaves the volume unit
        // unchanged.
        if (Unit.POUNDS.equals(units)) {
            SettingsState.getPreferenceHandler().setVolumeUnit(Unit.US_OUNCE);
        } else if (Unit.KILOGRAM.equals(units)) {
            SettingsState.getPreferenceHandler().setVolumeUnit(Unit.MILLILITER_OR_LITER);
        } else if (Unit.STONES.equals(units)) {
            SettingsState.getPreferenceHandler().setVolumeUnit(Unit.UK_OUNCE);
        }
    }

    @Override
    public final void setFilter(Bounds bounds) {
        draft.bounds = bounds;
    }

    @Override
    public final void setPeriod(GoalDescription record) {
        this.draft.ratings.add(record);
    }

    @Override
    public final void setScaleValue(float value) {
        this.draft.scale = value;
    }

    @Override
    public final void setEnergyUnit(Unit unit) {
        SettingsState.getPreferenceHandler().setEnergyUnit(unit);
    }

    @Override
    public final void setClickHandler(ClickHandler callback) {
        // The flag is set before the asynchronous request and never cleared here, so a second
        // call, for example a double tap, only logs.
        if (!this.onboardingFinished) {
            this.onboardingFinished = true;
            Modules.get(DataRequests.class).completeOnboarding(new FormLoadTask(this, callback));
        } else {
            ErrorLogger.log("Finish onboarding is called, but it was already invoked. Fast clicker probably. Suspicious!");
        }
    }

    @Override
    public final LinkedHashSet getSelectedGoals() {
        // Returns the live selection set, which setPeriod, removePeriod and reset change.
        return this.draft.ratings;
    }
}
