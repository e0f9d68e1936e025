/*
 * Sets up the toolbar header for the goal details screen: scrim and animation thresholds come from
 * dimension resources, the header icon is loaded from the given icon id, a white color resource is
 * passed, and the third argument and trailing list are null and empty.
 */
package app.ui4;

import com.google.android.material.appbar.AppBarLayout;

import app.callback.ActionCallback;
import graphics.DrawableLoader;
import app.listeners.PinProtectedActivity;

import java.util.Collections;

import net.dordaren.R;

public final class GoalDetailsAppBarBinder extends ToolbarHeaderController {

    public GoalDetailsAppBarBinder(PinProtectedActivity activity, int currentGoalIcon,
                                   AppBarLayout appBarLayout, ActionCallback mActionCallback) {
        super(appBarLayout, mActionCallback, null,
                activity.getResources().getDimensionPixelSize(R.dimen.goal_details_scrim_threshold),
                activity.getResources().getDimensionPixelSize(R.dimen.goal_details_animation_threshold),
                DrawableLoader.getDrawable(currentGoalIcon, activity), R.color.always_white, Collections.emptyList());
    }
}
