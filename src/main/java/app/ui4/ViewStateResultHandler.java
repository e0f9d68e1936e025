/*
 * Result callback that binds a goal hint model to the controller's hint item, then shows either a
 * scale bar or a plain number for the controller's goal status value, depending on whether the
 * hint item reports empty.
 */
package app.ui4;

import android.view.View;

import app.callback.ResultListener;
import app.stats.GoalStatusLoader;
import statscards.ScaleBarBinder;
import ui.binding.GoalSuccessBinding;

public final class ViewStateResultHandler implements ResultListener {
    public final SectionHolder2 controller;

    public ViewStateResultHandler(SectionHolder2 controller) {
        this.controller = controller;
    }

    @Override
    public final void onResult(Object o) {
        final GoalHintItem.GoalHintModel suggestionState = (GoalHintItem.GoalHintModel) o;

        final SectionHolder2 mgr = controller;
        final GoalHintItem hintItem = mgr.weightSection;
        final GoalStatusLoader.GoalStatusData statusData = mgr.photoSection;
        final NumberSection numberView = mgr.portionSection;
        final ScaleBarBinder scaleView = mgr.textSection;
        // The hint is bound before isEmpty is checked, so the check runs on the item after it got
        // the new model.
        hintItem.bind(suggestionState);

        // Empty hint: hide the scale bar root and show the value as a number; otherwise pass
        // value, bounds and threshold to the scale bar, show it and hide the number.
        if (hintItem.isEmpty()) {
            ((GoalSuccessBinding) scaleView.payload).root.setVisibility(View.GONE);
            numberView.bindNumber(new NumberSection.NumberModel(statusData.value));
        } else {
            scaleView.bindValues(statusData.value, statusData.lowerBound, statusData.upperBound, statusData.highThreshold);
            ((GoalSuccessBinding) scaleView.payload).root.setVisibility(View.VISIBLE);
            numberView.hide();
        }
    }
}
