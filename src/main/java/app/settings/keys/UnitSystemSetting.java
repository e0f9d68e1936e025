package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;
import app.model2.UnitSystem;

import lombok.SneakyThrows;

import org.jetbrains.annotations.NotNull;

/**
 * Exports the unit system as "us", "uk" or "metric" in place of its stored UnitSystem id.
 */
@Deprecated
public final class UnitSystemSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "unit_system";
    }

    @Override
    @SneakyThrows
    public final Object fromStoredValue(@NotNull Object storedValue) {
        // Any other system throws through @SneakyThrows.
        UnitSystem system = UnitSystem.fromId((Integer) storedValue);
        if (UnitSystem.US_CUSTOMARY.equals(system)) {
            return "us";
        } else if (UnitSystem.UK_IMPERIAL.equals(system)) {
            return "uk";
        } else if (UnitSystem.METRIC.equals(system)) {
            return "metric";
        } else {
            throw new Exception("Non-existing unit system detected! - " + system.name());
        }
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.preferredMeasureUnitSystem;
    }

    @Override
    @SneakyThrows
    public final Object toStoredValue(@NotNull Object value) {
        // Import takes the ids from the UnitSystem constants, so it stays in step with them. Names
        // are case-sensitive, and any other string throws.
        String exportValue = (String) value;
        if ("us".equals(exportValue)) {
            return UnitSystem.US_CUSTOMARY.id;
        } else if ("uk".equals(exportValue)) {
            return UnitSystem.UK_IMPERIAL.id;
        } else if ("metric".equals(exportValue)) {
            return UnitSystem.METRIC.id;
        } else {
            throw new Exception("Non-existing unit system detected! - " + exportValue);
        }
    }
}
