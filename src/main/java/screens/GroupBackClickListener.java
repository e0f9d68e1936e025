package screens;

import net.dordaren.view.activities.MoveToAnotherGroupActivity;
import net.dordaren.view.custom_views.HeaderView;

/**
 * Back arrow of the move-to-group screen: leaves it the way the system back does.
 */
public final class GroupBackClickListener implements HeaderView.BackClickListener {
    public final MoveToAnotherGroupActivity activity;

    public GroupBackClickListener(MoveToAnotherGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackClick() {
        activity.onBackPressed();
    }
}
