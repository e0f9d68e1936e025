/*
 * Delivers results to four consumers chosen by the type set at construction, casting target and
 * result to the classes each branch expects. A result may fill a calories totals scale bar,
 * replace the tag-group suggestion list with a diffed update, go to a StatsRequestCallback as a
 * goal streak result, or set the More screen's subscription menu title. Type 3 and any higher
 * value run the default branch.
 */
package app.listeners;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.R;
import net.dordaren.view.activities.CaloriesGoalDetailActivity;
import net.dordaren.view.activities.TagGroupGoalSuggestionsActivity;
import net.dordaren.view.custom_views.ScaleBarLineView;

import app.callback.ResultListener;
import app.core2.StatsRequestCallback;
import app.stats.GoalStreakHandler;
import app.ui4.BasePresenter;
import app.ui4.TotalsSection;
import app.ui3.EntriesDiffCallback;
import app.ui3.TagGroupGoalSuggestionsAdapter;
import app.journal.MoreFragment;
import ui.binding.MenuScreenBinding;
import ui.binding.ScaleBarBinding2;

public final class ResultHandler implements ResultListener {
    public final int type;
    public final Object target;

    public ResultHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        switch (type) {
            case 0:
                CaloriesGoalDetailActivity activity = (CaloriesGoalDetailActivity) target;
                TotalsSection.TotalsModel totalsModel = (TotalsSection.TotalsModel) result;
                BasePresenter totalCaloriesPresenter = activity.totalCaloriesPresenter;
                // setData runs before the EMPTY check, so the presenter holds the model even when
                // it ends up hidden.
                totalCaloriesPresenter.setData(totalsModel);
                if (!TotalsSection.TotalsModel.EMPTY.equals(totalsModel)) {
                    totalCaloriesPresenter.show();
                    ((ScaleBarBinding2) totalCaloriesPresenter.binding).maxLabel.setVisibility(0);
                    ((ScaleBarBinding2) totalCaloriesPresenter.binding).maxLabel.setText(totalsModel.label);
                    ((ScaleBarBinding2) totalCaloriesPresenter.binding).minLabel.setVisibility(0);
                    ((ScaleBarBinding2) totalCaloriesPresenter.binding).minLabel.setText(totalsModel.unit);
                    ((ScaleBarBinding2) totalCaloriesPresenter.binding).scaleBar.setVisibility(0);
                    ((ScaleBarBinding2) totalCaloriesPresenter.binding).scaleBar.setPercentage(totalsModel.amount);
                    ScaleBarLineView scaleBarLineView = ((ScaleBarBinding2) totalCaloriesPresenter.binding).scaleBar;
                    int mMin = totalsModel.min;
                    int mMax = totalsModel.max;
                    // The model's min and max are written straight into the bar's startColor and
                    // endColor fields.
                    scaleBarLineView.startColor = mMin;
                    scaleBarLineView.endColor = mMax;

                } else {
                    totalCaloriesPresenter.hide();
                }
                break;

            case 1:
                TagGroupGoalSuggestionsActivity activity1 = (TagGroupGoalSuggestionsActivity) target;
                List items1 = (List) result;
                TagGroupGoalSuggestionsAdapter suggestionsAdapter = activity1.suggestionsAdapter;
                suggestionsAdapter.getClass();
                // The old items are copied before the adapter's list is replaced. DiffUtil then
                // compares the previous contents with items1 and dispatches only the changed
                // positions to the adapter.
                ArrayList oldItems = new ArrayList(suggestionsAdapter.items);
                suggestionsAdapter.items = items1;
                EntriesDiffCallback diffCallback = new EntriesDiffCallback();
                diffCallback.newItems = items1;
                diffCallback.oldItems = oldItems;
                DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(suggestionsAdapter);
                break;

            case 2:
                ((StatsRequestCallback) target).onSuccess((GoalStreakHandler.GoalStreakResult) result);
                break;

            default:
                MoreFragment moreFragment = (MoreFragment) target;
                Integer codeForPlusPurchase = (Integer) result;
                // Skips the update when the fragment is not attached, so the binding is not
                // touched then.
                if (moreFragment.isAdded()) {
                    // Code 3 switches the menu title to the Plus label
                    boolean isPlus = 3 == codeForPlusPurchase;
                    ((MenuScreenBinding) moreFragment.binding).menuItem12.setTitle(isPlus ? R.string.dordaren_plus : R.string.subscription);
                }
                break;
        }
    }
}
