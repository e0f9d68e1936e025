package app.core2;

import java.util.concurrent.TimeUnit;

import anonymization.ObserverRegistry;
import app.callback.Refreshable;

import billing.PremiumService;

import net.dordaren.data.entities.PinLockState;

public interface SyncSettingsView extends PremiumService.PremiumListener, ObserverRegistry, Refreshable {
    /**
     * Five minutes in milliseconds, 300000. This is a fixed constant, separate from any value
     * passed to setLockDelay.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(5);

    /** Marks a screen as entered: cancels a pending lock countdown. */
    void pauseLock();

    /** Stores the PIN; the app counts as unlocked right after. */
    void setPinCode(String pin);

    /** Delay before the next countdown locks the app, e.g. while an outside screen is open. */
    void setLockDelay(long delayMillis);

    void clearPinCode();

    /** True without a PIN, or while unlocked. */
    boolean isAccessAllowed();

    String getPinCode();

    PinLockState getPinLockState();

    /** Marks the app unlocked and cancels a pending countdown. */
    void lockNow();

    /** Marks a screen as left: the outermost one starts the countdown that locks the app. */
    void startLockCountdown();

    void setPinLockState(PinLockState pinLockState);
}
