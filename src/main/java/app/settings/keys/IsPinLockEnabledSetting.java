package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;
import net.dordaren.data.entities.PinLockState;

import org.jetbrains.annotations.NotNull;

/**
 * Exports whether a PIN lock is set (any lock state but OFF) as a Boolean. On import true sets the plain PIN lock and false turns it off.
 */
public final class IsPinLockEnabledSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "is_pin_lock_enabled";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        return !PinLockState.OFF.equals(PinLockState.fromId((Integer) storedValue));
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.pinLockState;
    }

    @Override
    public final Object fromBackupValue(@NotNull Object exportValue) {
        return (Boolean) exportValue ? PinLockState.ONLY_PIN_LOCK.frequencyId : PinLockState.OFF.frequencyId;
    }
}
