package app.ui;

import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.listeners.EditFormEntityActivity;
import app.model2.Unit;
import app.navigation.ActionListSheet;
import app.navigation.WeightOptionsSheet;
import app.ui.state.WeightState;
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
 * 9 holding the DayEntryCardSection whose entry actions an ItemClickHandler runs.
 */
public final class MultiActionHandler implements ActionCallback, Refreshable, UnitsActivity.OnUnitSelectedListener,
        ActionListSheet.ItemActionCallback {
    public final int kind;
    public final Object target;

    public MultiActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAction() {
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
        ((WeightOptionsSheet.Callbacks) sheet.actionListener).onEntryDelete(((WeightState) sheet.viewModel).entry);
    }
}
