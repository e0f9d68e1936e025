/*
 * Receives a calorie number picked in the AI form, scales it by the unit's factor and gives the
 * resulting scale value back to the form activity, then logs an analytics event. Both branches
 * cast the presenter's tracker to FormAiActivity.
 */
package app.listeners;

import net.dordaren.data.entities.NumberScaleValue;
import net.dordaren.view.activities.FormAiActivity;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;
import app.model2.Unit;

public final class CaloriesValueCallback implements ResultListener {
    public final DeepLinkCallback presenter;
    public final Unit unitSettings;
    public final NumberScaleValue scaleValue;

    public CaloriesValueCallback(DeepLinkCallback presenter, Unit unit, NumberScaleValue numberScaleValue) {
        this.presenter = presenter;
        this.unitSettings = unit;
        this.scaleValue = numberScaleValue;
    }

    @Override
    public final void onResult(Object obj) {
        Integer num = (Integer) obj;
        NumberScaleValue numberScaleValue = this.scaleValue;
        DeepLinkCallback presenter2 = this.presenter;
        // A null result clears the scale value instead of applying one. With a factor of 0.5, a
        // pick of 250 is applied as 125.0.
        if (num != null) {
            float intValue = num.intValue() * this.unitSettings.factor;
            ((FormAiActivity) presenter2.tracker).onItemChanged(numberScaleValue.withPartialValueApplied(Float.valueOf(intValue)));
        } else {
            ((FormAiActivity) presenter2.tracker).onItemChanged(numberScaleValue.withEmptyValue());
        }
        // Logged whether a value was set or cleared.
        ErrorReporter.logEvent("ai_calories_value_updated");
    }
}
