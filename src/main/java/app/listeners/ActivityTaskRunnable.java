/*
 * Runnable that performs one of two screen updates chosen by type, each reading and writing fields
 * of the target directly. Type 0 repairs an empty custom frequency on the goal creation screen,
 * type 1 refreshes the top bar's indicators and status bar color, and any other type does nothing.
 */
package app.listeners;

import net.dordaren.R;
import net.dordaren.data.entities.goals.GoalFrequencyConstraint;
import net.dordaren.view.activities.CreateNewGoalActivity;
import ui.binding.SettingsScreenBinding;
import app.ui2.BaseTopBarFragment;
import app.ui4.TopBarPresenter;
import app.util2.ViewUtils;

/**
 * One runnable with two behaviors picked by type. The target must be the class that case casts
 * to, or run throws ClassCastException.
 */
public final class ActivityTaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ActivityTaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                CreateNewGoalActivity createNewGoalActivity = (CreateNewGoalActivity) this.target;
                GoalFrequencyConstraint customFrequencyConstraint = createNewGoalActivity.goalDescription.getCommonDescription().getCustomFrequencyConstraint();
                // Only a custom constraint whose count and constraint are both 0 is touched; a
                // null constraint or any nonzero value leaves the goal unchanged.
                if (customFrequencyConstraint != null && customFrequencyConstraint.getCount() == 0 && customFrequencyConstraint.getConstraint() == 0) {
                    // Rebuilds the constraint with the same period and constraint and 1 as its
                    // last argument, then moves picker1 to 1 so the picker shows the stored value.
                    createNewGoalActivity.goalDescription.getCommonDescription().setFrequencyConstraint(new GoalFrequencyConstraint(customFrequencyConstraint.getPeriod(), customFrequencyConstraint.getConstraint(), 1));
                    createNewGoalActivity.binding.picker1.setValue(1);
                    return;
                }
                return;
            case 1:
                TopBarPresenter topBarPresenter = (TopBarPresenter) this.target;
                topBarPresenter.updateIndicators(topBarPresenter.selectedTab.hasRedDot);
                BaseTopBarFragment baseTopBarFragment = (BaseTopBarFragment) topBarPresenter.fragmentActivity.findFragmentOfType(BaseTopBarFragment.class);
                // A missing fragment yields null, which selects background_element below just as
                // false does; foreground_element needs an explicit true.
                Boolean valueOf = baseTopBarFragment != null ? baseTopBarFragment.isTopBarEnabled() : null;
                ViewUtils.setStatusBarColor(topBarPresenter.activity, Boolean.TRUE.equals(valueOf) ? R.color.foreground_element : R.color.background_element);
                return;
        }
    }
}
