package app.ui;

import app.core2.FirstDayOfWeekSettings;
import app.core2.ReminderSettingsView;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.journal.StatsOverviewFragment;
import app.stats2.StatsPeriod;
import app.ui3.StatsOverviewAdapter;
import app.util2.GoalResultCallback;
import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.listeners.EditFormEntityActivity;
import app.model2.Unit;
import app.navigation.ActionListSheet;
import app.navigation.WeightOptionsSheet;
import app.ui.state.WeightState;
import app.ui2.ResultCallback;
import app.ui4.DrinkEntryController;
import app.ui4.TimePickerPresenter;
import app.util2.DialogFactory;
import net.dordaren.R;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.OnboardingActivity;
import net.dordaren.view.activities.UnitsActivity;
import ui.binding.MainScreenBinding2;

/**
 * One small callback object for several screens. kind picks what it does and what target is:
 * 1 deleting the entity of an EditFormEntityActivity once the user confirmed,
 * 2 re-enabling the share button of a GoalDetailsActivity once its share sheet is done,
 * 3 finishing the onboarding of an OnboardingActivity once the notification permission was
 * answered, either way,
 * 4 storing the weight unit picked in UnitsActivity,
 * 7 the delete row of a WeightOptionsSheet,
 * 8 the results of the drinks sheet a DrinkEntryController opened,
 * 9 holding the DayEntryCardSection whose entry actions an ItemClickHandler runs.
 */
public final class MultiActionHandler implements ActionCallback, Refreshable, UnitsActivity.OnUnitSelectedListener,
        ActionListSheet.ItemActionCallback, ResultCallback<Integer> {
    public final int kind;
    public final Object target;

    public MultiActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAction() {
        if (kind == 6) {
            // The details button of the stats overview's drinks card opens the water goal.
            StatsOverviewFragment fragment = ((StatsOverviewAdapter.DrinksViewHolder) target).listener;
            StatsOverviewFragment.logDetailsClick("water_show_details");
            Modules.get(ReminderSettingsView.class).loadEntries(new GoalResultCallback(fragment.requireContext(), StatsPeriod.LAST_SEVEN_DAYS));
            return;
        }
        ((EditFormEntityActivity) target).deleteEntity();
    }

    @Override
    public void refresh() {
        switch (kind) {
            case 2: {
                GoalDetailsActivity activity = (GoalDetailsActivity) target;
                ((MainScreenBinding2) activity.binding).circleButton2.setEnabled(true);
                return;
            }
            default: {
                // The settings module stores the onboarding answers; its ClickHandler then opens
                // the purchase screen.
                OnboardingActivity activity = (OnboardingActivity) target;
                activity.viewModel.setClickHandler(new ClickHandler(3, activity));
            }
        }
    }

    @Override
    public void onUnitSelected(Unit unit) {
        ((UnitsActivity) target).unitsSettings.setWeightUnit(unit);
    }

    @Override
    public void perform() {
        WeightOptionsSheet sheet = (WeightOptionsSheet) target;
        sheet.actionListener.onEntryDelete(sheet.viewModel.entry);
    }

    /**
     * Kind 8: what the user did in the drinks sheet, sent as a code. 1 picked a drink circle (the
     * add/edit circles at both ends, -1000 and -1001, open the drinks editor), 2 dragged the
     * volume scale, 3 closed the tip, 4 tapped the volume capsule, which shows the tip again,
     * 5 deletes the entry and 6 saves it, both closing the sheet, 7 opens the date picker, 8 the
     * time picker. Each change goes into the sheet's module, whose observers redraw the sheet.
     */
    @Override
    public void onResult(Integer code) {
        DrinkEntryController controller = (DrinkEntryController) target;
        if (code == null) {
            return;
        }
        switch (code) {
            case 1: {
                long drinkId = controller.viewModel.selectedDrinkId;
                if (drinkId == -1000L || drinkId == -1001L) {
                    controller.openEditDrinks(drinkId == -1000L);
                } else {
                    // Selects the drink; a new entry also takes its default volume.
                    controller.drinkStore.deleteFast(drinkId);
                }
                return;
            }
            case 2:
                controller.drinkStore.setProgressFraction(controller.viewModel.fraction);
                return;
            case 3:
                controller.drinkStore.hideProgress();
                return;
            case 4:
                AppPreferences.write(AppPreferences.isDrinkSheetTipVisible, true);
                controller.refreshSheet();
                return;
            case 5:
                controller.drinkStore.showDialog(controller::dismissSheet);
                return;
            case 6:
                controller.drinkStore.showFastingHistory(controller::dismissSheet);
                return;
            case 7:
                DialogFactory.buildCalendarDialog(controller.host, controller.drinkStore.getSelectedDate(),
                        Modules.get(FirstDayOfWeekSettings.class).getFirstDayOfWeek2(),
                        date -> controller.drinkStore.setSelectedDate(date))
                        .show(((androidx.fragment.app.FragmentActivity) controller.host).getSupportFragmentManager(), "drink_date");
                return;
            default:
                controller.timePicker.bind(new TimePickerPresenter.TimePickerState(
                        controller.host.getString(R.string.select_time), controller.drinkStore.getStartTime()));
                controller.timePicker.save();
        }
    }
}
