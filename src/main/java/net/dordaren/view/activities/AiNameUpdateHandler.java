/*
 * Turns a text result into a change of the form's text field in FormAiActivity and then logs an
 * analytics event.
 */
package net.dordaren.view.activities;

import android.text.TextUtils;

import app.analytics.ErrorReporter;
import app.callback.ResultListener;

import net.dordaren.data.entities.TextFieldValue;

public final class AiNameUpdateHandler implements ResultListener<String> {

	public final FormAiActivity activity;
	public final TextFieldValue value;

	public AiNameUpdateHandler(FormAiActivity activity, TextFieldValue value) {
		this.activity = activity;
		this.value = value;
	}

	@Override
	public void onResult(String result) {
		// TextUtils.isEmpty counts both null and a zero-length string as empty. Either case clears
		// the field rather than applying the text.
		if (!TextUtils.isEmpty(result)) {
			activity.onItemChanged(value.withPartialValueApplied(result));
		} else {
			activity.onItemChanged(value.withEmptyValue());
		}

		ErrorReporter.logEvent("ai_name_updated");
	}
}
