/*
 * Builds the settings menu rows and pushes them into the journal's MenuAdapter through DiffUtil.
 * onResult gets a Set of keys and combines it with the goal map and the two goal progresses held
 * by the chain JournalEntryLoadHandler, then PreferenceMapHandler, then this handler. The rows are
 * weight, each FormGroup except MEALS, fasting and drinks, then an optional footer. The adapter's
 * old list is copied before it is replaced so the diff can be dispatched.
 */
package app.callbacks;

import android.content.Context;

import androidx.recyclerview.widget.DiffUtil;

import app.callback.ResultListener;
import app.di2.Modules;
import app.listeners.JournalPageListCallback;
import app.core2.FastingPresenter;
import form.FormGroup;
import app.ui3.ItemDiffCallback;
import app.ui3.MenuAdapter;
import app.ui4.MenuItemsAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.dordaren.R;
import net.dordaren.data.entities.GoalProgress;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.goals.Goal;

public final class SettingsItemsResultHandler implements ResultListener {
    public final Map<FormGroup, List<Goal>> goalsByType;
    public final PreferenceMapHandler parentHandler;

    public SettingsItemsResultHandler(PreferenceMapHandler preferenceMapHandler, Map<FormGroup, List<Goal>> map) {
        this.parentHandler = preferenceMapHandler;
        this.goalsByType = map;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        PreferenceMapHandler preferenceMapHandler = this.parentHandler;
        JournalEntryLoadHandler journalEntryLoadHandler = preferenceMapHandler.parent;
        GoalProgress2 goalProgress2 = journalEntryLoadHandler.progress;
        GoalProgress goalProgress = preferenceMapHandler.dayScale;
        Set set = (Set) obj;
        Context context = journalEntryLoadHandler.listener.activity;
        ArrayList arrayList2 = new ArrayList();
        Goal goal = goalProgress2.goal;
        // The fifth flag is true when a weight goal exists or "weight" is missing from the set,
        // and the last flag is true only without a goal. For example, no goal with "weight" in the
        // set gives false and true.
        arrayList2.add(new MenuItemsAdapter.MenuItemData("weight", context.getString(R.string.weight), null, goal != null ? Collections.singletonList(goal.getName(context)) : Collections.emptyList(), goal != null || !set.contains("weight"), goal == null));
        Context context2 = journalEntryLoadHandler.listener.activity;
        ArrayList arrayList3 = new ArrayList();
        // EnumSet iterates in declaration order, so the groups follow the weight row in enum order
        // with MEALS left out.
        EnumSet allOf = EnumSet.allOf(FormGroup.class);
        allOf.remove(FormGroup.MEALS);
        Iterator it = allOf.iterator();
        while (it.hasNext()) {
            FormGroup formGroup = (FormGroup) it.next();
            String str = formGroup.key;
            int i = formGroup.titleRes;
            List<Goal> list = this.goalsByType.get(formGroup);
            if (list != null) {
                ArrayList arrayList4 = new ArrayList();
                for (Goal goal2 : list) {
                    String name = goal2.getName(context2);
                    // Goals with a null name are skipped, so a group holding only unnamed goals
                    // gets the same flags as a group with none.
                    if (name != null) {
                        arrayList4.add(name);
                    }
                }
                arrayList3.add(new MenuItemsAdapter.MenuItemData(str, context2.getString(i), null, arrayList4, !arrayList4.isEmpty() || !set.contains(str), arrayList4.isEmpty()));
            } else {
                // A group absent from the map gets no names, a fifth flag of true only when its
                // key is missing from the set, and a last flag of true.
                arrayList3.add(new MenuItemsAdapter.MenuItemData(str, context2.getString(i), null, Collections.emptyList(), !set.contains(str), true));
            }
        }
        arrayList2.addAll(arrayList3);
        Context context3 = journalEntryLoadHandler.listener.activity;
        boolean isFastingActive = Modules.get(FastingPresenter.class).isFastingActive();
        // While fasting is active, the row gets a subtitle asking to turn fasting off first, and
        // the flags become true and false.
        arrayList2.add(new MenuItemsAdapter.MenuItemData("fasting", context3.getString(R.string.fasting), isFastingActive ? context3.getString(R.string.to_turn_this_off_you_need_to_turn_off, '"' + context3.getString(R.string.fasting)) + '"' : null, Collections.emptyList(), isFastingActive || !set.contains("fasting"), !isFastingActive));
        Context context4 = journalEntryLoadHandler.listener.activity;
        Goal goal3 = goalProgress.goal;
        // Mirrors the fasting row, but keyed on whether the dayScale progress has a goal.
        arrayList2.add(new MenuItemsAdapter.MenuItemData("drinks", context4.getString(R.string.object_drinks), goal3 != null ? context4.getString(R.string.to_turn_this_off_you_need_to_turn_off, '"' + context4.getString(R.string.water_tracking)) + '"' : null, Collections.emptyList(), goal3 != null || !set.contains("drinks"), goal3 == null));
        // The extra item is added only if some goal is set
        boolean z = goalProgress.isAboveGoal || goalProgress2.hasGoal;
        // If neither progress has a goal, any non-empty list in the goal map still enables the
        // footer, while empty lists do not.
        if (!z) {
            Collection<List<Goal>> values = this.goalsByType.values();
            if (values != null) {
                Iterator<List<Goal>> it2 = values.iterator();
                while (it2.hasNext()) {
                    if (!it2.next().isEmpty()) {
                        z = true;
                        break;
                    }
                }
            }
        }
        JournalPageListCallback journalPageListCallback = journalEntryLoadHandler.listener.callback;
        // The rows are copied so that adding the footer leaves arrayList2 unchanged.
        ArrayList arrayList5 = new ArrayList(arrayList2);
        if (z) {
            arrayList5.add(new MenuAdapter.FooterItem());
        }
        MenuAdapter menuAdapter = journalPageListCallback.activity.adapter;
        // The old items are captured before the assignment, because diffing the new list against
        // itself would find no changes.
        ArrayList arrayList6 = new ArrayList(menuAdapter.items);
        menuAdapter.items = arrayList5;
        ItemDiffCallback itemDiffCallback = new ItemDiffCallback();
        itemDiffCallback.newItems = arrayList5;
        itemDiffCallback.oldItems = arrayList6;
        // calculateDiff runs on the calling thread before the updates are dispatched to the
        // adapter.
        DiffUtil.calculateDiff(itemDiffCallback).dispatchUpdatesTo(menuAdapter);
    }
}
