/*
 * Builds the form entities for an onboarding draft and saves them. It first sets the reminder
 * count and enabled state, then collects entity items: the predefined tag groups and text scales
 * from the draft's entity-related goals, or else the draft's added tags, plus a default item for
 * each form group still missing. Each item becomes an entity numbered from 1, with an icon source
 * taken from the item, from the gathered map or from CardHeader. The map from item to entity is
 * saved through DataRequests and then reaches FormLoadCallback, or goes to it directly when it is
 * empty.
 */
package app.core2;

import android.content.Context;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.di2.Modules;
import app.store.EntityItem;
import app.ui.ClickHandler;
import app.util2.FormUtils;
import app.util2.LocaleUtils;
import app.util2.ThemeColors;
import app.wrappers.ListenerWrapper;
import form.FormGroup;
import goal.GoalDescription;
import model.DayEntry2;
import net.dordaren.data.entities.goals.descriptions.NewTagGoalDescription;
import net.dordaren.data.entities.goals.descriptions.NewTagGroupGoalDescription;
import net.dordaren.data.entities.goals.descriptions.NewTextScaleGoalDescription;

public final class FormLoadTask implements Refreshable {
    public final OnboardingManager owner;
    public final ClickHandler callback;

    public FormLoadTask(OnboardingManager onboardingManager, ClickHandler clickHandler) {
        this.owner = onboardingManager;
        this.callback = clickHandler;
    }

    @Override
    public final void refresh() {
        ReminderSettingsView2 reminderSettingsView2 = Modules.get(ReminderSettingsView2.class);
        OnboardingManager onboardingManager = this.owner;
        DayEntry2 dayEntry2 = onboardingManager.draft;
        dayEntry2.getClass();
        reminderSettingsView2.setCount(1);
        if (androidx.datastore.preferences.protobuf.IntEnums.matches(1, 1)) {
            Modules.get(TimeSettings.class).setEnabled(true);
        } else if (androidx.datastore.preferences.protobuf.IntEnums.matches(2, 1)) {
            Modules.get(ReminderSettingsView2.class).setTime(dayEntry2.time);
            Modules.get(TimeSettings.class).setEnabled(false);
        } else {
            com.google.gson.internal.ErrorLogger.log("Wrong reminder state detected. Should not happen!");
        }
        // Entities are created with this wrapped context, and FormLoadCallback receives the same
        // one.
        Context context = LocaleUtils.wrapContext(onboardingManager.context);
        FormLoadCallback formLoadCallback = new FormLoadCallback(this, context);
        HashMap hashMap2 = new HashMap();
        AbstractCollection collection = new LinkedHashSet();
        AbstractCollection abstractCollection = dayEntry2.ratings;
        HashMap valuesById = dayEntry2.valuesById;
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        // Only entity-related goals of the three description types count. Each one maps its
        // predefined group or scale to the value stored under that goal in valuesById, which may
        // be null, and a later goal with the same key overwrites the earlier value.
        for (GoalDescription goalDescription : (AbstractCollection<GoalDescription>) abstractCollection) {
            if (goalDescription.isEntityRelated()) {
                ThemeColors themeColors = (ThemeColors) valuesById.get(goalDescription);
                if (goalDescription instanceof NewTagGroupGoalDescription) {
                    linkedHashMap2.put(((NewTagGroupGoalDescription) goalDescription).getPredefinedTagGroup(), themeColors);
                } else if (goalDescription instanceof NewTagGoalDescription) {
                    linkedHashMap2.put(((NewTagGoalDescription) goalDescription).getPredefinedTagGroup(), themeColors);
                } else if (goalDescription instanceof NewTextScaleGoalDescription) {
                    linkedHashMap2.put(((NewTextScaleGoalDescription) goalDescription).getPredefinedTextScale(), themeColors);
                }
            }
        }
        // A goal without a predefined group or scale leaves a null key; removing it keeps null out
        // of the item set.
        linkedHashMap2.remove(null);
        collection.addAll(linkedHashMap2.keySet());
        HashMap iconSources = new HashMap();
        LinkedHashSet entityItems;
        // With no predefined items, the draft's own tagsAdded set is used, so the default items
        // added below go into that set and iconSources stays empty. Otherwise a new set holds
        // tagsRemoved and then the predefined keys, with duplicates merged.
        if (collection.isEmpty()) {
            entityItems = dayEntry2.tagsAdded;
        } else {
            // valuesByKey is added after the goal values, so it wins for any key found in both.
            iconSources.putAll(linkedHashMap2);
            iconSources.putAll(dayEntry2.valuesByKey);
            entityItems = new LinkedHashSet();
            entityItems.addAll(dayEntry2.tagsRemoved);
            entityItems.addAll(collection);
        }
        // Every form group gets an item; missing ones are added with a default list type.
        for (FormGroup formGroup : FormGroup.values()) {
            boolean z = false;
            if (entityItems != null) {
                Iterator it = entityItems.iterator();
                while (it.hasNext()) {
                    if (formGroup.equals(((EntityItem) it.next()).getFormGroup())) {
                        z = true;
                        break;
                    }
                }
            }
            if (!z) {
                entityItems.add(FormUtils.toListType(formGroup));
            }
        }
        Iterator iterator = entityItems.iterator();
        // Numbers follow the set's iteration order, starting at 1; for example, three items get 1,
        // 2 and 3.
        int i = 1;
        while (iterator.hasNext()) {
            EntityItem entityItem = (EntityItem) iterator.next();
            // The icon source is chosen in this order: the item's own, then iconSources, then
            // CardHeader's details view, and the last case also calls onHeaderClick.
            ThemeColors iconSource = entityItem.getIconSource();
            if (iconSource == null) {
                iconSource = (ThemeColors) iconSources.get(entityItem);
            }
            if (iconSource == null) {
                iconSource = Modules.get(CardHeader.class).getDetailsView();
                Modules.get(CardHeader.class).onHeaderClick();
            }
            hashMap2.put(entityItem, entityItem.createEntity(context, iconSource, i));
            i++;
        }
        // The callback gets the empty map before the error is reported, so the flow still goes on.
        if (hashMap2.isEmpty()) {
            formLoadCallback.onResult(hashMap2);
            ErrorReporter.report(new RuntimeException("Form entities are empty. Should not happen!"));
        } else {
            // The entity values are copied into a list for saving, while the map goes with the
            // callback into a ListenerWrapper built with 2.
            Modules.get(DataRequests.class).saveEntities(new ArrayList(hashMap2.values()), new ListenerWrapper(2, formLoadCallback, hashMap2));
        }
    }
}
