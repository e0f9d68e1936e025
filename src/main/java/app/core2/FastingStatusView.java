package app.core2;

import java.time.Duration;

import app.di2.Modules;
import app.base.Presenter;

import net.dordaren.receivers.FastingEndReceiver;
import net.dordaren.receivers.FastingProgressReceiver;
import net.dordaren.receivers.FastingStartReceiver;

/**
 * Fasting view contract that combines Module, FastingEvents and the fasting alarms of
 * TimedTaskScheduler.
 */
public interface FastingStatusView extends Presenter, FastingEvents, TimedTaskScheduler {
    void setElapsedDuration(Duration duration);

    void setEndReceiver(FastingEndReceiver.Listener listener);

    void setGoalDuration(Duration duration);

    void setProgressReceiver(FastingProgressReceiver.Listener listener);

    void setStartReceiver(FastingStartReceiver.Listener listener);

    /**
     * Both defaults look up the instance through ModuleLocator on every call rather than holding a
     * reference.
     */
    default FastingPresenter getFastingPresenter() {
        return Modules.get(FastingPresenter.class);
    }

    default FastingStore getFastingStore() {
        return Modules.get(FastingStore.class);
    }
}
