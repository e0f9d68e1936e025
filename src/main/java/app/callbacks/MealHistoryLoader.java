/*
 * Acts as the second step of loading meal history. When the first list arrives, it requests the
 * form entities of the meals group. It hands the list, showAll and the query to a
 * MealHistoryResultHandler, which reports to the callback.
 */
package app.callbacks;

import app.callback.ResultListener;
import app.core2.DataRequests;
import app.di2.Modules;
import app.listeners.MealHistoryResultCallback;
import form.FormGroup;

import java.util.List;

import net.dordaren.view.activities.MealHistoryActivity;

public final class MealHistoryLoader implements ResultListener {
    public final MealHistoryHelper helper;
    public final boolean showAll;
    public final String query;
    public final MealHistoryActivity activity;
    public final MealHistoryResultCallback callback;

    public MealHistoryLoader(MealHistoryHelper mealHistoryHelper, boolean showAll, String str, MealHistoryActivity mealHistoryActivity, MealHistoryResultCallback mealHistoryResultCallback) {
        this.helper = mealHistoryHelper;
        this.showAll = showAll;
        this.query = str;
        this.activity = mealHistoryActivity;
        this.callback = mealHistoryResultCallback;
    }

    @Override
    public final void onResult(Object obj) {
        // The received list travels along unchanged, so the handler gets both results together.
        Modules.get(DataRequests.class).loadFormEntitiesOfGroup(FormGroup.MEALS, false, new MealHistoryResultHandler(this.helper, (List) obj, this.showAll, this.query, this.activity, this.callback));
    }
}
