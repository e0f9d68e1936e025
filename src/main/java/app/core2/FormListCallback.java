/*
 * Builds the ordered list of filter groups for browsing entries once goal progress arrives. Each
 * group is an EntryCollection appended to the caller's forms list: all entries first, drinks when
 * the progress is above goal, then one group per active form entity not excluded by the owner's
 * filter, then weight, and last meal times and daily summary when time settings are enabled. The
 * finished list is handed to the owner's callback.
 */
package app.core2;

import app.calendar.TagFilter;
import app.calendar.TagGroupWithTagsItem;
import net.dordaren.data.entities.Tag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.PhotoFormEntity;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.data.entities.TextField;
import net.dordaren.data.entities.TextScaleWithValues;

import app.calendar.AllEntriesFilter;
import app.calendar.DailySummaryFilter;
import app.calendar.DrinksFilter;
import app.calendar.FilterOption;
import app.calendar.MealTimeFilter;
import app.calendar.NumberScaleFilter;
import app.calendar.PhotoFilter;
import app.calendar.TextFieldItem;
import app.calendar.TextScaleItem;
import app.calendar.WeightFilter;
import app.di2.Modules;
import app.stats2.AggregationType;
import app.store.DateTimeValue;
import calendar.entries.EntryCollection;
import app.callback.ResultListener;

public final class FormListCallback implements ResultListener {
    public final FilteredEntriesCallback owner;
    public final ArrayList forms;
    public final List goals;

    public FormListCallback(FilteredEntriesCallback filteredEntriesCallback, ArrayList arrayList, List list) {
        this.owner = filteredEntriesCallback;
        this.forms = arrayList;
        this.goals = list;
    }

    @Override
    public final void onResult(Object obj) {
        GoalProgress goalProgress = (GoalProgress) obj;
        // The list passed in is appended to, not cleared, so whatever it already holds stays ahead
        // of these groups.
        this.forms.add(new EntryCollection(new AllEntriesFilter()));
        if (goalProgress.isAboveGoal) {
            this.forms.add(new EntryCollection(new DrinksFilter()));
        }
        for (FormEntity formEntity : (List<FormEntity>) this.goals) {
            // Inactive entities and those whose unique id is in the owner's filter get no group.
            if (formEntity.isActive() && !this.owner.filter.contains(formEntity.getUniqueId())) {
                if (formEntity instanceof TagGroupWithTags) {
                    this.forms.add(createTagCollection((TagGroupWithTags) formEntity));
                } else if (formEntity instanceof TextScaleWithValues) {
                    TextScaleWithValues textScaleWithValues = (TextScaleWithValues) formEntity;
                    // Example: a text scale with several calculation types yields one group with
                    // two items, average then sum; otherwise one group with average only.
                    if (textScaleWithValues.getTextScale().hasMultipleCalculationTypes()) {
                        EntryCollection textScaleCollection = new EntryCollection();
                        textScaleCollection.add(new TextScaleItem(textScaleWithValues, AggregationType.AVERAGE));
                        textScaleCollection.add(new TextScaleItem(textScaleWithValues, AggregationType.SUM));
                        this.forms.add(textScaleCollection);
                    } else {
                        this.forms.add(new EntryCollection(new TextScaleItem(textScaleWithValues, AggregationType.AVERAGE)));
                    }
                } else if (formEntity instanceof NumberScale) {
                    // Number scales always get both average and sum, in that order.
                    EntryCollection numberScaleCollection = new EntryCollection();
                    NumberScale numberScale = (NumberScale) formEntity;
                    numberScaleCollection.add(new NumberScaleFilter(numberScale, AggregationType.AVERAGE));
                    numberScaleCollection.add(new NumberScaleFilter(numberScale, AggregationType.SUM));
                    this.forms.add(numberScaleCollection);
                } else if (formEntity instanceof TextField) {
                    this.forms.add(new EntryCollection(new TextFieldItem((TextField) formEntity)));
                } else if (formEntity instanceof PhotoFormEntity) {
                    this.forms.add(new EntryCollection(new PhotoFilter((PhotoFormEntity) formEntity)));
                } else {
                    // Any other entity type is logged and skipped, and the loop goes on.
                    com.google.gson.internal.ErrorLogger.log("Unsupported form entity detected!");
                }
            }
        }
        this.forms.add(new EntryCollection(new WeightFilter()));
        // The setting is read when the result arrives, not when this callback is built.
        if (Modules.get(TimeSettings.class).isEnabled()) {
            ArrayList<FilterOption> mealTimeFilters = new ArrayList<>();
            Iterator it = DateTimeValue.getAll().iterator();
            while (it.hasNext()) {
                MealTimeFilter mealTimeFilter = new MealTimeFilter();
                mealTimeFilter.mealTime = (DateTimeValue) it.next();
                mealTimeFilters.add(mealTimeFilter);
            }
            // The meal-time group is created with 0 and then has its items replaced: one
            // MealTimeFilter per value from DateTimeValue.getAll, in that order.
            EntryCollection mealTimeCollection = new EntryCollection(0);
            mealTimeCollection.items = mealTimeFilters;
            this.forms.add(mealTimeCollection);
            this.forms.add(new EntryCollection(new DailySummaryFilter()));
        }
        // Example: no drinks flag, time settings off, and active entities a text field and a
        // number scale give four groups: all entries, text field, number scale with two items,
        // weight.
        this.owner.callback.onResult(this.forms);
    }

    /**
     * One group for a tag group: the whole group first, then one filter per tag in the group's
     * order, each in the group's colour.
     */
    public static EntryCollection createTagCollection(TagGroupWithTags tagGroupWithTags) {
        EntryCollection tagCollection = new EntryCollection();
        tagCollection.add(new TagGroupWithTagsItem(tagGroupWithTags));
        List<Tag> tags = tagGroupWithTags.getOrderedTags();
        // A null tag list leaves the group with only the whole-group item.
        if (tags != null) {
            for (Tag tag : tags) {
                tagCollection.add(new TagFilter(tag, tagGroupWithTags.getColor()));
            }
        }
        return tagCollection;
    }
}
