package app.core2;

import java.time.Duration;

import app.di2.Modules;
import app.base.Presenter;

import app.callback.ResultListener;
import net.dordaren.receivers.FastingProgressCallback;
import net.dordaren.receivers.FastingStartCallback;

/**
 * Fasting view contract that combines Module, FastingEvents and the fasting alarms of
 * TimedTaskScheduler.
 */
public interface FastingStatusView extends Presenter, TimedTaskScheduler {
    void setElapsedDuration(Duration duration);

    /** The fasting-end alarm fired: the listener is told whether a fast is running. */
    void setEndReceiver(ResultListener<Boolean> listener);

    void setGoalDuration(Duration duration);

    /** The progress alarm fired: the listener gets whether a fast runs and its goal end time. */
    void setProgressReceiver(FastingProgressCallback listener);

    /** The start alarm fired: the listener gets whether a fast is due today and its start time. */
    void setStartReceiver(FastingStartCallback listener);

    /**
     * Both defaults look up the instance through ModuleLocator on every call rather than holding a
     * reference.
     */
    default FastingPresenter getFastingPresenter() {
        return Modules.get(FastingPresenter.class);
    }

    default ItemListView getFastingStore() {
        return Modules.get(ItemListView.class);
    }
}
