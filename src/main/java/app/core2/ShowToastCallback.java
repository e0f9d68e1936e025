package app.core2;

import app.callback.ResultListener;
import net.dordaren.data.entities.GoalProgress;
import toast.ToastProvider;

public final class ShowToastCallback implements ResultListener {
    public final WaterGoalManager goalSugsProv;

    public ShowToastCallback(WaterGoalManager goalSugsProv) {
        this.goalSugsProv = goalSugsProv;
    }

    @Override
    public final void onResult(Object object) {
        GoalProgress progress = (GoalProgress) object;

        // The toast appears only while progress is not above the goal; reaching or passing the
        // goal shows nothing.
        if (!progress.isAboveGoal) {
            ToastProvider toastProvider = new ToastProvider(goalSugsProv.context);
            toastProvider.show(3000);
        }

    }

}
