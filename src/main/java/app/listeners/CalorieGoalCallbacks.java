package app.listeners;

import java.time.LocalDate;

import net.dordaren.view.activities.CaloriesGoalDetailActivity;
import net.dordaren.view.activities.UnitsActivity;
import ui.binding.StatsScreenBinding;
import app.callback.Refreshable;
import app.model2.Unit;
import app.ui4.DrinkEntryController;
import app.util2.DialogFactory;

/**
 * One target cast by the callback that fires: date selection expects a DrinkEntryController, unit
 * selection a UnitsActivity, the finished share a CaloriesGoalDetailActivity.
 */
public final class CalorieGoalCallbacks implements Refreshable, UnitsActivity.OnUnitSelectedListener, DialogFactory.OnDateSelectedListener {
    public final Object target;

    public CalorieGoalCallbacks(Object target) {
        this.target = target;
    }

    @Override // app.util2.DialogFactory.OnDateSelectedListener
    public void onDateSelected(LocalDate date) {
        ((DrinkEntryController) this.target).drinkStore.setSelectedDate(date);
    }

    @Override // net.dordaren.view.activities.UnitsActivity.OnUnitSelectedListener
    public void onUnitSelected(Unit selectedUnit) {
        ((UnitsActivity) this.target).unitsSettings.setVolumeUnit(selectedUnit);
    }

    @Override // app.callback.Refreshable
    public void refresh() {
        // The finished share re-enables the action button.
        BaseBindingActivity caloriesGoalDetailActivity = (CaloriesGoalDetailActivity) this.target;
        int requestCode = CaloriesGoalDetailActivity.DEFAULT_REQUEST_CODE;
        ((StatsScreenBinding) caloriesGoalDetailActivity.binding).button.setEnabled(true);
    }
}
