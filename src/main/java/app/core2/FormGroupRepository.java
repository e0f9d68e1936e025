/*
 * Implements DataStore's form-group operations on top of the data service, the goals service and
 * preferences. Hidden groups are stored as a ";"-joined string of group ids in one preference:
 * hide adds to that string, and isVisible checks against it. The fetch and load methods are
 * asynchronous chains. A data-service load calls a listener (StatsListener, ResultRouter or an
 * inline one), and that listener starts the next load before the caller's callback is reached.
 * Whether AI credits are enabled changes which forms and store items are included.
 */
package app.core2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.dashboard.CreditsController;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.listeners.EditFormResultHandler;
import app.stats2.ReportStats;
import app.store.MoodItemType;
import app.store.WritingPrompt;
import app.util2.AiErrorKeys;
import form.FormGroup;
import net.dordaren.data.entities.FormEntity;
import net.dordaren.data.entities.StoreItemWithFlag;

public class FormGroupRepository implements DataStore {
    @Override
    public final boolean isVisible(FormGroup formGroup) {
        // Each stored id is parsed and mapped back through FormGroup.fromId. A non-numeric entry
        // is reported and skipped, so a bad entry never hides a group. For example, with "3;x"
        // stored and a group whose id is 3, "x" is reported and 3 matches, so the result is false.
        HashSet hashSet = loadHiddenIds();
        if (!hashSet.isEmpty()) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                try {
                    int id = Integer.parseInt((String) it.next());
                    // A null formGroup never matches, so it is reported as visible.
                    if (formGroup != null && formGroup.equals(FormGroup.fromId(id))) {
                        return false;
                    }
                } catch (NumberFormatException e) {
                    ErrorReporter.report(e);
                }
            }
        }
        return true;
    }

    @Override
    public final void fetchEntries(FormGroup formGroup, final ResultListener<ReportStats> callback) {
        DataStore.getService().loadFormEntitiesOfGroup(formGroup, false, new StatsListener(this, formGroup, callback));
    }

    /**
     * First step of fetchEntries: keeps the group's forms, then loads the goal forms, and
     * DrinkListCallback the store items.
     */
    public static final class StatsListener implements ResultListener {
        public final FormGroupRepository repository;
        public final FormGroup formGroup;
        public final ResultListener<ReportStats> callback;

        public StatsListener(FormGroupRepository repository, FormGroup formGroup, ResultListener<ReportStats> callback) {
            this.repository = repository;
            this.formGroup = formGroup;
            this.callback = callback;
        }

        @Override
        public final void onResult(Object result) {
            List list = (List) result;
            // The group's form list travels inside DrinkListCallback together with this listener,
            // so the next step can still reach the repository, the group and the caller's
            // callback.
            Modules.get(GoalsService.class).loadGoalForms(new DrinkListCallback(this, list));
        }
    }

    @Override
    public final void fetchUniqueIds(final ResultListener<Set<String>> callback) {
        DataStore.getService().loadFormsByGroup(new ResultListener() {
            @Override
            public final void onResult(Object result) {
                // The map is keyed by form group. Every group except MEALS adds all of its forms'
                // unique ids.
                LinkedHashMap linkedHashMap = (LinkedHashMap) result;
                HashSet hashSet = new HashSet();
                Iterator it = linkedHashMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (!FormGroup.MEALS.equals(entry.getKey())) {
                        for (FormEntity form : (List<FormEntity>) entry.getValue()) {
                            hashSet.add(form.getUniqueId());
                        }
                    }
                }
                List list = (List) linkedHashMap.get(FormGroup.MEALS);
                // Meal forms add ids only when credits are enabled, and then only for AI-feature
                // entities. With credits off, MEALS adds nothing.
                if (list != null && Modules.get(CreditsController.class).isCreditsEnabled()) {
                    ArrayList arrayList = new ArrayList();
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        FormEntity formEntity = (FormEntity) it2.next();
                        String uniqueId = formEntity.isAIFeatureEntity() ? formEntity.getUniqueId() : null;
                        if (uniqueId != null) {
                            arrayList.add(uniqueId);
                        }
                    }
                    hashSet.addAll(arrayList);
                }
                // "PHOTO" is dropped whichever group supplied it.
                hashSet.remove("PHOTO");
                // When ids remain, all day entries are loaded and FormIdRemovalCallback answers
                // with the set. When none remain, the callback gets the immutable empty set
                // without any entry load.
                if (!hashSet.isEmpty()) {
                    DataStore.getService().loadAllDayEntries(new FormIdRemovalCallback(callback, hashSet));
                    return;
                }
                callback.onResult(Collections.EMPTY_SET);
            }
        });
    }

    @Override
    public final ArrayList getShuffledForms(FormGroup formGroup) {
        ArrayList arrayList = new ArrayList();
        // Each MoodItemType whose provider belongs to the group is collected. When credits are
        // enabled, providers in AiErrorKeys.primaryCategories are left out.
        for (MoodItemType moodItemType : MoodItemType.values()) {
            if (moodItemType.entityProvider.getFormGroup().equals(formGroup)) {
                if (Modules.get(CreditsController.class).isCreditsEnabled()) {
                    if (!AiErrorKeys.primaryCategories.contains(moodItemType.entityProvider)) {
                        arrayList.add(moodItemType);
                    }
                } else {
                    arrayList.add(moodItemType);
                }
            }
        }
        // The order is random on every call, so two calls for the same group can differ.
        Collections.shuffle(arrayList);
        return arrayList;
    }

    @Override
    public final void hide(FormGroup formGroup) {
        // A null group is ignored.
        if (formGroup != null) {
            HashSet hashSet = loadHiddenIds();
            // Because this is a set, hiding the same group twice changes nothing. The whole
            // preference is rewritten with the set joined by ";", in the set's iteration order.
            hashSet.add(String.valueOf(formGroup.id));
            AppPreferences.write(AppPreferences.formScreenStoreSectionCollapsedGroups, TextUtils.join(";", hashSet));
        }
    }

    @Override
    public final void loadForGroup(FormGroup formGroup, EditFormResultHandler callback) {
        // The group's forms come first; ResultRouter then loads the store items.
        DataStore.getService().loadFormEntitiesOfGroup(formGroup, Modules.get(CreditsController.class).isCreditsEnabled(), new ResultRouter(this, formGroup, callback));
    }

    /**
     * Keeps store items that are not yet added, are not writing prompts and belong to the given
     * group. Collecting into a set collapses items that are equal.
     */
    public static HashSet filterByFormGroup(FormGroupRepository repository, FormGroup formGroup, List list) {
        HashSet hashSet = new HashSet();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            StoreItemWithFlag storeItemWithFlag = (StoreItemWithFlag) it.next();
            if (!storeItemWithFlag.isAdded && !(storeItemWithFlag.storeItem.entityProvider instanceof WritingPrompt) && storeItemWithFlag.storeItem.entityProvider.getFormGroup().equals(formGroup)) {
                hashSet.add(storeItemWithFlag);
            }
        }
        return hashSet;
    }

    /**
     * Returns a new mutable set on every call, so callers such as hide can add to it. A null or
     * empty preference gives an empty set. For example, "2;5" gives {"2", "5"}.
     */
    public static HashSet loadHiddenIds() {
        String str = AppPreferences.read(AppPreferences.formScreenStoreSectionCollapsedGroups);
        if (!TextUtils.isEmpty(str)) {
            return new HashSet(Arrays.asList(str.split(";")));
        }
        return new HashSet();
    }
}
