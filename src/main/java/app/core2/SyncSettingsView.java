package app.core2;

import java.util.concurrent.TimeUnit;

import anonymization.ObserverRegistry;

import billing.PremiumService;

import net.dordaren.data.entities.PinLockState;

public interface SyncSettingsView extends PremiumService.PremiumListener, ObserverRegistry, RefreshableView {
    /**
     * Five minutes in milliseconds, 300000. This is a fixed constant, separate from any value
     * passed to setTimeoutMillis.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(5);

    void finishSync();

    void setLabel(String str);

    void setTimeoutMillis(long j);

    void clearData();

    boolean isConfigured();

    String getStatusText();

    PinLockState getPinLockState();

    void refreshSync();

    void showLoading();

    void setPinLockState(PinLockState pinLockState);
}
