package net.dordaren.view.activities;

import android.text.TextUtils;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;

import net.dordaren.data.entities.TextFieldValue;

public final class AiNameUpdateHandler implements ResultListener<String> {

	public final FormAiActivity.FormAiNameHost outer;
	public final TextFieldValue value;

	public AiNameUpdateHandler(FormAiActivity.FormAiNameHost outer, TextFieldValue value) {
		this.outer = outer;
		this.value = value;
	}

	@Override
	public void onResult(String result) {
		// A null or empty result clears the field instead of keeping the old value. The event is
		// logged either way.
		if (!TextUtils.isEmpty(result)) {
			outer.activity.applyUpdatedValue(value.withPartialValueApplied(result));
		} else {
			outer.activity.applyUpdatedValue(value.withEmptyValue());
		}

		ErrorReporter.logEvent("ai_name_updated");
	}
}
