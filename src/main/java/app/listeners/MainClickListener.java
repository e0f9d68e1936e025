/*
 * Routes a click to one of nine small actions selected by an integer code, casting the untyped
 * target in each branch. The branches open the open-source licenses screen, fire a debug trial
 * notification, or forward a photo error click. Others schedule a quick menu snapshot, launch a
 * nutrients screen, dismiss dialogs, or start loads whose results go to
 * WeightGoalEditResultListener or WaterGoalClickListener.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.google.android.gms.oss.licenses.v2.OssLicensesMenuActivity;

import app.journal.MoreFragment;
import app.journal.WaterGoalClickListener;
import app.ui4.MacronutrientsSection;
import app.ui4.QuickMenuPresenter;
import app.ui4.ScreenState;
import app.ui3.QuickSheetAdapter;
import app.util2.NotificationHelper;
import dialogs.AppDialog;
import net.dordaren.view.activities.AttributionsActivity;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.WeightGoalDisabledActivity;
import net.dordaren.view.photos.PhotoView;

public final class MainClickListener implements View.OnClickListener {

    /**
     * Codes 0 through 7 have their own branch; any other value is handled as the MoreFragment
     * case.
     */
    public final int action;
    /**
     * Must match the type cast for the chosen action, or the click throws ClassCastException.
     */
    public final Object target;

    public MainClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                AttributionsActivity activity = (AttributionsActivity) target;
                activity.startActivity(new Intent(activity, OssLicensesMenuActivity.class));
                break;
            }

            case 1: {
                DebugNotificationsActivity activity = (DebugNotificationsActivity) target;
                NotificationHelper.showTrialReminderNotification(activity);
                break;
            }

            case 2: {
                WeightGoalDisabledActivity activity = (WeightGoalDisabledActivity) target;
                // The latest weight entry is passed to WeightGoalEditResultListener, which fills
                // and saves the current weight picker.
                activity.goalRepository.loadLatestWeightEntry(new WeightGoalEditResultListener(activity));
                break;
            }

            case 3: {
                PhotoView.PhotoClickListener photoClickListener = ((PhotoView) target).photoClickListener;
                // The photo view may have no click listener set, in which case the click does
                // nothing.
                if (photoClickListener != null) {
                    photoClickListener.onErrorClick();
                }
                break;
            }

            case 4: {
                QuickMenuPresenter presenter = ((QuickSheetAdapter.CirclesHolder) target).presenter;
                // Runs a SnapshotRunnable with code 2 on the presenter's handler about 200 ms
                // after the click, not immediately.
                presenter.handler.postDelayed(new SnapshotRunnable(2, presenter), 200L);
                break;
            }

            case 5: {
                ((MacronutrientsSection) target).listener.launchScreen();
                break;
            }

            case 6: {
                ScreenState state = (ScreenState) target;
                // The state is marked visible first, and only then is its dialog dismissed.
                state.isVisible = true;
                state.dialog.dismiss();
                break;
            }

            case 7: {
                AppDialog dialog = (AppDialog) target;
                dialog.dismiss();
                break;
            }

            default:
                MoreFragment fragment = (MoreFragment) target;
                // loadEntries receives a WaterGoalClickListener bound to this fragment as its
                // callback.
                fragment.reminderManager.loadEntries(new app.journal.WaterGoalClickListener(fragment));
                break;
        }
    }
}
