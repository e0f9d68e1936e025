/*
 * The contract for a meal history presenter: load the history with a Boolean result, show a day's
 * details or a meal editor through result callbacks, filter by category or uncategorized, and map
 * the sort flags to an order value.
 */
package app.callbacks;

import app.callback.ResultListener;
import app.listeners.MealHistoryResultCallback;
import app.listeners.MultiResultHandler2;

import net.dordaren.view.activities.MealHistoryActivity;

public interface MealHistoryView {
    void loadHistory(ResultListener<Boolean> resultCallback);

    void showDayDetails(MealHistoryActivity activity, String date, boolean isEditMode,
                        MealHistoryResultCallback listener);

    void showMealEditor(long mealId, MultiResultHandler2 callback);

    void setFilter(boolean filterUncategorized, long categoryId);

    int getSortOrder(boolean ascending, boolean byName);
}
