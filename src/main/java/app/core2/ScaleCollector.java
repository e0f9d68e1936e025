/*
 * Receives one macronutrient's number scale, records it in the shared map and removes its type
 * from the shared pending set. Whichever collector empties that set passes the map to the
 * callback.
 */
package app.core2;

import java.util.HashSet;
import java.util.TreeMap;

import app.callback.ResultListener;
import app.di2.Modules;

import app.dashboard.CreditsController;
import app.dashboard.MacrosCallback;
import app.store.MacronutrientType;

import net.dordaren.data.entities.NumberScale;

public final class ScaleCollector implements ResultListener {
    public final TreeMap scales;
    public final MacronutrientType key;
    public final HashSet pendingKeys;
    public final MacrosCallback callback;

    public ScaleCollector(NumberScaleLoader2 numberScaleLoader2, TreeMap treeMap, MacronutrientType macronutrientType, HashSet hashSet, MacrosCallback macrosCallback) {
        this.scales = treeMap;
        this.key = macronutrientType;
        this.pendingKeys = hashSet;
        this.callback = macrosCallback;
    }

    @Override
    public final void onResult(Object obj) {
        NumberScale numberScale = (NumberScale) obj;
        MacronutrientType macronutrientType = this.key;
        TreeMap treeMap = this.scales;
        // A null scale is not stored, so that type is absent from the final map. It is logged only
        // when credits are enabled, and the type still counts as answered.
        if (numberScale != null) {
            treeMap.put(macronutrientType, numberScale);
        } else if (Modules.get(CreditsController.class).isCreditsEnabled()) {
            com.google.gson.internal.ErrorLogger.log("Scale is missing. Suspicious!");
        }
        HashSet hashSet = this.pendingKeys;
        hashSet.remove(macronutrientType);
        // The callback fires when the last pending type is removed. A result arriving after the
        // set is already empty would fire it again with the same map.
        if (hashSet.isEmpty()) {
            this.callback.onResult(treeMap);
        }
    }
}
