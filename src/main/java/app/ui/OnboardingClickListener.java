/*
 * Runs one of seven click actions chosen by kind, casting target to the fragment, activity or
 * binding each one needs. Kind 0 clears the weight filter's enabled flag and advances onboarding.
 * The others go back from the camera, open the purchase screen, photo gallery or pin lock setup,
 * check a radio option, or open a link.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import app.analytics.ErrorReporter;
import app.core2.SettingsState;
import app.journal.MoreFragment;
import app.util2.LinkOpener;
import app.util2.ScreenNavigator;

import model.Bounds;

import net.dordaren.view.activities.FoodCameraActivity;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.PhotoFullScreenActivity;
import net.dordaren.view.activities.PhotoGalleryActivity;
import net.dordaren.view.activities.PinLockSetupActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;

import ui.binding.RadioOptionBinding;

public final class OnboardingClickListener implements View.OnClickListener {

    /**
     * kind 0 to 5 each have a case, and every other value runs the default with a MoreFragment
     * target. A mismatched target throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public OnboardingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                TrackWeightStep.TrackWeightFragment fragment = (TrackWeightStep.TrackWeightFragment) target;

                SettingsState settings = fragment.settings;
                // enabled becomes null while the bounds are kept, so TrackWeightStep.getNextStep
                // returns CALORIE_GOAL and the current-weight step is skipped. The filter is
                // stored before next() runs.
                Bounds b = settings.getFilter();
                settings.setFilter(new Bounds(b.lower, b.upper, null));

                // Proceed to next step.
                fragment.next();
                fragment.callbacks2.onWeightTrackingChosen();
                return;
            }
            case 1: {
                FoodCameraActivity activity = (FoodCameraActivity) target;
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 2: {
                GoalDetailsActivity activity = (GoalDetailsActivity) target;
                ScreenNavigator.openPurchaseDefault(activity, "goal_details_calendar");
                return;
            }
            case 3: {
                PhotoFullScreenActivity activity = (PhotoFullScreenActivity) target;
                activity.startActivity(new Intent(activity, PhotoGalleryActivity.class));
                ErrorReporter.logEvent("photo_open_gallery_clicked");
                return;
            }
            case 4: {
                RadioOptionBinding option = (RadioOptionBinding) target;
                // Clicking always checks the option and never unchecks it, so a second click
                // leaves it checked.
                option.checkable.setChecked(true);
                return;
            }
            case 5: {
                WeightNewGoalActivity activity = (WeightNewGoalActivity) target;
                LinkOpener.openLink(9, activity);
                return;
            }
            default: {
                MoreFragment fragment = (MoreFragment) target;
                // requireActivity() throws IllegalStateException if the fragment is not attached
                // at click time.
                fragment.startActivity(new Intent(fragment.requireActivity(), PinLockSetupActivity.class));
                ErrorReporter.logEvent("more_pin_lock_clicked");
                return;
            }
        }
    }
}
