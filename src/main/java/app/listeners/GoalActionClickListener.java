/*
 * Handles four click actions chosen by the type given at construction: archiving a goal after a
 * confirmation dialog, saving a new weight goal, routing a RectangleButton tap, and sharing the
 * app from the More screen. Type 3 and any higher value take the share branch, which expects a
 * MoreFragment.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.dordaren.R;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.activities.WeightNewGoalActivity;
import net.dordaren.view.custom_views.RectangleButton;

import app.analytics.ErrorReporter;
import app.journal.MoreFragment;
import app.ui.ClickHandler;
import app.util2.DialogFactory;

public final class GoalActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public GoalActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                GoalDetailsActivity goalDetailsActivity = (GoalDetailsActivity) target;
                // The dialog gets the goal from the badge and a ClickHandler of kind 2 bound to
                // the same activity.
                DialogFactory.buildArchiveGoalDialog(goalDetailsActivity, goalDetailsActivity.goalBadge.getGoal(), new ClickHandler(2, goalDetailsActivity)).show();
                break;

            case 1:
                WeightNewGoalActivity weightNewGoalActivity = (WeightNewGoalActivity) target;
                int i_2 = WeightNewGoalActivity.DEFAULT_FLAGS;
                weightNewGoalActivity.saveGoal();
                break;

            case 2:
                RectangleButton rectangleButton = (RectangleButton) target;
                int i_3 = RectangleButton.DEFAULT_TYPE;
                // A disabled button ignores the tap. Visibility 0 is View.VISIBLE: while the plus
                // tag shows, the premium listener gets the click, otherwise the normal listener
                // does. A null listener means nothing happens.
                if (rectangleButton.isEnabled()) {
                    if (rectangleButton.binding.plusTag.getVisibility() == 0) {
                        View.OnClickListener onPremiumClickListener = rectangleButton.onPremiumClickListener;
                        if (onPremiumClickListener != null) {
                            onPremiumClickListener.onClick(view);
                        }
                    } else {
                        View.OnClickListener onClickListener = rectangleButton.onClickListener;
                        if (onClickListener != null) {
                            onClickListener.onClick(view);
                        }
                    }
                }
                break;

            default:
                MoreFragment moreFragment = (MoreFragment) target;
                // The subject is the friends title, then " - ", then the app name.
                String shareSubject = moreFragment.getString(R.string.tell_your_friends_title) + " - " + moreFragment.getString(R.string.app_name);
                Object[] webUrl = new Object[]{"https://get.app.example/"};
                // The URL fills the single format argument of tell_your_friends_body_v2.
                String shareBody = moreFragment.getResources().getString(R.string.tell_your_friends_body_v2, webUrl);
                String chooserTitle = moreFragment.getString(R.string.tell_your_friends);
                Context context = moreFragment.requireContext();
                // An ACTION_SEND text/plain intent is wrapped in a chooser, so the user picks the
                // sharing app. requireContext throws if the fragment is detached.
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", shareSubject);
                shareIntent.putExtra("android.intent.extra.TEXT", shareBody);
                context.startActivity(Intent.createChooser(shareIntent, chooserTitle));
                ErrorReporter.logEvent("more_tell_your_friends_clicked");
                break;
        }
    }
}
