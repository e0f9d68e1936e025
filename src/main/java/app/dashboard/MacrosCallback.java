/*
 * Receives the map of macronutrient scales and checks that it has one entry per MacronutrientType.
 * It then requests the calories number scale, passing itself and the map on in a
 * ReportResultCallback. NutritionFieldsCallback later reads meal, multiplier and callback from
 * here.
 */
package app.dashboard;

import ai.NutritionRecord;

import app.callback.ResultListener;
import app.callbacks.AiAnalysisFinishedHandler;
import app.core2.DataRequests;
import app.di2.Modules;
import app.listeners.ReportResultCallback;
import app.store.AiMealType;
import app.store.MacronutrientType;

import com.google.gson.internal.ErrorLogger;

import java.util.Collections;
import java.util.Map;
import java.util.SortedMap;

public final class MacrosCallback implements ResultListener {
    public final NutritionRecord meal;
    public final float multiplier;
    public final AiAnalysisFinishedHandler callback;

    public MacrosCallback(DietPresenter dietPresenter, NutritionRecord nutritionRecord, float f, AiAnalysisFinishedHandler aiAnalysisFinishedHandler) {
        this.meal = nutritionRecord;
        this.multiplier = f;
        this.callback = aiAnalysisFinishedHandler;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        Map map = (SortedMap) obj;
        if (map.size() == MacronutrientType.values().length) {
            Modules.get(DataRequests.class).loadNumberScale(AiMealType.CALORIES.id, new ReportResultCallback(2, this, map));
        } else {
            ErrorLogger.log("Macros are wrong. Should not happen!");
            // On a wrong map size the handler still gets a result, an empty set, and no further
            // request is made.
            this.callback.onResult(Collections.EMPTY_SET);
        }
    }
}
