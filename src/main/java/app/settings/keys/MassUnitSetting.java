/*
 * Exports the preferredWeightMeasureUnit integer as "lbs", "kg" or "stones" under "mass_unit" and
 * turns that text back into an integer on import; any other value is rejected in each direction.
 */
package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;
import app.model2.Unit;


import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public final class MassUnitSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "mass_unit";
    }

    /**
     * The stored id is resolved with Unit.fromId, and only POUNDS, KILOGRAM and STONES have a text
     * form; every other unit throws IllegalStateException.
     */
    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        Unit unit = Unit.fromId((Integer) storedValue);
        if (Unit.POUNDS.equals(unit)) {
            return "lbs";
        } else if (Unit.KILOGRAM.equals(unit)) {
            return "kg";
        } else if (Unit.STONES.equals(unit)) {
            return "stones";
        } else {
            throw new IllegalStateException("Non-existing unit energy detected! - " + unit.name());
        }
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.preferredWeightMeasureUnit;
    }

    /**
     * Import returns the literals 3, 4 and 12 for "lbs", "kg" and "stones" rather than ids read
     * from Unit; matching is case-sensitive, so "KG" throws JSONException.
     */
    @Override
    public final Object fromBackupValue(@NotNull Object value) throws JSONException {
        String exportValue = (String) value;
        if ("lbs".equals(exportValue)) {
            return 3;
        } else if ("kg".equals(exportValue)) {
            return 4;
        } else if ("stones".equals(exportValue)) {
            return 12;
        } else {
            throw new JSONException("Non-existing unit energy detected! - " + exportValue);
        }
    }
}
