package common;

import app.callback.ResultListener;
import dialogs.AppDialog;
import net.dordaren.data.entities.MealTime;
import net.dordaren.view.activities.EditMealTimeActivity;
import net.dordaren.view.custom_views.HeaderView;

/**
 * Callbacks of the edit meal time screen; the kind picks what is done:
 * 0 a meal time was saved: it is shown;
 * 1 the header's back button: the screen closes;
 * 2 the meal time was removed: the screen closes;
 * 3 the picked start time was taken: the time picker opens again.
 */
public final class EditMealTimeCallback implements ResultListener<MealTime>, HeaderView.BackClickListener,
        AppDialog.DialogButtonCallback {
    public final EditMealTimeActivity activity;
    public final int kind;

    public EditMealTimeCallback(EditMealTimeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onResult(MealTime mealTime) {
        if (kind == 2) {
            activity.finish();
        } else {
            activity.mealTime = mealTime;
            activity.refreshViews();
        }
    }

    @Override
    public void onBackClick() {
        activity.finish();
    }

    @Override
    public void onClick(AppDialog dialog) {
        activity.showTimePicker();
    }
}
