/*
 * Keeps the meal history search in step with the text input. Each edit stores the new term and
 * reloads meals, and clearing resets the term to null before reloading.
 */
package app.listeners;

import app.ui4.TextInputAdapter;
import net.dordaren.view.activities.MealHistoryActivity;

public final class MealHistoryFilterListener implements TextInputAdapter.TextInputListener {
	public final MealHistoryActivity activity;

	public MealHistoryFilterListener(MealHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCleared() {
		MealHistoryActivity activity = this.activity;
		activity.searchTerm = null;
		activity.loadMeals();
	}

	@Override
	public final void onTextChanged(String searchTerm) {
		MealHistoryActivity activity = this.activity;
		activity.searchTerm = searchTerm;
		activity.loadMeals();
	}
}
