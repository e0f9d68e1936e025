package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;
import app.model2.Unit;

import lombok.SneakyThrows;

import org.jetbrains.annotations.NotNull;

/**
 * Exports the weight unit as "lbs", "kg" or "stones" in place of its stored unit id.
 */
public final class MassUnitSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "mass_unit";
    }

    @Override
    @SneakyThrows
    public final Object fromStoredValue(@NotNull Object storedValue) {
        Unit unit = Unit.fromId((Integer) storedValue);
        if (Unit.POUNDS.equals(unit)) {
            return "lbs";
        } else if (Unit.KILOGRAM.equals(unit)) {
            return "kg";
        } else if (Unit.STONES.equals(unit)) {
            return "stones";
        } else {
            throw new Exception("Non-existing unit energy detected! - " + unit.name());
        }
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.preferredWeightMeasureUnit;
    }

    @Override
    @SneakyThrows
    public final Object toStoredValue(@NotNull Object value) {
        String exportValue = (String) value;
        // The ids 3, 4 and 12 are raw numbers, so they must be the ones Unit.fromId resolves to
        // POUNDS, KILOGRAM and STONES. Any other name throws.
        if ("lbs".equals(exportValue)) {
            return 3;
        } else if ("kg".equals(exportValue)) {
            return 4;
        } else if ("stones".equals(exportValue)) {
            return 12;
        } else {
            throw new Exception("Non-existing unit energy detected! - " + exportValue);
        }
    }
}
