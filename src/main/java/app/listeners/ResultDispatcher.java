/*
 * Result listener whose type decides how the delivered object is applied to the target: as a
 * custom goal name, an offer to apply, a new suggestions list, a tag whose stats screen is opened,
 * or a fast whose presence is reported. Both the target and the result must have the classes its
 * case casts to, so each type must be paired with a matching target and result source.
 */
package app.listeners;

import android.content.Intent;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import net.dordaren.data.entities.Fast;
import net.dordaren.data.entities.Tag;
import net.dordaren.view.activities.CreateNewGoalActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.GoalSuggestionsActivity;
import net.dordaren.view.activities.stats_detail.TagGroupAndMealTimeStatsDetailActivity;
import net.dordaren.view.activities.stats_detail.TagStatsDetailActivity;
import app.analytics.ErrorReporter;
import ui.binding.SettingsScreenBinding;
import app.callback.ResultListener;
import app.core2.FastingPresenter2;
import app.offer.Offer;
import org.parceler.Parcels;
import app.ui3.GoalsAdapter;
import app.ui3.MarkerDiffCallback;

public final class ResultDispatcher implements ResultListener {
    public final int type;
    public final Object target;

    public ResultDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override // app.callback.ResultListener
    public final void onResult(Object obj) {
        int type = this.type;
        Object obj2 = this.target;
        switch (type) {
            case 0:
                CreateNewGoalActivity createNewGoalActivity = (CreateNewGoalActivity) obj2;
                String str = (String) obj;
                // The raw name is stored first and the title is then read back through
                // getGoalName, so header and label show the name as the goal description resolves
                // it, not necessarily the raw string.
                createNewGoalActivity.goalDescription.getCommonDescription().setCustomName(str);
                String goalName = createNewGoalActivity.goalDescription.getGoalName(createNewGoalActivity);
                createNewGoalActivity.headerController.setTitle(goalName);
                createNewGoalActivity.binding.versionLabel.setText(goalName);
                ErrorReporter.logEvent("goal_create_new_name_changed");
                break;
            case 1:
                DebugPlusRelatedActivity debugPlusRelatedActivity = (DebugPlusRelatedActivity) obj2;
                // The offer is not applied here; the view model applies it and reports to a
                // PlusRelatedCallback holding the activity and the offer.
                debugPlusRelatedActivity.viewModel.applyOffer(new PlusRelatedCallback(debugPlusRelatedActivity, (Offer) obj));
                break;
            case 2:
                GoalSuggestionsActivity goalSuggestionsActivity = (GoalSuggestionsActivity) obj2;
                List list = (List) obj;
                GoalsAdapter goalsAdapter = goalSuggestionsActivity.suggestionsAdapter;
                goalsAdapter.getClass();
                // The current items are copied before the swap so the diff compares the old
                // contents with the new list; DiffUtil then dispatches only the inserted, removed,
                // moved and changed rows to the adapter instead of a full refresh.
                ArrayList arrayList = new ArrayList<>(goalsAdapter.items);
                goalsAdapter.items = list;
                MarkerDiffCallback diffCallback = new MarkerDiffCallback();
                diffCallback.newItems = list;
                diffCallback.oldItems = arrayList;
                DiffUtil.calculateDiff(diffCallback).dispatchUpdatesTo(goalsAdapter);
                break;
            case 3:
                TagGroupAndMealTimeStatsDetailActivity tagGroupAndMealTimeStatsDetailActivity = (TagGroupAndMealTimeStatsDetailActivity) obj2;
                Tag tag = (Tag) obj;
                int defaultValue = TagGroupAndMealTimeStatsDetailActivity.DEFAULT_VALUE;
                tagGroupAndMealTimeStatsDetailActivity.getClass();
                Intent intent = new Intent(tagGroupAndMealTimeStatsDetailActivity, (Class<?>) TagStatsDetailActivity.class);
                // Parcels.wrap makes the tag parcelable for the Intent; the color, period and form
                // group of the current tag group travel with it so the detail screen opens in the
                // same context.
                intent.putExtra("ENTITY", Parcels.wrap(tag));
                intent.putExtra("COLOR", tagGroupAndMealTimeStatsDetailActivity.tagGroup.getColor());
                intent.putExtra("PERIOD", tagGroupAndMealTimeStatsDetailActivity.period);
                intent.putExtra("FORM_GROUP", tagGroupAndMealTimeStatsDetailActivity.tagGroup.getFormGroup());
                tagGroupAndMealTimeStatsDetailActivity.startActivity(intent);
                break;
            default:
                ResultListener fastCallback = (ResultListener) obj2;
                Fast fast = (Fast) obj;
                int index = FastingPresenter2.DEFAULT_INDEX;
                // Only presence is reported: a found fast gives true and null gives false, passed
                // as a Boolean to the target listener.
                fastCallback.onResult(Boolean.valueOf(fast != null));
                break;
        }
    }
}
