package app.core2;

import java.util.List;

import net.dordaren.data.entities.GoalProgress2;
import net.dordaren.data.entities.WeightEntry;
import app.di2.Modules;

/**
 * The result is the weight goal progress, first the WeightGoalManager and second the callback that is told whether the
 * weight goal setup dialog should show.
 */
public final class ListenerDispatcher implements app.callback.ResultListener {
    public final int kind;

    public final Object first;

    public final Object second;

    public ListenerDispatcher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            default:
                // With a weight goal the answer is false at once. Otherwise the dialog is offered
                // to users who log their weight, that is once a weight entry exists.
                app.callback.ResultListener callback = (app.callback.ResultListener) this.second;
                if (((GoalProgress2) result).hasGoal) {
                    callback.onResult(Boolean.FALSE);
                    break;
                } else {
                    ((WeightGoalManager) this.first).getReportService().loadEntities(WeightEntry.class,
                            entries -> callback.onResult(!entries.isEmpty()));
                    break;
                }
        }
    }
}
