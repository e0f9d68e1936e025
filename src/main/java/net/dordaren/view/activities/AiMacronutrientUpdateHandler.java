/*
 * Turns an integer result into a change of the form's number value in FormAiActivity and then logs
 * an analytics event. A present result is applied as a float; a null result clears the value.
 */
package net.dordaren.view.activities;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;

import net.dordaren.data.entities.NumberScaleValue;

public final class AiMacronutrientUpdateHandler implements ResultListener<Integer> {

	public final FormAiActivity activity;
	public final NumberScaleValue value;

	public AiMacronutrientUpdateHandler(FormAiActivity activity, NumberScaleValue value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public void onResult(Integer result) {
		if (result != null) {
			activity.onItemChanged(value.withPartialValueApplied(Float.valueOf(result.floatValue())));
		} else {
			activity.onItemChanged(value.withEmptyValue());
		}

		// The event is logged on both branches, including the one that clears the value.
		ErrorReporter.logEvent("ai_macronutrient_value_updated");
	}
}
