/*
 * Middle step of the macro chain: on receiving the text scale with its values, requests text field
 * 8 from DataRequests and hands itself and that scale to NutritionFieldsCallback, which reads
 * mealState and scale from here.
 */
package app.dashboard;

import app.callback.ResultListener;
import app.core2.DataRequests;
import app.di2.Modules;
import app.listeners.ReportResultCallback;

import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.TextScaleWithValues;

public final class TextScaleCallback implements ResultListener {
    public final ReportResultCallback mealState;
    public final NumberScale scale;

    public TextScaleCallback(ReportResultCallback reportResultCallback, NumberScale numberScale) {
        this.mealState = reportResultCallback;
        this.scale = numberScale;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        Modules.get(DataRequests.class).loadTextField(8, new NutritionFieldsCallback(this, (TextScaleWithValues) obj));
    }
}
