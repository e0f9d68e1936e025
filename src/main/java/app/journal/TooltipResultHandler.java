/*
 * Opens the date-range context menu for an edited fasting goal. It hands the edit state to the
 * fragment's dateRangeController, then shows the menu at the given positions, offset relative to
 * the first list's top as currently scrolled.
 */
package app.journal;

import ui.binding.StatsScreenBinding2;

import app.callback.ResultListener;
import app.ui4.GoalEditorSection;
import app.util2.ViewUtils;

import net.dordaren.R;
import net.dordaren.view.fragments.FastingFragment;

public final class TooltipResultHandler implements ResultListener {
    public final FastingFragment fragment;
    public final int[] positions;

    public TooltipResultHandler(FastingFragment fragment, int[] positions) {
        this.fragment = fragment;
        this.positions = positions;
    }

    @Override
    public final void onResult(Object t) {
        GoalEditorSection.GoalEditState goalEditState = (GoalEditorSection.GoalEditState) t;
        FastingFragment fragment = this.fragment;
        fragment.dateRangeController.setData(goalEditState);
        // The first list's top within the scroll content, minus the scroll offset, gives its
        // visible top; one normal margin is added. Example: top 600, scrollY 250 and margin 16
        // give 366 px.
        int marginTop = (((StatsScreenBinding2) fragment.binding).firstList.getTop() - ((StatsScreenBinding2) fragment.binding).scrollView.getScrollY()) + fragment.requireContext().getResources().getDimensionPixelSize(R.dimen.normal_margin);
        // The last two arguments are the normal margin and 40 dp converted to pixels for the
        // current screen density.
        fragment.dateRangeController.showContextMenu(this.positions, marginTop, fragment.requireContext().getResources().getDimensionPixelSize(R.dimen.normal_margin), ViewUtils.dpToPx(40, fragment.requireContext()));
    }
}
