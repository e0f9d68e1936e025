package app.callbacks;

import java.util.List;

import app.callback.ResultListener;
import net.dordaren.data.entities.DayEntry;

/**
 * Picks the meal to edit out of the loaded day entries by its id and hands it on; null when no
 * entry has that id any more.
 */
public final class MealEditorLoader implements ResultListener<List<DayEntry>> {
    public final long mealId;
    public final ResultListener callback;

    public MealEditorLoader(long mealId, ResultListener callback) {
        this.mealId = mealId;
        this.callback = callback;
    }

    @Override
    public final void onResult(List<DayEntry> entries) {
        DayEntry meal = null;
        for (DayEntry entry : entries) {
            if (entry.getId() == mealId) {
                meal = entry;
                break;
            }
        }
        callback.onResult(meal);
    }
}
