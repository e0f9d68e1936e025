/*
 * Serves as an entry details section listener bound to a meal history activity, and overrides none
 * of the listener's methods.
 */
package app.listeners;

import net.dordaren.view.activities.MealHistoryActivity;
import app.ui4.EntryDetailsSection;

public final class MealHistoryCallbacks implements EntryDetailsSection.Listener {
    public final MealHistoryActivity activity;

    public MealHistoryCallbacks(MealHistoryActivity activity) {
        this.activity = activity;
    }
}
