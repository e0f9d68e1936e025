/*
 * Handles clicks for several unrelated screens through one listener. The integer type fixed at
 * construction picks the branch, and that branch casts target to the class it expects, so a
 * mismatched pair throws ClassCastException on click. Types 0 to 6 have their own cases. Any other
 * value runs the default branch, which expects a MoreFragment and opens the photo gallery.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.time.LocalDate;

import app.analytics.ErrorReporter;
import app.callbacks2.CallbackDispatcher;
import app.common.ActivityWrapper;
import app.compat.ControllerCallback;
import app.photo.PhotoFieldController;
import app.photo.PhotoState;
import app.journal.MoreFragment;
import app.ui3.CalendarAdapter2;
import app.ui4.CalendarBinder;
import app.ui4.GoalCardPresenter;
import app.ui4.ListItemPresenter;
import app.ui4.MealCardBinder;
import app.util2.LinkOpener;
import app.util2.NotificationHelper;

import com.google.gson.internal.ErrorLogger;

import net.dordaren.R;
import net.dordaren.data.entities.WeightEntry;
import net.dordaren.view.activities.DebugActivity;
import net.dordaren.view.activities.DebugNotificationsActivity;
import net.dordaren.view.activities.FastGoalActivity;
import net.dordaren.view.activities.FastingSettingsActivity;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.PhotoGalleryActivity;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 6 have cases and every other value runs the
     * default.
     */
    public final int type;
    /**
     * Object the chosen branch casts and acts on. Its class must match type or the cast in onClick
     * throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Always builds a type 3 listener, so when clicked callbacks.target must be a
     * PhotoFieldController.
     */
    public ActionClickListener2(MultiCallbackAdapter callbacks, File file) {
        this.type = 3;
        this.target = callbacks;
    }

    @Override
    public final void onClick(View view) {

        switch (type) {
            case 0:
                DebugActivity debugActivity = (DebugActivity) target;
                // Runs the activity's backupManager with a CallbackDispatcher of kind 1 that holds
                // the same debug activity.
                debugActivity.backupManager.execute(new CallbackDispatcher(1, debugActivity));
                break;

            case 1:
                DebugNotificationsActivity debugNotificationsActivity = (DebugNotificationsActivity) target;
                int i = DebugNotificationsActivity.DEFAULT_VALUE;
                // A WeightEntry dated today is built so the weight reminder notification can be
                // shown at once from the debug screen.
                WeightEntry weightEntry = new WeightEntry(LocalDate.now());
                NotificationHelper.showWeightReminderNotification(debugNotificationsActivity, weightEntry);
                break;

            case 2:
                FastingSettingsActivity activity = (FastingSettingsActivity) target;
                int initialIndex = FastingSettingsActivity.DEFAULT_VALUE;
                activity.getClass();
                Intent intent = new Intent(activity, FastGoalActivity.class);
                // The activity's source value is passed on under the SOURCE extra, so
                // FastGoalActivity receives the same value.
                intent.putExtra("SOURCE", activity.source);
                activity.startActivity(intent);
                break;

            case 3:
                // Unwraps two levels: the adapter's own target is cast to PhotoFieldController,
                // whose activity and photo are used below.
                PhotoFieldController controller = (PhotoFieldController) ((MultiCallbackAdapter) target).target;
                // Nothing opens when the photo equals PhotoState.EMPTY; the message goes to ErrorLogger.log
                // instead.
                if (!PhotoState.EMPTY.equals(controller.photo)) {
                    LinkOpener.openPhotoFullScreen(controller.activity, controller.photo.file, null, "photo_full_screen_clicked", false, false, false);
                } else {
                    ErrorLogger.log("Current photo is null. Should not happen!");
                }
                break;

            case 4:
                // The GoalDetailsActivity is reached through the presenter's callbacks, an
                // ActivityWrapper whose target is the activity.
                GoalDetailsActivity goalDetailsActivity = (GoalDetailsActivity) ((ActivityWrapper) ((GoalCardPresenter) target).callbacks).target;
                int i4 = GoalDetailsActivity.DEFAULT_CODE;
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(goalDetailsActivity, R.string.mark_goal_when_creating_an_entry_from_home_screen, 0).show();
                break;

            case 5:
                ((MealCardBinder) target).listener.onRefresh();
                break;

            case 6:
                ListItemPresenter presenterList = (ListItemPresenter) target;
                ControllerCallback callbackList = presenterList.dataSource;
                long idList = presenterList.data.itemId;
                // The data source's target is cast to CalendarBinder.CalendarListener, which gets
                // the streak click chosen from the item id below.
                CalendarBinder.CalendarListener listener = (CalendarBinder.CalendarListener) callbackList.target;
                // Item id 0 is the first option and 1 the second. Any other id only reports
                // through ErrorLogger.log.
                if (0L == idList) {
                    listener.onCurrentStreakClicked();
                } else if (1L == idList) {
                    listener.onTopStreakClicked();
                } else {
                    ErrorLogger.log("Unknown id detected. Should not happen!");
                }
                break;

            default:
                MoreFragment moreFragment = (MoreFragment) target;
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // the gallery opens only from an attached More screen, and the click is then
                // logged as more_gallery_clicked.
                moreFragment.startActivity(new Intent(moreFragment.requireContext(), PhotoGalleryActivity.class));
                ErrorReporter.logEvent("more_gallery_clicked");
                break;
        }
    }
}
