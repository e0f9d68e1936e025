/*
 * Keeps the PIN lock state. The PIN and lock mode live in AppPreferences; the unlocked flag, the
 * lock delay and a nesting counter live only in this instance. pauseLock and startLockCountdown
 * work as a pair: pausing raises lockDepth and cancels any pending relock. Once the count drops
 * below 1, a Timer clears unlocked after lockDelayMillis. Changing the lock state notifies the
 * registered observers.
 */
package app.core2;

import java.util.Timer;
import java.util.TimerTask;

import app.analytics.ErrorReporter;
import anonymization.UiObserverRegistry;
import app.di2.AppPreferences;
import app.di2.Modules;
import app.settings2.AppSetting;

import net.dordaren.data.entities.PinLockState;

public class PinLockController extends UiObserverRegistry implements SyncSettingsView {
    public Timer timer;
    public TimerTask timerTask;
    /**
     * Starts false, so with a PIN set, access is refused until setPinCode or lockNow sets it.
     */
    public boolean unlocked = false;
    /**
     * Delay before relocking. It is reset to 3000 ms each time a countdown is scheduled, so a
     * value from setLockDelay applies to one countdown only.
     */
    public long lockDelayMillis = 3000L;
    /**
     * Starts at 0, rises in pauseLock and falls in startLockCountdown.
     */
    public int lockDepth = 0;

    @Override
    public final void setPinCode(String pin) {
        AppPreferences.write(AppPreferences.pin, pin);
        // Setting a PIN also marks the app unlocked, so access is allowed right away.
        this.unlocked = true;
    }

    @Override
    public final void setLockDelay(long delayMillis) {
        // Without a PIN the delay is ignored and keeps its current value.
        if (getPinCode() != null) {
            this.lockDelayMillis = delayMillis;
        }
    }

    @Override
    public final void pauseLock() {
        lockDepth++;
        // With no PIN nothing is cancelled, but the depth still rises.
        if (getPinCode() != null) {
            if (this.timerTask != null) {
                this.timerTask.cancel();
            }
            if (this.timer != null) {
                this.timer.cancel();
            }
        }
    }

    @Override
    public final boolean isAccessAllowed() {
        return getPinCode() == null || this.unlocked;
    }

    @Override
    public final String getPinCode() {
        return AppPreferences.read(AppPreferences.pin);
    }

    @Override
    public final PinLockState getPinLockState() {
        return PinLockState.fromId(AppPreferences.read(AppPreferences.pinLockState));
    }

    @Override
    public final void clearPinCode() {
        AppPreferences.write(AppPreferences.pin, null);
    }

    @Override
    public final void lockNow() {
        // Sets unlocked and cancels any pending relock, so access stays allowed until a later
        // countdown runs out.
        this.unlocked = true;
        if (this.timerTask != null) {
            timerTask.cancel();
        }
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    @Override
    public final void setPinLockState(PinLockState pinLockState) {
        // OFF also clears the PIN; any other state without a PIN is reported but still stored.
        if (PinLockState.OFF.equals(pinLockState)) {
            clearPinCode();
        } else if (getPinCode() == null) {
            ErrorReporter.report(new RuntimeException("PIN code should be set if " + pinLockState.name() + " PIN Lock state is used!"));
        }
        AppPreferences.write(AppPreferences.pinLockState, pinLockState.frequencyId);
        Modules
                .get(ScreenView.class)
                .showError(AppSetting.PIN_LOCK);
        notifyObservers();
    }

    @Override
    public final void startLockCountdown() {
        lockDepth--;

        // A countdown starts only with a PIN set and every pause balanced. Example: two pauses
        // take the depth to 2; the first start leaves 1 and no timer; the second brings it to 0
        // and schedules the relock.
        if (getPinCode() != null && lockDepth < 1) {
            this.timer = new Timer();
            this.timerTask = new TimerTask() {
                @Override
                public final void run() {
                    PinLockController.this.unlocked = false;
                }
            };
            this.timer.schedule(this.timerTask, this.lockDelayMillis);
            this.lockDelayMillis = 3000L;
        }
    }

    @Override
    public final void refresh() {
        // Writes the current state back, which repeats its check, screen update and observer
        // notification, then runs lockNow.
        setPinLockState(getPinLockState());
        lockNow();
    }

    @Override
    public final void onPremiumExpired() {
        // The PIN is cleared here and again by setPinLockState for OFF.
        clearPinCode();
        setPinLockState(PinLockState.OFF);
    }
}
