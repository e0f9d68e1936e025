/*
 * When goal edit state arrives, hands it to the log controller and opens the controller's context
 * menu at the touched location, with offsets based on where the list sits inside the scroll view.
 */
package app.listeners;

import app.callback.ResultListener;
import app.ui4.GoalEditorSection;
import net.dordaren.R;
import net.dordaren.view.activities.FastingDayDetailActivity;
import ui.binding.FastingHistoryBinding;

public final class FastingDayPopupCallback implements ResultListener {
    public final FastingDayDetailActivity activity;
    /**
     * Screen position passed unchanged to showContextMenu.
     */
    public final int[] location;

    public FastingDayPopupCallback(FastingDayDetailActivity fastingDayDetailActivity, int[] iArr) {
        this.activity = fastingDayDetailActivity;
        this.location = iArr;
    }

    @Override
    public final void onResult(Object obj) {
        GoalEditorSection.GoalEditState goalEditState = (GoalEditorSection.GoalEditState) obj;
        FastingDayDetailActivity fastingDayDetailActivity = this.activity;
        // The data is set before the menu is shown, so the menu works on the state just received.
        fastingDayDetailActivity.logController.setData(goalEditState);
        FastingHistoryBinding fastingHistoryBinding = (FastingHistoryBinding) fastingDayDetailActivity.binding;
        // The list's top minus the current scroll gives its visible offset; for example, a top of
        // 400 with a scroll of 150 gives 250.
        int top = fastingHistoryBinding.list.getTop() - fastingHistoryBinding.scrollView.getScrollY();
        int[] iArr = this.location;
        // Adds one normal margin to that offset for the first value; the margin alone is passed as
        // the second value.
        int dimensionPixelSize = fastingDayDetailActivity.getResources().getDimensionPixelSize(R.dimen.normal_margin) + top;
        int dimensionPixelSize2 = fastingDayDetailActivity.getResources().getDimensionPixelSize(R.dimen.normal_margin);
        fastingDayDetailActivity.logController.showContextMenu(iArr, dimensionPixelSize, dimensionPixelSize2, 0);
    }
}
