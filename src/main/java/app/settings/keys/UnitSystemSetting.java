/*
 * Exports the preferredMeasureUnitSystem integer as "us", "uk" or "metric" under "unit_system" and
 * maps that text back to the matching UnitSystem id on import; the class is marked deprecated.
 */
package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;
import app.model2.UnitSystem;


import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

@Deprecated
public final class UnitSystemSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "unit_system";
    }

    /**
     * The stored id is resolved with UnitSystem.fromId, and only US_CUSTOMARY, UK_IMPERIAL and
     * METRIC have a text form; anything else throws IllegalStateException.
     */
    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        UnitSystem system = UnitSystem.fromId((Integer) storedValue);
        if (UnitSystem.US_CUSTOMARY.equals(system)) {
            return "us";
        } else if (UnitSystem.UK_IMPERIAL.equals(system)) {
            return "uk";
        } else if (UnitSystem.METRIC.equals(system)) {
            return "metric";
        } else {
            throw new IllegalStateException("Non-existing unit system detected! - " + system.name());
        }
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.preferredMeasureUnitSystem;
    }

    /**
     * Import reads its ids from the enum itself, so "metric" gives UnitSystem.METRIC.id; text
     * outside the three codes, including different case, throws JSONException.
     */
    @Override
    public final Object fromBackupValue(@NotNull Object value) throws JSONException {
        String exportValue = (String) value;
        if ("us".equals(exportValue)) {
            return UnitSystem.US_CUSTOMARY.id;
        } else if ("uk".equals(exportValue)) {
            return UnitSystem.UK_IMPERIAL.id;
        } else if ("metric".equals(exportValue)) {
            return UnitSystem.METRIC.id;
        } else {
            throw new JSONException("Non-existing unit system detected! - " + exportValue);
        }
    }
}
