package net.dordaren.view.activities;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;

import net.dordaren.data.entities.NumberScaleValue;

public final class AiMacronutrientUpdateHandler implements ResultListener<Integer> {

	public final FormAiActivity.FormAiMacronutrientHost outer;
	public final NumberScaleValue value;

	public AiMacronutrientUpdateHandler(FormAiActivity.FormAiMacronutrientHost outer, NumberScaleValue value) {
		this.outer = outer;
		this.value = value;
	}

	@Override
	public void onResult(Integer result) {
		// A null result clears the value. Otherwise the integer is applied as a float, so 25
		// becomes 25.0f. The event is logged in both cases.
		if (result != null) {
			outer.activity.applyUpdatedValue(value.withPartialValueApplied(Float.valueOf(result.floatValue())));
		} else {
			outer.activity.applyUpdatedValue(value.withEmptyValue());
		}

		ErrorReporter.logEvent("ai_macronutrient_value_updated");
	}
}
