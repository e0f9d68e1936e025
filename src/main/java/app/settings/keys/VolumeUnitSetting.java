/*
 * Exports the preferredVolumeMeasureUnit integer as "us_oz", "uk_oz" or "ml" under "volume_unit"
 * and maps that text back to an integer on import; other values fail in either direction.
 */
package app.settings.keys;

import app.backup.PreferenceBackupField;
import app.di2.AppPreferences;
import app.di2.AppPreferences.PrefKey;
import app.model2.Unit;


import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public final class VolumeUnitSetting extends PreferenceBackupField {

    @Override
    public final String getKey() {
        return "volume_unit";
    }

    @Override
    public final Object toBackupValue(@NotNull Object storedValue) {
        Unit unit = Unit.fromId((Integer) storedValue);
        if (Unit.US_OUNCE.equals(unit)) {
            return "us_oz";
        } else if (Unit.UK_OUNCE.equals(unit)) {
            return "uk_oz";
        } else if (Unit.MILLILITER_OR_LITER.equals(unit) || Unit.MILLILITER.equals(unit)) {
            return "ml";
        } else {
            throw new IllegalStateException("Non-existing unit energy detected! - " + unit.name());
        }
    }

    @Override
    public final PrefKey<Integer> getPreferenceType() {
        return AppPreferences.preferredVolumeMeasureUnit;
    }

    /**
     * Import returns the literals 5, 6 and 9 rather than ids read from Unit; any other text,
     * including a different case, throws JSONException.
     */
    @Override
    public final Object fromBackupValue(@NotNull Object value) throws JSONException {
        String exportValue = (String) value;
        if ("us_oz".equals(exportValue)) {
            return 5;
        } else if ("uk_oz".equals(exportValue)) {
            return 6;
        } else if ("ml".equals(exportValue)) {
            return 9;
        } else {
            throw new JSONException("Non-existing unit energy detected! - " + exportValue);
        }
    }
}
