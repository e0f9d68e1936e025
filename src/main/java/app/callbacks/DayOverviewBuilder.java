/*
 * Builds the day-entry card model for one day once the day's drink entries arrive, and hands it to
 * the journal callback. It gets its inputs by walking the owner and parent chain of the earlier
 * loader callbacks: the ignored section keys, the day's entries, the form entities keyed by
 * FormGroup, the weight entry and the selected entry. Meal data becomes expandable sections,
 * either one per meal time or one daily summary. Each other non-ignored group becomes a section
 * when it has data, or a tappable tag when it does not. Weight and drinks tags or sections follow,
 * then a calorie tag or a macronutrient summary depending on the credits setting, then an optional
 * subscription notice row.
 */
package app.callbacks;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.callback.ResultListener;
import app.core2.FastingPresenter;
import app.core2.TimeSettings;
import app.dashboard.CreditsController;
import app.di2.Modules;
import app.di2.Pair2;
import app.di2.UnitsModule;
import app.html.EmojiText;
import app.journal.JournalContentListener;
import app.model2.Emoji;
import app.model2.Unit;
import app.store.AiMealType;
import app.store.DateTimeValue;
import app.store.EntityItem;
import app.store.MacronutrientType;
import app.ui4.DayEntryCardSection;
import app.ui4.GoalDetailsAdapter.HeaderState;
import app.ui4.ExpandableListPresenter;
import app.ui4.GoalDataAdapter;
import app.ui4.GoalDetailsAdapter;
import app.ui4.InfoRowHolder;
import app.ui4.ItemClickHandler;
import app.ui4.MacroRowsHolder;
import app.ui4.MacronutrientsSection;
import app.ui4.PhotoSection;
import app.ui4.ProductBinder;
import app.ui4.SummaryBinding;
import app.ui4.WeightSection;
import app.ui4.TagPresenter;
import app.util2.DailySummaryKey;
import app.util2.DateFormats;
import app.util2.LocaleUtils;
import billing.PremiumState;
import form.FormEntryType;
import form.FormGroup;

import net.dordaren.R;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.DrinkEntry;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.data.entities.goals.Goal;

/**
 * Holds the previous callback in the loader chain, which every input below is reached through.
 */
public final class DayOverviewBuilder implements ResultListener {
    public final GoalCallback dataHolder;
    /**
     * May be null; without a goal no percentage, goal text, macro progress or remaining value is
     * produced, and the macronutrient summary shows a hint instead.
     */
    public final Goal calorieGoal;

    public DayOverviewBuilder(GoalCallback dataHolder, Goal calorieGoal) {
        this.dataHolder = dataHolder;
        this.calorieGoal = calorieGoal;
    }

    @Override
    public void onResult(Object drinks) {
        // Joins each emoji or label to the text beside it so a line break cannot split them.
        char nonBreakingSpace = '\u00a0';
        // When true, the macronutrient model is built and the calorie tag stays EMPTY, otherwise
        // the reverse; it is also passed to buildFormItems for meal entries, while other groups
        // get false.
        boolean isCalorieMode = Modules.get(CreditsController.class).isCreditsEnabled();
        Locale locale = LocaleUtils.getLocale();

        GoalsCallback goalsCallback = dataHolder.owner;
        // Keys the user has hidden, such as "weight", "drinks", "fasting" or a FormGroup key;
        // every tag and section below is checked against this set.
        Set<String> ignored = goalsCallback.goals;
        GoalSetCallback weightEntrySaver = goalsCallback.owner;
        float drinksCalories = 0f;
        // The result is the day's drink entries; their calories are summed once here and added
        // into both calorie totals, so an empty list adds 0.
        for (DrinkEntry drink : (List<DrinkEntry>) drinks) {
            drinksCalories += drink.getCalories();
        }

        List<ExpandableListPresenter.ListItemModel> photoSections = new ArrayList<>();
        List<ItemClickHandler.ItemClickModel> humanHeader = new ArrayList<>();

        // Climbs to the weight-goal result, whose dayEntries are the day's entries, and to its
        // parent, whose pair holds the DayEntriesCallback (context, selected entry, journal
        // callback) and the form entities keyed by group.
        WeightGoalResultCallback weightGoalResultCallback = weightEntrySaver.owner.parent;
        WeightGoalCallback dataCallback = weightGoalResultCallback.parent;

        DayEntriesCallback goalController = (DayEntriesCallback) dataCallback.first;
        Context context = goalController.context;

        // The cast needs the second pair value to be a LinkedHashMap; any other map type throws
        // ClassCastException.
        Map<FormGroup, List<FormEntity>> formEntitiesByGroup = (LinkedHashMap) dataCallback.second;
        List<DayEntry> dayEntrysForDay = weightGoalResultCallback.dayEntries;
        DayEntry dayEntry = goalController.dayEntry;


        // May be null when there are no meal form entities; it is passed on to buildFormItems as
        // is.
        List<FormEntity> mealEntities = formEntitiesByGroup.get(FormGroup.MEALS);
        boolean timeSectionsEnabled = Modules.get(TimeSettings.class).isEnabled();
        Object dailySummaryKey = DailySummaryKey.INSTANCE;
        // With time sections, meal entries are split into breakfast, lunch, dinner and snack
        // buckets plus a daily-summary bucket; without them every meal entry lands in one
        // daily-summary section.
        if (timeSectionsEnabled) {
            List<ExpandableListPresenter.ListItemModel> timeSections = new ArrayList<>();

            List<PhotoSection.PhotoModel> breakfastItems = new ArrayList<>();
            List<PhotoSection.PhotoModel> lunchItems = new ArrayList<>();
            List<PhotoSection.PhotoModel> dinnerItems = new ArrayList<>();
            List<PhotoSection.PhotoModel> snackItems = new ArrayList<>();
            List<PhotoSection.PhotoModel> dailySummaryItems = new ArrayList<>();

            for (DayEntry itemDayEntry : dayEntrysForDay) {
                Pair2 pairResult = DayEntryPresenter.buildFormItems(context, locale, itemDayEntry, mealEntities, isCalorieMode);
                // A null pair means buildFormItems produced nothing for this entry, so the entry
                // is left out of every section.
                if (pairResult != null) {
                    List formEntries = (List) pairResult.first;
                    MacroRowsHolder.MacroRowModel macroModel = (MacroRowsHolder.MacroRowModel) pairResult.second;

                    if (itemDayEntry.isDailySummary()) {
                        // Daily-summary entries share one section, so each gets its local time as
                        // a header; meal-time entries below use HeaderState.EMPTY because the
                        // section title already names the meal.
                        HeaderState headerState = new HeaderState(DateFormats.formatTime(context, itemDayEntry.getLocalTime()));
                        // Flags the entry that equals the DayEntriesCallback's selected entry, so
                        // the card can mark it.
                        boolean isCurrent = itemDayEntry.equals(dayEntry);
                        dailySummaryItems.add(new PhotoSection.PhotoModel(itemDayEntry, FormGroup.MEALS, headerState, formEntries, macroModel, isCurrent));
                    } else {
                        DateTimeValue time = itemDayEntry.getMealTime();
                        boolean isCurrent = itemDayEntry.equals(dayEntry);
                        PhotoSection.PhotoModel entry = new PhotoSection.PhotoModel(itemDayEntry, FormGroup.MEALS, HeaderState.EMPTY, formEntries, macroModel, isCurrent);

                        // Calling equals on the constant keeps a null meal time safe: like any
                        // value other than the three main meals, it falls into the snack bucket.
                        if (DateTimeValue.BREAKFAST.equals(time)) {
                            breakfastItems.add(entry);
                        } else if (DateTimeValue.LUNCH.equals(time)){
                            lunchItems.add(entry);
                        } else if (DateTimeValue.DINNER.equals(time)){
                            dinnerItems.add(entry);
                        } else {
                            snackItems.add(entry);
                        }
                    }
                }
            }

            DateTimeValue breakfastDate = DateTimeValue.BREAKFAST;
            // The four meal sections are always added in this order, even when empty; the last
            // header argument tells the header that its list is empty.
            timeSections.add(new ExpandableListPresenter.ListItemModel(new SummaryBinding.Item(breakfastDate.getIconRes(),
                    breakfastDate.getName(context), null, breakfastDate, breakfastItems.isEmpty()), breakfastItems));
            DateTimeValue lunchDate = DateTimeValue.LUNCH;
            timeSections.add(new ExpandableListPresenter.ListItemModel(new SummaryBinding.Item(lunchDate.getIconRes(), lunchDate.getName(context), null,
                    lunchDate, lunchItems.isEmpty()), lunchItems));
            DateTimeValue dinnerDate = DateTimeValue.DINNER;
            timeSections.add(new ExpandableListPresenter.ListItemModel(new SummaryBinding.Item(dinnerDate.getIconRes(), dinnerDate.getName(context), null,
                    dinnerDate, dinnerItems.isEmpty()), dinnerItems));
            // all snacks are grouped under the morning snack header
            DateTimeValue snackDate = DateTimeValue.MORNING_SNACK;
            // The title comes from the generic snack string rather than from snackDate's own name.
            timeSections.add(new ExpandableListPresenter.ListItemModel(new SummaryBinding.Item(snackDate.getIconRes(), context.getString(R.string.object_snack), null,
                    snackDate, snackItems.isEmpty()), snackItems));
            // Added only when it has items, so its empty flag is always false here.
            if (!dailySummaryItems.isEmpty()) {
                timeSections.add(new ExpandableListPresenter.ListItemModel(new SummaryBinding.Item(R.drawable.ic_64_sunset, context.getString(R.string.daily_summary), null, dailySummaryKey, dailySummaryItems.isEmpty()), dailySummaryItems));
            }

            photoSections.addAll(timeSections);
        } else {
            List<PhotoSection.PhotoModel> dailySummaryItems = new ArrayList<>();
            for (DayEntry itemDayEntry : dayEntrysForDay) {
                Pair2 pairResult = DayEntryPresenter.buildFormItems(context, locale, itemDayEntry, mealEntities, isCalorieMode);
                if (pairResult != null) {
                    HeaderState headerState = new HeaderState(DateFormats.formatTime(context, itemDayEntry.getLocalTime()));
                    List formEntries = (List) pairResult.first;
                    MacroRowsHolder.MacroRowModel macroModel = (MacroRowsHolder.MacroRowModel) pairResult.second;
                    boolean isCurrent = itemDayEntry.equals(dayEntry);
                    dailySummaryItems.add(new PhotoSection.PhotoModel(itemDayEntry, FormGroup.MEALS, headerState, formEntries, macroModel, isCurrent));
                }
            }
            // Unlike the time-section path, this single daily-summary section is added even with
            // no items, and is then flagged empty.
            photoSections.addAll(Collections.singletonList(new ExpandableListPresenter.ListItemModel(new SummaryBinding.Item(R.drawable.ic_64_sunset,
                    context.getString(R.string.daily_summary), null, dailySummaryKey, dailySummaryItems.isEmpty()), dailySummaryItems)));
        }

        Context context1 = goalController.context;
        List<DayEntry> dayEntrysForDay1 = weightGoalResultCallback.dayEntries;
        Map<FormGroup, List<FormEntity>> formEntitiesByGroup1 = (LinkedHashMap) dataCallback.second;

        // Used only to decide whether the fasting tag is offered further down.
        boolean isFastingActive = Modules.get(FastingPresenter.class).isFastingActive();
        DayEntry dayEntry1 = goalController.dayEntry;

        // Every FormGroup except MEALS whose key is not ignored gets an empty list first; this
        // LinkedHashMap keeps enum declaration order, which becomes the order of the sections and
        // tags.
        Map<FormGroup, List<PhotoSection.PhotoModel>> filledForms = new LinkedHashMap<>();

        FormGroup[] allGroups = FormGroup.values();
        List<FormGroup> formGroupItems = new ArrayList<>();
        if (allGroups != null) {
            for (FormGroup formGroup : allGroups) {
                if (!FormGroup.MEALS.equals(formGroup)) {
                    formGroupItems.add(formGroup);
                }
            }
        }
        List<FormGroup> formGroupItemsRemain = new ArrayList<>();
        for (FormGroup f : formGroupItems) {
            if (!ignored.contains(f.key)) {
                formGroupItemsRemain.add(f);
            }
        }
        for (FormGroup group : formGroupItemsRemain) {
            filledForms.put(group, new ArrayList<PhotoSection.PhotoModel>());
        }
        // Entries form the outer loop, so each group's list follows the order of dayEntries; a
        // group with no form entities is skipped and its list stays empty.
        for (DayEntry entryFiltered : dayEntrysForDay1) {
            for (FormGroup group : formGroupItemsRemain) {
                List<FormEntity> formEntities = formEntitiesByGroup1.get(group);
                if (formEntities != null) {
                    Pair2 pairResult = DayEntryPresenter.buildFormItems(context1, locale, entryFiltered, formEntities, false);
                    if (pairResult != null) {
                        HeaderState headerState = new HeaderState(DateFormats.formatTime(context1, entryFiltered.getLocalTime()));
                        List formEntries = (List) pairResult.first;
                        MacroRowsHolder.MacroRowModel macroModel = (MacroRowsHolder.MacroRowModel) pairResult.second;
                        boolean isCurrent = entryFiltered.equals(dayEntry1);
                        PhotoSection.PhotoModel entry = new PhotoSection.PhotoModel(entryFiltered, group, headerState, formEntries, macroModel, isCurrent);
                        List<PhotoSection.PhotoModel> listEntry = filledForms.get(group);
                        if (listEntry != null) {
                            listEntry.add(entry);
                        } else {
                            com.google.gson.internal.ErrorLogger.log("List is null. Should not happen!");
                        }
                    }
                }
            }
        }
        List<ExpandableListPresenter.ListItemModel> entityItems = new ArrayList<>();
        List<FormGroup> entryItemsHeaders = new ArrayList<>();
        // A group with at least one item becomes an expandable section after the meal sections; an
        // empty one becomes a tag instead, so each non-ignored group appears once.
        for (Map.Entry<FormGroup, List<PhotoSection.PhotoModel>> entryFilled : filledForms.entrySet()) {
            FormGroup group = entryFilled.getKey();
            List<PhotoSection.PhotoModel> entryValue = entryFilled.getValue();
            if (!entryValue.isEmpty()) {
                entityItems.add(new ExpandableListPresenter.ListItemModel(new SummaryBinding.Item(group.iconRes, context1.getString(group.titleRes),
                        null, group, entryValue.isEmpty()), entryValue));
            } else {
                entryItemsHeaders.add(group);
            }
        }
        photoSections.addAll(entityItems);

        // True when fasting is neither running nor hidden, which adds a fasting tag after the
        // empty-group tags.
        boolean isFastingHidden = !isFastingActive && !ignored.contains("fasting");

        for (FormGroup group : entryItemsHeaders) {
            humanHeader.add(new ItemClickHandler.ItemClickModel(group.iconRes, group, context1.getString(group.titleRes), false));
        }
        if (isFastingHidden) {
            humanHeader.add(new ItemClickHandler.ItemClickModel(R.drawable.ic_32_clock, "fasting", context1.getString(R.string.fasting), false));
        }

        // Null means no weight was logged for the day, which decides between a tag and a section.
        WeightEntrySaver dayData = weightEntrySaver.owner;
        DayEntriesCallback goalController2 = (DayEntriesCallback) dayData.parent.parent.first;

        WeightEntry weightEntry = dayData.weightEntry;
        Context context22 = goalController2.context;

        // Without a weight entry a weight tag goes to the front of the row; with one, a weight
        // section showing the weight string is appended with no child items and its flag set to
        // true.
        if (!ignored.contains("weight")) {
            if (weightEntry == null) {
                humanHeader.add(0, new ItemClickHandler.ItemClickModel(R.drawable.ic_32_item_scale, "weight", context22.getString(R.string.weight), false));
            } else {
                SummaryBinding.Item header = new SummaryBinding.Item(R.drawable.ic_32_item_scale, context22.getString(R.string.weight),
                        weightEntry.getWeightString(context22), "weight", true);
                photoSections.add(new ExpandableListPresenter.ListItemModel(header, Collections.emptyList()));
            }
        }
        Context context3 = ((DayEntriesCallback) weightEntrySaver.owner.parent.parent.first).context;
        // Inserted at index 0 after the weight tag, so drinks ends up first; with empty groups A
        // and B and fasting shown, the row reads drinks, weight, A, B, fasting.
        if (!weightEntrySaver.entity.isAboveGoal && !ignored.contains("drinks")) {
            humanHeader.add(0, new ItemClickHandler.ItemClickModel(R.drawable.ic_32_item_water, "drinks", context3.getString(R.string.object_drinks), false));
        }

        // every item except the last one gets a divider
        ListIterator<ItemClickHandler.ItemClickModel> listIterator = humanHeader.listIterator();
        while (listIterator.hasNext()) {
            ItemClickHandler.ItemClickModel next = listIterator.next();
            if (listIterator.hasNext()) {
                // The model is swapped through set with its divider flag on; with three tags the
                // first two get dividers.
                listIterator.set(new ItemClickHandler.ItemClickModel(next.iconRes, next.payload, next.title, true));
            }
        }

        WeightGoalResultCallback weightResult4 = weightEntrySaver.owner.parent;
        WeightGoalCallback goalCallback4 = weightResult4.parent;
        Context context4 = ((DayEntriesCallback) goalCallback4.first).context;

        List<DayEntry> dayEntrysForDay4 = weightResult4.dayEntries;
        Map<FormGroup, List<FormEntity>> formEntitiesByGroup4 = (LinkedHashMap) goalCallback4.second;

        TagPresenter.TagItem categoriesTag;
        // The calorie tag is built only when isCalorieMode is false, from the form entity whose
        // predefined item is AiMealType.CALORIES plus the drinks calories.
        if (isCalorieMode) {
            categoriesTag = TagPresenter.TagItem.EMPTY;
        } else {
            FormEntity drinkEntity = null;
            for (Map.Entry<FormGroup, List<FormEntity>> entry : formEntitiesByGroup4.entrySet()) {
                for (FormEntity formEntity : entry.getValue()) {
                    EntityItem item = formEntity.getPredefinedFormEntity();
                    if (AiMealType.CALORIES.equals(item)) {
                        drinkEntity = formEntity;
                        break;
                    }
                }
            }
            // Without such an entity the tag is EMPTY, even when drinks have calories.
            if (drinkEntity == null) {
                categoriesTag = TagPresenter.TagItem.EMPTY;
            } else {
                float totalCalories = drinksCalories;
                for (DayEntry entryFiltered : dayEntrysForDay4) {
                    FormValue value = entryFiltered.getFormValueByTypeAndId(drinkEntity.getEntityType(), drinkEntity.getId());
                    if (value instanceof NumberScaleValue) {
                        totalCalories += (Float) value.getValue();
                    }
                }
                // A total of 0 or less yields EMPTY rather than a zero tag.
                if (totalCalories > 0) {
                    Unit unit = Modules.get(UnitsModule.class).getEnergyUnit();
                    String totalCaloriesText = unit.formatWithUnit(totalCalories, context4, locale);
                    if (calorieGoal != null) {
                        // Percentage of the goal, rounded: 1500 against a 2000 target gives 1500 *
                        // 100 / 2000 = 75, appended as " · 75%".
                        totalCaloriesText += " · " + Math.round(totalCalories * 100 / calorieGoal.getTargetValue()) + "%";
                    }
                    // The second text is the formatted goal, or null without a goal; the last flag
                    // tells whether the energy unit is kilocalories.
                    categoriesTag = new TagPresenter.TagItem(totalCaloriesText, calorieGoal == null ? null : unit.formatWithUnit(calorieGoal.getTargetValue(), context4, locale),
                            drinkEntity.getColor(), Unit.KILO_CALORIES.equals(unit));
                } else {
                    categoriesTag = TagPresenter.TagItem.EMPTY;
                }
            }
        }

        WeightGoalResultCallback weightResult5 = weightEntrySaver.owner.parent;
        WeightGoalCallback goalCallback5 = weightResult5.parent;
        DayEntriesCallback goalController5 = (DayEntriesCallback) goalCallback5.first;
        Context context5 = goalController5.context;

        List<DayEntry> dayEntrysForDay5 = weightResult5.dayEntries;
        Map<FormGroup, List<FormEntity>> formEntitiesByGroup5 = (LinkedHashMap) goalCallback5.second;

        MacronutrientsSection.MacronutrientsModel macroTag;
        // The macronutrient summary is built only in calorie mode; otherwise it is EMPTY.
        if (!isCalorieMode) {
            macroTag = MacronutrientsSection.MacronutrientsModel.EMPTY;
        } else {
            List<GoalDataAdapter.GoalItem> macros = new ArrayList<>();
            Unit unit5 = Modules.get(UnitsModule.class).getEnergyUnit();
            Locale locale5 = LocaleUtils.getLocale();
            FormEntity drinkEntity5 = null;
            for (Map.Entry<FormGroup, List<FormEntity>> entry : formEntitiesByGroup5.entrySet()) {
                for (FormEntity macro : entry.getValue()) {
                    EntityItem predefined = macro.getPredefinedFormEntity();
                    if (AiMealType.CALORIES.equals(predefined)) {
                        drinkEntity5 = macro;
                        break;
                    }
                }
            }
            // Same total as the calorie tag: the calories entity's NumberScaleValue values across
            // the day's entries plus drinks, and only drinks when no such entity exists.
            float totalCalories = 0;
            if (drinkEntity5 != null) {
                for (DayEntry entry : dayEntrysForDay5) {
                    FormValue value = entry.getFormValueByTypeAndId(drinkEntity5.getEntityType(), drinkEntity5.getId());
                    if (value instanceof NumberScaleValue) {
                        totalCalories += (Float) value.getValue();
                    }
                }
            }
            totalCalories += drinksCalories;
            List<FormEntity> mealEntities5 = formEntitiesByGroup5.get(FormGroup.MEALS);
            // For each MacronutrientType, the first NUMBER_SCALE meal entity whose predefined item
            // matches the type's nutrient is summed across the day's entries; with no meal
            // entities or no match the value stays 0.
            for (MacronutrientType macroType : MacronutrientType.values()) {
                float macroValue = 0;
                if (mealEntities5 != null) {
                    FormEntity proteinEntity = null;
                    for (FormEntity macroEntity : mealEntities5) {
                        if (FormEntryType.NUMBER_SCALE.equals(macroEntity.getEntityType()) && macroType.nutrient.equals(macroEntity.getPredefinedFormEntity())) {
                            proteinEntity = macroEntity;
                            break;
                        }
                    }
                    if (proteinEntity != null) {
                        for (DayEntry entry : dayEntrysForDay5) {
                            FormValue value = entry.getFormValueByTypeAndId(proteinEntity.getEntityType(), proteinEntity.getId());
                            if (value instanceof NumberScaleValue) {
                                macroValue += (Float) value.getValue();
                            }
                        }
                    }
                }
                Float rate = null;
                if (calorieGoal != null) {
                    // Progress against this macro's share of the goal, clamped to 0..1: with a
                    // 2000 target and a ratio of 0.05, 60 g gives 60 / 100 = 0.6, and 150 g gives
                    // 1; without a goal it stays null.
                    rate = Math.min(1, Math.max(0, macroValue / (calorieGoal.getTargetValue() * macroType.ratio)));
                }
                GoalDataAdapter.GoalItem macroItem = new GoalDataAdapter.GoalItem();
                macroItem.iconResId = macroType.iconResId;
                macroItem.color = context5.getColor(macroType.colorResId);
                macroItem.name = context5.getString(macroType.nameResId);
                macroItem.progress = rate;
                // Macro amounts always use grams, whatever the energy unit.
                macroItem.value = Unit.GRAM.formatWithUnit(macroValue, context5, LocaleUtils.getLocale());
                macroItem.type = macroType;
                macros.add(macroItem);
            }

            FormEntity burnedCalories = null;
            // Burned calories come from the first ACTIVITY entity predefined as BURNED_CALORIES,
            // summed the same way; they are only displayed and never taken off the total,
            // remaining or progress.
            List<FormEntity> calorieEntities = formEntitiesByGroup5.get(FormGroup.ACTIVITY);
            if (calorieEntities != null) {
                for (FormEntity value : calorieEntities) {
                    if (AiMealType.BURNED_CALORIES.equals(value.getPredefinedFormEntity())) {
                        burnedCalories = value;
                        break;
                    }
                }
            }
            float burnedCalorie = 0;
            if (burnedCalories != null) {
                for (DayEntry entry : dayEntrysForDay5) {
                    FormValue value = entry.getFormValueByTypeAndId(burnedCalories.getEntityType(), burnedCalories.getId());
                    if (value instanceof NumberScaleValue) {
                        burnedCalorie += (Float) value.getValue();
                    }
                }
            }

            // Without a goal the model shows the total, a hint to set a goal and, only when
            // something was burned, an emoji line with the burned amount; each string choice
            // follows whether the unit is kilocalories.
            if (calorieGoal == null) {
                String title = context5.getString(Unit.KILO_CALORIES.equals(unit5) ? R.string.total_calories : R.string.total_calories_kj);
                String unit = unit5.formatWithUnit(totalCalories, context5, locale5);
                CharSequence summary = null;
                if (burnedCalorie > 0) {
                    summary = EmojiText.format(Emoji.FLEXED_BICEPS.toString() + nonBreakingSpace +
                            context5.getString(R.string.string_with_colon, context5.getString(Unit.KILO_CALORIES.equals(unit5) ? R.string.number_scale_burned_calories : R.string.number_scale_burned_calories_kj)) +
                            nonBreakingSpace + unit5.formatWithUnit(burnedCalorie, context5, locale5));
                }

                String hint = context5.getString(Unit.KILO_CALORIES.equals(unit5) ? R.string.set_calorie_goal_to_enable_charts : R.string.set_calorie_goal_to_enable_charts_kj);
                macroTag = new MacronutrientsSection.MacronutrientsModel();
                macroTag.hasGoal = false;
                macroTag.title = title;
                macroTag.totalText = unit;
                macroTag.hint = hint;
                macroTag.burnedSummary = summary;
                macroTag.macros = macros;
            } else {
                // Remaining never drops below 0 and progress is capped at 1: a 2000 target with
                // 2300 consumed gives 0 and 1, and with 1500 consumed it gives 500 and 0.75.
                float remain = Math.max(0, calorieGoal.getTargetValue() - totalCalories);

                String goalText = unit5.formatOptional(calorieGoal.getTargetValue(), context5, locale5, false);
                String remainText = unit5.formatWithUnit(remain, context5, locale5);
                String consumedText = unit5.formatOptional(totalCalories, context5, locale5, false);
                // Null when nothing was burned, so no burned text is set.
                String burnedText = burnedCalorie > 0 ? unit5.formatOptional(burnedCalorie, context5, locale5, false) : null;
                float progress = Math.min(1, Math.max(0, totalCalories / calorieGoal.getTargetValue()));
                macroTag = new MacronutrientsSection.MacronutrientsModel();
                macroTag.hasGoal = true;
                macroTag.goalText = goalText;
                macroTag.remainingText = remainText;
                macroTag.consumedText = consumedText;
                macroTag.burnedText = burnedText;
                macroTag.progress = progress;
                macroTag.macros = macros;
            }
        }

        DayEntriesCallback goalController6 = (DayEntriesCallback) weightEntrySaver.owner.parent.parent.first;

        // The finished card model goes to this journal callback, the method's only output.
        JournalContentListener callback6 = goalController6.callback;
        // The drinks card model and the offer card state were handed down the loader chain.
        WeightSection.WeightModel drinksModel = dataHolder.owner.owner.listener;
        ProductBinder.ProductState productState = dataHolder.listener;
        Context context65 = goalController6.context;

        InfoRowHolder.InfoRowModel humanHeader1 = null;
        // At most one notice row: a due reminder wins over an ongoing trial, and with neither the
        // row stays null; the last argument is false for the reminder and true for the trial.
        if (Modules.get(PremiumState.class).isReminderDue()) {
            String notice = context65.getString(R.string.your_subscription_will_expire_soon) + nonBreakingSpace + Emoji.CONFUSED_FACE;
            CharSequence noticeText = EmojiText.format(notice);
            String saleText = context65.getString(R.string.we_offer_you_a_great_deal);

            humanHeader1 = new InfoRowHolder.InfoRowModel(noticeText, saleText, false);
        } else if (Modules.get(PremiumState.class).isTrialOngoing()) {
            String trialEnded = context65.getString(R.string.you_have_canceled_your_subscription) + nonBreakingSpace + Emoji.CONFUSED_FACE;
            CharSequence trialEndedText = EmojiText.format(trialEnded);
            String these = context65.getString(R.string.we_have_one_more_offer_for_you);
            humanHeader1 = new InfoRowHolder.InfoRowModel(trialEndedText, these, true);
        }

        // Gathers every piece built above into the card; rating takes the product state passed
        // down with the holder.
        DayEntryCardSection.DayEntryCardModel dayEntryCardModel = new DayEntryCardSection.DayEntryCardModel(0);
        dayEntryCardModel.entry = drinksModel;
        dayEntryCardModel.photos = photoSections;
        dayEntryCardModel.tags = humanHeader;
        dayEntryCardModel.calories = categoriesTag;
        dayEntryCardModel.rating = productState;
        dayEntryCardModel.activity = humanHeader1;
        dayEntryCardModel.macronutrients = macroTag;
        callback6.onResult(dayEntryCardModel);
    }
}
