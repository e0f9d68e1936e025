/*
 * Handles three kinds of loaded results, chosen by the constructor id. Id 0 offers a
 * TagStatsDetailActivity's list of tag groups in a selection sheet. Id 1 records whether a weight
 * goal can be created and then opens the weight options sheet. Any other id turns a list of day
 * entries into a kept-streak flag for a StreakLostCheck. Target and result are cast according to
 * the id, so a mismatched pair throws ClassCastException.
 */
package app.stats.detail;

import com.google.gson.internal.ErrorLogger;

import java.time.LocalTime;
import java.util.Iterator;
import java.util.List;

import app.callback.ResultListener;
import app.journal.JournalFragment;
import app.listeners.PinProtectedActivity;
import app.navigation.GroupSelectionSheet;
import app.navigation.WeightOptionsSheet;
import app.core2.StreakLostCheck;
import app.core2.StreakLostNotifier;
import app.ui.state.SelectableListState;
import app.ui.state.WeightState;
import app.ui4.EntryActionsHandler;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.receivers.StreakLostCallback;
import net.dordaren.view.activities.stats_detail.TagStatsDetailActivity;

public final class ResultHandler implements ResultListener {
    public final int id;
    public final Object target;

    public ResultHandler(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        boolean z;
        int i = this.id;
        Object object = this.target;
        // Anything but 0 or 1 is the streak check, 1 is the weight branch, and 0 falls through to
        // the tag group code at the end.
        if (i != 0) {
            if (i != 1) {
                List list = (List) obj;
                StreakLostCheck streakLostCheck = (StreakLostCheck) object;
                StreakLostCallback streakLostCallback = streakLostCheck.callback;
                boolean checkMeals = streakLostCheck.checkMeals;
                LocalTime localTime = StreakLostNotifier.STREAK_LOST_TIME;
                // With meal checking on, a null list gives false. The loop stops at the first
                // entry whose meal time reports isMainMeal, and entries with other meal times do
                // not count. Example: three entries where only the third is a main meal give true
                // on the third iteration, while three non-main entries give false.
                if (checkMeals) {
                    // Any entry with a meal time set counts as a kept streak
                    z = false;
                    if (list != null) {
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            if (((DayEntry) it.next()).getMealTime().isMainMeal()) {
                                z = true;
                                break;
                            }
                        }
                    }
                    streakLostCallback.onResult(Boolean.valueOf(z));
                    return;
                }
                // Without meal checking, any entry at all means the streak was kept, and an empty
                // list reports false.
                streakLostCallback.onResult(Boolean.valueOf(!list.isEmpty()));
                return;
            }
            GoalProgress2 goalProgress2 = (GoalProgress2) obj;
            EntryActionsHandler entryActionsHandler = (EntryActionsHandler) object;
            WeightState weightState = entryActionsHandler.weightState;
            PinProtectedActivity pinProtectedActivity = entryActionsHandler.binding;
            // canCreateGoal is set before the sheet opens, so the sheet can see it. The fragment takes
            // priority over the activity, and when neither is present nothing is shown.
            weightState.canCreateGoal = !goalProgress2.hasGoal;
            JournalFragment journalFragment = entryActionsHandler.fragment;
            if (journalFragment != null) {
                new WeightOptionsSheet().showInFragment(1020, journalFragment);
                return;
            } else {
                if (pinProtectedActivity != null) {
                    new WeightOptionsSheet().showInActivityTagged(pinProtectedActivity, "weight_entry");
                    return;
                }
                return;
            }
        }
        List list2 = (List) obj;
        TagStatsDetailActivity tagStatsDetailActivity = (TagStatsDetailActivity) object;
        // The items and request code 1002 are stored in the related tags view model before the
        // sheet is shown, so that shared state already holds them when the sheet appears.
        if (!list2.isEmpty()) {
            SelectableListState selectableListState = tagStatsDetailActivity.relatedTagsViewModel;
            selectableListState.requestCode = 1002;
            selectableListState.items = list2;
            new GroupSelectionSheet().showInActivity(tagStatsDetailActivity);
            return;
        }
        // An empty list opens nothing and only logs the message.
        ErrorLogger.log("No active tag groups. Should not happen!");
    }
}
