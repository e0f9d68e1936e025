/*
 * Dispatches a click to one of nine actions, casting target to the screen or holder each one works
 * on. The actions log an onboarding back press and step back, show a calendar message, run a
 * backup, and send a debug notification request. Others save a fasting time, go back from the
 * store, show a photo's sync status as a toast, show a goal-marking hint, and open the monthly
 * report.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.analytics.ErrorReporter;
import app.common.ActivityWrapper;
import app.core2.AsyncRequestPresenter;
import app.di2.Modules;
import app.di2.Pair2;
import app.journal.MoreFragment;
import app.listeners.MultiEventListener;
import app.listeners.NotificationResultHandler;
import app.photo.PhotoViewHolder;
import app.ui4.GoalCardPresenter;
import app.stats2.ReportType;
import app.stats.DrinkWaterGoalStats;

import java.time.LocalDate;

import net.dordaren.R;
import net.dordaren.view.activities.CalendarActivity;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.FastingSettingsActivity;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.ReportActivity;
import net.dordaren.view.activities.StoreActivity;

// Click listener shared by several screens; the kind selects the action.
public final class MenuClickListener implements View.OnClickListener {

    /**
     * Values 0 to 7 have their own case; any other value falls to the default, which expects a
     * MoreFragment as target. A target of the wrong type throws ClassCastException in onClick.
     */
    public final int kind;
    public final Object target;

    public MenuClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                OnboardingIndicatorFragment fragment = (OnboardingIndicatorFragment) target;
                // The event is logged before the step is popped, so it is recorded even if
                // popStepOrFinish throws.
                ErrorReporter.logEvent("onboarding_back_clicked");
                fragment.popStepOrFinish();
                return;
            }
            case 1: {
                CalendarActivity activity = (CalendarActivity) target;
                activity.dataSource.showMessage(activity.sourceTag);
                return;
            }
            case 2: {
                DebugActivity activity = (DebugActivity) target;
                // MultiEventListener with kind 0 is passed the activity and given to the backup as
                // its listener.
                activity.backupManager.runBackup(new MultiEventListener(0, activity));
                return;
            }
            case 3: {
                DebugNotificationsActivity activity = (DebugNotificationsActivity) target;
                // The request asks for drinking-water goal stats for today, taken in the device's
                // default time zone. NotificationResultHandler is bound to the activity and
                // receives the result.
                Modules.get(AsyncRequestPresenter.class).sendRequest(
                        new DrinkWaterGoalStats.Request(LocalDate.now()),
                        new NotificationResultHandler(activity));
                return;
            }
            case 4: {
                FastingSettingsActivity activity = (FastingSettingsActivity) target;
                activity.timePicker.save();
                return;
            }
            case 5: {
                StoreActivity activity = (StoreActivity) target;
                // Unlike the camera screen's back action, this calls onBackPressed directly
                // instead of going through the dispatcher.
                activity.onBackPressed();
                return;
            }
            case 6: {
                PhotoViewHolder holder = (PhotoViewHolder) target;
                Context context = holder.context;
                Pair2<String, String> status = holder.viewModel.getSyncState().getStatusTexts(context);
                String title = status.first;
                String details = status.second;
                // The toast appears only when both texts exist. They are joined on two lines, so a
                // title "A" and details "B" show as A above B.
                if (title != null && details != null) {
                    Toast toast = Toast.makeText(context, title + "\n" + details, Toast.LENGTH_SHORT);
                    // getView() returns null for plain text toasts on newer Android versions. In
                    // that case centering is skipped and the toast still shows.
                    TextView textView = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
                    if (textView != null) {
                        textView.setGravity(Gravity.CENTER);
                    }
                    toast.show();
                }
                return;
            }
            case 7: {
                // target is unwrapped in three casts: GoalCardPresenter, then its callbacks as
                // ActivityWrapper, then that wrapper's target as GoalDetailsActivity. Any mismatch
                // throws ClassCastException.
                GoalDetailsActivity activity = (GoalDetailsActivity) ((ActivityWrapper) ((GoalCardPresenter) target).callbacks).target;
                Toast.makeText(activity, R.string.mark_goal_when_creating_an_entry_from_home_screen, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                MoreFragment fragment = (MoreFragment) target;
                Intent intent = new Intent(fragment.getContext(), ReportActivity.class);
                intent.putExtra("REPORT_TYPE", ReportType.MONTHLY_REPORT);
                fragment.startActivity(intent);
                // The event is logged after startActivity, so nothing is logged if starting the
                // screen throws.
                ErrorReporter.logEvent("more_monthly_reports_clicked");
                return;
            }
        }
    }
}
