package app.ui3;

import java.util.List;

import app.store.DateTimeValue;
import app.ui4.DiaryDayController;
import app.ui4.QuickMenuPresenter;

/**
 * A meal row of the quick menu: opens the entry for its meal times on the menu's date. A row that
 * holds several times stands for the snacks.
 */
public final class MealTimeClickAction implements QuickSheetAdapter.QuickSheetItem.Action {
    public final QuickMenuPresenter presenter;
    public final List<DateTimeValue> mealTimes;

    public MealTimeClickAction(QuickMenuPresenter presenter, List<DateTimeValue> mealTimes) {
        this.presenter = presenter;
        this.mealTimes = mealTimes;
    }

    @Override
    public final void execute() {
        DiaryDayController controller = (DiaryDayController) this.presenter.fabListener;
        controller.presenter.onDateClicked(this.presenter.date, this.mealTimes);
    }
}
