/*
 * Handles a click by running one of five actions picked by kind. Each action casts target to the
 * type it needs. Kind 0 turns weight tracking off in the settings filter and advances onboarding.
 * The other kinds open a screen, go back from the camera, or start saving a photo.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.analytics.ErrorReporter;
import app.core2.SettingsState;

import model.Bounds;

import net.dordaren.view.activities.DebugPhotosActivity;
import net.dordaren.view.activities.DebugPhotosListActivity;
import net.dordaren.view.activities.FoodCameraActivity;
import net.dordaren.view.activities.PhotoFullScreenActivity;
import net.dordaren.view.activities.PhotoFullScreenDownloadListener;
import net.dordaren.view.activities.WeightNewGoalActivity;
import net.dordaren.view.activities.WeightRemindersActivity;

import app.ui4.PermissionRequester;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * kind picks the branch in onClick: 0 to 3 each have their own case, and every other value
     * runs the default. target must match the type that branch casts to, or onClick throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TrackWeightStep.TrackWeightFragment fragment = (TrackWeightStep.TrackWeightFragment) target;
                SettingsState settings = fragment.settings;

                // The lower and upper bounds are kept and only enabled becomes false.
                // TrackWeightStep.getNextStep treats any non-null enabled as tracking, so this
                // choice leads to CURRENT_WEIGHT. The new filter is stored before next() runs.
                Bounds b = settings.getFilter();
                settings.setFilter(new Bounds(b.lower, b.upper, false));

                // Proceed to next step.
                fragment.next();
                // callbacks2 is null when the host does not implement TrackWeightListener. In that
                // case this line throws NullPointerException after the step has already advanced.
                fragment.callbacks2.onWeightTrackingChosen();
                return;
            }
            case 1: {
                DebugPhotosActivity activity = (DebugPhotosActivity) target;
                activity.startActivity(new Intent(activity, DebugPhotosListActivity.class));
                return;
            }
            case 2: {
                FoodCameraActivity activity = (FoodCameraActivity) target;
                // Going through the dispatcher lets registered back callbacks handle the press
                // before the activity's default back behavior.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 3: {
                PhotoFullScreenActivity activity = (PhotoFullScreenActivity) target;
                ErrorReporter.logEvent("photo_save_to_phone_clicked");
                PermissionRequester requester = activity.permissionRequester;
                // The same listener object is either handed to the requester or, when there is no
                // requester, triggered directly.
                PhotoFullScreenDownloadListener listener = new PhotoFullScreenDownloadListener(activity);
                // Without a requester the photo is saved right away.
                if (requester != null) {
                    requester.request(listener);
                } else {
                    listener.onGranted();
                }
                return;
            }
            default: {
                WeightNewGoalActivity activity = (WeightNewGoalActivity) target;
                activity.startActivity(new Intent(activity, WeightRemindersActivity.class));
                return;
            }
        }
    }
}
