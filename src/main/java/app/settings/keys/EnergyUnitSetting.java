/*
 * Exports the preferredEnergyMeasureUnit integer as the text "kcal" or "kJ" under "energy_unit"
 * and turns that text back into an integer on import; any other value fails in either direction.
 */
package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;
import app.model2.Unit;


import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public final class EnergyUnitSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "energy_unit";
    }

    /**
     * The stored id is resolved with Unit.fromId, and only KILO_CALORIES and KILO_JOULE have a
     * text form; any other unit throws IllegalStateException.
     */
    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        Unit unit = Unit.fromId((Integer) storedValue);
        if (Unit.KILO_CALORIES.equals(unit)) {
            return "kcal";
        } else if (Unit.KILO_JOULE.equals(unit)) {
            return "kJ";
        } else {
            throw new IllegalStateException("Non-existing unit energy detected! - " + unit.name());
        }
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.preferredEnergyMeasureUnit;
    }

    /**
     * Import returns the fixed literals 1 and 2 rather than ids read from Unit, so "kJ" gives 2;
     * matching is case-sensitive, and unknown text throws JSONException.
     */
    @Override
    public final Object fromBackupValue(@NotNull Object value) throws JSONException {
        String exportValue = (String) value;
        if ("kcal".equals(exportValue)) {
            return 1;
        } else if ("kJ".equals(exportValue)) {
            return 2;
        } else {
            throw new JSONException("Non-existing unit energy detected! - " + exportValue);
        }
    }
}
