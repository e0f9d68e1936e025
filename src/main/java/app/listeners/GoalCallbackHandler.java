/*
 * One handler type serves eight callback interfaces, and every method casts the shared target to
 * the type it needs. Only onActivityResult reads kind: 0 handles results for the calories goal
 * detail screen, and any other value handles the tag-group suggestions screen. The remaining
 * methods ignore kind, so the creator must pair each target with the interface the handler is
 * registered under. The methods cover interval-sheet items, start-date edits for a fast, goal
 * reminder broadcasts, back navigation, opening a link, fasting start times and a form-value
 * filter.
 */
package app.listeners;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.arch.core.util.Function;
import androidx.core.util.Predicate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.Collection;

import app.core2.GoalManager;
import app.model2.ReminderInterval;
import app.navigation.IntervalPickerSheet;
import app.navigation.SheetItem;
import app.notification.Reminder;
import org.parceler.Parcels;
import app.ui4.DateRangePresenter;
import app.ui4.FastingBinder;
import app.ui4.TimePickerPresenter;
import app.util2.LinkOpener;
import app.util2.PendingIntentFactory;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.FormValue;
import net.dordaren.data.entities.goals.Goal;
import net.dordaren.receivers.GoalReminderReceiver;
import net.dordaren.view.activities.CaloriesGoalDetailActivity;
import net.dordaren.view.activities.FastingSettingsActivity;
import net.dordaren.view.activities.NotificationOverviewActivity;
import net.dordaren.view.activities.TagGroupGoalSuggestionsActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.fragments.FastingFragment;

public final class GoalCallbackHandler implements ActivityResultCallback, TimePickerPresenter.TimeSelectedCallback, HeaderView.BackClickListener, Function, DateRangePresenter.DateCallback, Predicate, dialogs.AppDialog.DialogButtonCallback, Reminder.PendingIntentFactory {

    /**
     * This field only matters in onActivityResult. Every other callback works the same whatever
     * its value.
     */
    public final int kind;

    public final Object target;

    public GoalCallbackHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                int i = CaloriesGoalDetailActivity.DEFAULT_REQUEST_CODE;
                CaloriesGoalDetailActivity caloriesGoalDetailActivity = (CaloriesGoalDetailActivity) target;
                caloriesGoalDetailActivity.getClass();
                ActivityResult a_22 = (ActivityResult) obj;
                int i2 = a_22.getResultCode();
                // Result code 105 closes the detail screen without reading any data.
                if (105 == i2) {
                    caloriesGoalDetailActivity.finish();
                    return;
                } else if (-1 == i2) {
                    Intent intent = a_22.getData();
                    if (intent != null) {
                        Goal goal = (Goal) Parcels.unwrap(intent.getParcelableExtra("GOAL"));
                        if (goal != null) {
                            caloriesGoalDetailActivity.goalData = caloriesGoalDetailActivity.goalData.withGoal(goal);
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    return;
                }
            default:
                int i3 = TagGroupGoalSuggestionsActivity.DEFAULT_REQUEST_CODE;
                TagGroupGoalSuggestionsActivity tagGroupGoalSuggestionsActivity = (TagGroupGoalSuggestionsActivity) target;
                tagGroupGoalSuggestionsActivity.getClass();
                ActivityResult a_23 = (ActivityResult) obj;
                // Code 101 is passed to this activity's own caller with the same data before it
                // finishes, so the result moves up one more screen. Other codes are ignored.
                if (101 == a_23.getResultCode()) {
                    tagGroupGoalSuggestionsActivity.setResult(101, a_23.getData());
                    tagGroupGoalSuggestionsActivity.finish();
                    return;
                }
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        IntervalPickerSheet intervalPickerSheet = (IntervalPickerSheet) target;
        ReminderInterval reminderInterval = (ReminderInterval) obj;
        String label = intervalPickerSheet.getString(reminderInterval.labelRes);
        SheetItem builder = new SheetItem<>(0);
        builder.value = reminderInterval;
        builder.title = label;
        builder.iconRes = 0;
        builder.textColorRes = 0;
        builder.badge = 0;
        builder.locked = false;
        return builder;
    }

    @Override
    public final void onDateSelected(LocalDateTime time) {
        FastingBinder binder = (FastingBinder) this.target;
        if (time != null) {
            Object data = binder.data;
            if (data != null) {
                FastingFragment fragment = binder.fragment;
                long timestamp = ((FastingBinder.FastingState) data).timestamp;
                fragment.fastingRepository.setEntryStartDateTime(time, timestamp);
                return;
            }
            com.google.gson.internal.ErrorLogger.log("Data is null. Should not happen!");
            return;
        }
        com.google.gson.internal.ErrorLogger.log("Edit start date time is null. Should not happen!");
    }

    @Override
    public final PendingIntent createPendingIntent(Context context) {
        Goal goal = (Goal) target;
        int i = GoalManager.DEFAULT_CODE;
        Intent createIntent = new Intent(context, GoalReminderReceiver.class);
        createIntent.putExtra("GOAL_ID", goal.getId());
        return PendingIntentFactory.createBroadcastIntent(context, ((int) goal.getId()) + 800000, createIntent, 0);
    }

    @Override
    public final void onBackClick() {
        ((NotificationOverviewActivity) target).onBackPressed();
    }

    @Override
    public final void onClick(dialogs.AppDialog dialog) {
        // Here the target must be a Context, which is passed straight to LinkOpener.
        LinkOpener.openLink(10, (Context) target);
    }

    @Override
    public final void onTimeSelected(LocalTime time) {
        FastingSettingsActivity activity = (FastingSettingsActivity) target;
        // The selected time is applied through the fasting manager to the activity's source.
        activity.fastingManager.setStartTime(activity.source, time);
    }

    @Override
    public final boolean test(Object obj) {
        return DayEntry.containsFormValue((Collection) target, (FormValue) obj);
    }
}
