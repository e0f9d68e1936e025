/*
 * Receives one asynchronous result and, by kind, either shows the calories goal target on a
 * settings row or applies a chosen entry filter. Kind 0 expects a Goal and a
 * CaloriesGoalSettingsActivity. Any other kind expects a FilterOption and a SetResultHandler.
 */
package app.listeners;

import app.calendar.AllEntriesFilter;
import app.calendar.FilterOption;
import app.callback.ResultListener;
import app.core2.SetResultHandler;
import app.core2.TagFilterPresenter;
import app.model2.Unit;
import app.util2.LocaleUtils;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.view.activities.CaloriesGoalSettingsActivity;
import ui.binding.MenuHeaderTextBinding;

public final class GoalResultCallback implements ResultListener {
    public final int kind;
    public final Object target;

    public GoalResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0: {
                Goal goal = (Goal) result;
                CaloriesGoalSettingsActivity activity = (CaloriesGoalSettingsActivity) target;
                if (goal != null) {
                    float targetValue = goal.getTargetValue();
                    // The target is formatted in the user's energy unit with the current locale
                    // before it becomes the row's description.
                    Unit unit = activity.userSettings.getEnergyUnit();
                    ((MenuHeaderTextBinding) activity.binding).menuItem.setDescription(unit.formatWithUnit(targetValue, activity, LocaleUtils.getLocale()));
                } else {
                    // A missing goal is only logged, and the row keeps its previous description.
                    com.google.gson.internal.ErrorLogger.log("Calories goal is missing. Should not happen!");
                }

                return;
            }
            default: {
                FilterOption filterOption = (FilterOption) result;
                SetResultHandler handler = (SetResultHandler) target;
                if (filterOption == null) {
                    // A null filter is replaced with an AllEntriesFilter.
                    filterOption = new AllEntriesFilter();
                }

                TagFilterPresenter presenter = handler.parent;
                String tag = handler.tag;
                presenter.showConfirmation(tag, filterOption);
                // The flag is false only when tag equals "tag"; any other tag, null included,
                // passes true. The confirmation is shown before the loader runs.
                handler.loader.accept(filterOption, !"tag".equals(tag));
                return;
            }
        }
    }
}
