/*
 * Requests the number scale of every macronutrient type at once. Each request gets a
 * ScaleCollector sharing one sorted map and one set of pending types, and the collector that
 * empties the set passes the map to the callback.
 */
package app.core2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

import app.di2.Modules;
import app.dashboard.MacrosCallback;
import app.store.MacronutrientType;

import app.base.BaseController;
import app.base.Presenter;

public class NumberScaleLoader2 extends BaseController implements EntrySaver {
    @Override
    public final List<Presenter> getDependencies() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final void saveEntry(MacrosCallback macrosCallback) {
        TreeMap treeMap = new TreeMap();
        HashSet hashSet = new HashSet(Arrays.asList(MacronutrientType.values()));
        // Collectors remove types from this copy, not from the set being looped over, so a
        // callback arriving during the loop cannot disturb the iteration.
        HashSet hashSet2 = new HashSet(hashSet);
        for (MacronutrientType macronutrientType : (HashSet<MacronutrientType>) hashSet) {
            Modules.get(DataRequests.class).loadNumberScale(macronutrientType.nutrient.id, new ScaleCollector(this, treeMap, macronutrientType, hashSet2, macrosCallback));
        }
    }
}
