/*
 * Collects several callbacks that share one target, and each method casts target to the class its
 * caller supplies. A drink progress update sets the amount on the edit drink view model. A back
 * click goes to the support screen, an activity result may replace the goal on the goal settings
 * screen, a picker value change submits the time picker adapter, and a checked change opens the
 * new goal screen.
 */
package app.listeners;

import android.content.Intent;

import com.shawnlin.numberpicker.NumberPicker;

import org.parceler.Parcels;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.ui4.DataLoaderPresenter;
import app.ui4.DrinkCirclesPresenter;
import app.ui4.TimePickerAdapter;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.ContactSupportActivity;
import net.dordaren.view.activities.EditSpecificDrinkActivity;
import net.dordaren.view.activities.GoalSettingsActivity;
import net.dordaren.view.activities.WaterGoalDisabledActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;

/**
 * Shared callback whose target type must match the interface being called, from
 * EditSpecificDrinkActivity for the hydration picker to TimePickerAdapter for its hours wheel.
 */
public final class GoalSettingsCallbacks implements HeaderView.BackClickListener, DataLoaderPresenter.ProgressListener, ActivityResultCallback, MenuItemView.OnCheckChangedListener, DrinkCirclesPresenter.DrinkCircleAdapter.Callbacks,
        NumberPicker.OnValueChangeListener {

    public final Object target;

    public GoalSettingsCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onProgress(int position) {
        EditSpecificDrinkActivity activity = (EditSpecificDrinkActivity) this.target;
        // The reported position is used directly as the drink amount for the activity's current
        // drink id.
        activity.viewModel.setDrinkAmount(activity.drinkId, position);
    }

    @Override
    public void onBackClick() {
        ((ContactSupportActivity) target).onBackPressed();
    }

    @Override
    public void onActivityResult(Object result) {
        GoalSettingsActivity activity = (GoalSettingsActivity) this.target;
        ActivityResult activityResult = (ActivityResult) result;
        int requestCode = GoalSettingsActivity.REQUEST_CODE_GOAL;
        activity.getClass();
        // Only RESULT_OK (-1) with a non-null, Parceler-wrapped GOAL extra changes the goal. Every
        // other outcome leaves the goal as it was.
        if (-1 == activityResult.getResultCode()) {
            Intent intent = activityResult.getData();
            if (intent != null) {
                Goal goal = (Goal) Parcels.unwrap(intent.getParcelableExtra("GOAL"));
                if (goal != null) {
                    activity.goal = goal;
                }
            }
        }
    }

    /**
     * Any value change makes the adapter submit. The picker and both values are not read.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int value) {
        ((TimePickerAdapter) target).submit();
    }

    /**
     * The checked flag is not read, so turning the item on and turning it off both open the new
     * goal screen.
     */
    @Override
    public void onCheckedChanged(boolean checked) {
        WaterGoalDisabledActivity activity = (WaterGoalDisabledActivity) this.target;
        int defaultCode = WaterGoalDisabledActivity.DEFAULT_CODE;
        activity.openNewGoalScreen();
    }
}
