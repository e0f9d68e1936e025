/*
 * Keeps the current fasting state for its listeners and advances it about once a second on the
 * main thread while at least one listener is registered. Each tick posts the next run, moves the
 * state to the current time and notifies listeners. It also syncs through the fasting presenter
 * when the state type changed, the state reports a crossing, or the last sync is more than thirty
 * seconds old. A sync loads the active fast or a recently ended one, or falls back to an empty
 * state, and resets the timer with the result. The scheduled flag guards against starting a second
 * tick chain, and removing the last listener cancels the pending run.
 */
package app.callbacks;

import android.os.Handler;
import android.os.Looper;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import app.callback.ResultListener;
import fasting.ActiveFastState;
import fasting.EmptyFastState;
import fasting.FastingState;
import fasting.TimestampedValue;

import net.dordaren.data.entities.Fast;

public class FastTimerManager implements ListenerHost {
    public static final int ZERO = 0;
    public static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);
    public static final long THIRTY_SECONDS_MILLIS = TimeUnit.SECONDS.toMillis(30);
    /**
     * Main-looper handler that holds the pending tick; removing all its callbacks cancels the
     * timer.
     */
    public final Handler hndITabs = new Handler(Looper.getMainLooper());
    /**
     * True while a tick chain runs; scheduleUpdate starts a new one only while this is false.
     */
    public boolean scheduled = false;
    public final HashSet listeners = new HashSet();
    public FastingState state = new EmptyFastState(LocalDateTime.now());
    /**
     * Time of the last syncFromServer call, null before the first; tick uses it for the
     * thirty-second rule.
     */
    public LocalDateTime lastSyncTime = null;

    /**
     * Listeners get reset=true, then the pending run is dropped and a fresh chain starts, so the
     * next tick runs at once rather than after the old delay.
     */
    public final void resetState(FastingState fastingState) {
        updateState(fastingState, true);
        this.hndITabs.removeCallbacksAndMessages(null);
        this.scheduled = false;
        scheduleUpdate();
    }

    @Override
    public final FastingState getCurrentFastingState() {
        return this.state;
    }

    @Override
    public final void removeListener(ListenerHost.Listener listener) {
        this.listeners.remove(listener);
        // Cancels the pending run once nobody listens; addListener starts it again.
        if (this.listeners.isEmpty() && this.scheduled) {
            this.hndITabs.removeCallbacksAndMessages(null);
            this.scheduled = false;
        }
    }

    public final void scheduleUpdate() {
        // With no listeners nothing is scheduled, and a call while a chain already runs does
        // nothing.
        if (this.listeners.isEmpty() || this.scheduled) {
            return;
        }
        this.scheduled = true;
        tick();
    }

    public final void tick() {
        LocalDateTime now = LocalDateTime.now();
        // The next run is posted before any work in this tick.
        this.hndITabs.postDelayed(new TaskRunner(0, this), ONE_SECOND_MILLIS);
        FastingState withTime = this.state.withTime(now);
        FastingState fastingState = this.state;
        // Sync again when the state changed or the last sync is older than thirty seconds
        if (!withTime.getClass().equals(fastingState.getClass()) || withTime.hasCrossedSince(fastingState)) {
            updateState(withTime, false);
            syncFromServer();
            return;
        }
        LocalDateTime localDateTime = this.lastSyncTime;
        // Math.abs also catches a clock set backwards, e.g. a last sync 31 seconds in the future
        // triggers a sync just like one 31 seconds ago.
        if (localDateTime == null || Math.abs(Duration.between(localDateTime, now).toMillis()) > THIRTY_SECONDS_MILLIS) {
            updateState(withTime, false);
            syncFromServer();
        } else {
            updateState(withTime, false);
        }
    }

    @Override
    public final void addListener(ListenerHost.Listener listener) {
        this.listeners.add(listener);
        scheduleUpdate();
    }

    @Override
    public final void onEvent() {
        // Registers a CloseCallback that holds this manager with the fasting presenter.
        getFastingPresenter().register(new CloseCallback(this));
    }

    public final void syncFromServer() {
        this.lastSyncTime = LocalDateTime.now();
        // Without an active fast, the state resets straight to empty without any lookup.
        if (getFastingPresenter().isFastingActive()) {
            getFastingPresenter().loadActiveFast(new TimerCallback(this) {
                @Override
                public final void onResult(Object obj) {
                    Fast fast = (Fast) obj;
                    FastTimerManager fastTimerManager = FastTimerManager.this;
                    if (fast != null) {
                        // A found active fast replaces the state and restarts the tick chain.
                        fastTimerManager.resetState(new ActiveFastState(fast, LocalDateTime.now()));
                        return;
                    }
                    LocalDateTime now = LocalDateTime.now();
                    FastLookupCallback fastLookupCallback = new FastLookupCallback(this);
                    TimestampedValue lastFast = fastTimerManager.getFastingPresenter().getFastingSettings();
                    // A fast that finished within the last five minutes is still shown as ended
                    if (lastFast.time.isAfter(now.minusMinutes(5L))) {
                        // The elapsedMillis of the settings value is passed as the id to load, and
                        // the ended state is built for the time taken above.
                        fastTimerManager.getFastingPresenter().loadFastById(lastFast.elapsedMillis, new FastCallback(fastLookupCallback, now));
                        return;
                    }
                    fastLookupCallback.onResult(null);
                }
            });
        } else {
            resetState(new EmptyFastState(LocalDateTime.now()));
        }
    }

    public final void updateState(FastingState fastingState, boolean reset) {
        // The state is stored before listeners are told, so getCurrentFastingState already returns
        // it inside onChanged.
        this.state = fastingState;
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((ListenerHost.Listener) it.next()).onChanged(reset);
        }
    }

    /**
     * The active-fast lookup of a sync. It keeps the manager so that the ended-fast lookup it
     * starts can reset the same timer.
     */
    public abstract static class TimerCallback implements ResultListener {
        public final FastTimerManager timer;

        public TimerCallback(FastTimerManager timer) {
            this.timer = timer;
        }
    }
}
