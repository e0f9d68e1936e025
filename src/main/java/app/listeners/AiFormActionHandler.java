/*
 * Closes the form AI screen when refreshed, first dropping every pending callback and message on
 * its main handler so none runs after the screen finishes.
 */
package app.listeners;

import app.callback.Refreshable;
import net.dordaren.view.activities.FormAiActivity;

public final class AiFormActionHandler implements Refreshable {
	public final Object target;

	public AiFormActionHandler(Object target) {
		this.target = target;
	}

	@Override
	public void refresh() {
		FormAiActivity formAiActivity = (FormAiActivity) this.target;
		formAiActivity.mainHandler.removeCallbacksAndMessages(null);
		formAiActivity.finishActivity();
	}

}
