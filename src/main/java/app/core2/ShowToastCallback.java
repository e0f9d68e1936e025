package app.core2;

import app.callback.ResultListener;
import net.dordaren.data.entities.GoalProgress;
import androidx.core.app.NotificationManagerCompat;

public final class ShowToastCallback implements ResultListener {
    public final WaterGoalManager goalSugsProv;

    public ShowToastCallback(WaterGoalManager goalSugsProv) {
        this.goalSugsProv = goalSugsProv;
    }

    @Override
    public final void onResult(Object object) {
        GoalProgress progress = (GoalProgress) object;

        // Without a water goal the water reminder shown last (notification 3000) is removed; with a
        // goal nothing changes.
        if (!progress.isAboveGoal) {
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(goalSugsProv.context);
            notificationManager.cancel(3000);
        }

    }

}
