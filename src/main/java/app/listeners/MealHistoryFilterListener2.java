/*
 * Applies a meal history filter choice: the FAVORITES filter turns on the favorites-only flag, any
 * other filter turns it off, and the meals are then reloaded with the new flag.
 */
package app.listeners;

import anonymization.Named;
import app.stats2.ItemFilter;
import net.dordaren.view.activities.MealHistoryActivity;
import net.dordaren.view.custom_views.SelectorView;

public final class MealHistoryFilterListener2 implements SelectorView.OnObjectSelectedListener {
    public final MealHistoryActivity activity;

    @Override
    public final void onObjectSelected(Named named) {
        ItemFilter itemFilter = (ItemFilter) named;
        boolean z = false;
        if (ItemFilter.FAVORITES == itemFilter) {
            z = true;
        }
        this.activity.favoritesOnly = z;
        this.activity.loadMeals();
    }

    public MealHistoryFilterListener2(MealHistoryActivity callback) {
        this.activity = callback;
    }
}
