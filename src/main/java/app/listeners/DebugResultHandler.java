/*
 * Routes an asynchronous result to one of five handlers, chosen by the constructor's int. Kind 0
 * starts or schedules a debug special offer. Kind 1 opens per-meal-time stats for a tag group.
 * Kind 2 opens the meals form for a day entry. Kind 3 reports whether a goal exists. Any other
 * kind updates the fasting log spinner. Both the result and the target are cast to the types the
 * chosen branch expects.
 */
package app.listeners;

import android.content.Intent;
import android.widget.Toast;

import app.callback.Refreshable;
import app.callback.ResultListener;
import app.di2.AppPreferences;
import app.offer.Offer;
import app.offer.RelativeOffer;
import org.parceler.Parcels;
import app.store.DateTimeValue;
import app.ui4.CalendarBinder;
import app.ui4.EntryActionsHandler;
import form.FormGroup;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.stats_detail.TagGroupAndMealTimeStatsDetailActivity;
import net.dordaren.view.activities.stats_detail.TagGroupStatsDetailActivity;
import net.dordaren.view.fragments.FastingFragment;

public final class DebugResultHandler implements ResultListener {
    public final Object target;
    public final int kind;

    public DebugResultHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onResult(Object obj) {
        // Kind 0 falls through past the if-chain to the offer handling at the end of the method.
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                TagGroupStatsDetailActivity tagGroupStatsDetailActivity = (TagGroupStatsDetailActivity) this.target;
                DateTimeValue mealTime = (DateTimeValue) obj;
                int code = TagGroupStatsDetailActivity.DEFAULT_VALUE;
                Intent intent = new Intent(tagGroupStatsDetailActivity, TagGroupAndMealTimeStatsDetailActivity.class);
                // The tag group entity is wrapped with Parcels.wrap. Meal time and period are put
                // into the intent as they are.
                intent.putExtra("TAG_GROUP", Parcels.wrap(tagGroupStatsDetailActivity.entity));
                intent.putExtra("MEAL_TIME", mealTime);
                intent.putExtra("PERIOD", tagGroupStatsDetailActivity.period);
                tagGroupStatsDetailActivity.startActivity(intent);
                return;
            } else if (i == 2) {
                ((EntryActionsHandler) this.target).openForm((DayEntry) obj, FormGroup.MEALS, false, true);
                return;
            } else if (i == 3) {
                ((ResultListener) this.target).onResult(((GoalProgress2) obj).hasGoal ? "On" : "Off");
                return;
            } else {
                FastingFragment fastingFragment = (FastingFragment) this.target;
                CalendarBinder.CalendarModel calendarModel = (CalendarBinder.CalendarModel) obj;
                // The calendar model from the result replaces the fasting fragment's spinner
                // model.
                fastingFragment.logSpinnerController.updateModel(calendarModel);
                return;
            }
        }
        DebugPlusRelatedActivity debugPlusRelatedActivity = (DebugPlusRelatedActivity) this.target;
        Offer offer = (Offer) obj;
        int code = DebugPlusRelatedActivity.DEFAULT_CODE;
        // Only the after-onboarding offer starts at once. Every other offer is cancelled and given
        // a planned start time instead.
        if (RelativeOffer.AFTER_ONBOARDING_OFFER.code == offer.getId()) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(debugPlusRelatedActivity, "This offer cannot be started with delay. Starting now!", 0).show();
            debugPlusRelatedActivity.viewModel.fetch(offer, Refreshable.defaultOptions);
        } else {
            debugPlusRelatedActivity.viewModel.cancelOffer();
            // The planned start is the current time plus offerDelayMillis; with a delay of 60000
            // ms, it lies one minute ahead. The toast then asks the user to kill and reopen the
            // app.
            AppPreferences.write(AppPreferences.debugSpecialOfferTimePlannedStartTime, System.currentTimeMillis() + DebugPlusRelatedActivity.offerDelayMillis);
            Toast.makeText(debugPlusRelatedActivity, "Restart (kill) and open the app.", 0).show();
        }
    }
}
