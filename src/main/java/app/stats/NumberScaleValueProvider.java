/*
 * Reads the value a day entry holds for one number scale by looking up its form value with the
 * NUMBER_SCALE type and the scale's id. It gives null when the entry holds no such value, rather
 * than a number.
 */
package app.stats;

import form.FormEntryType;

import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.NumberScale;
import net.dordaren.data.entities.NumberScaleValue;

public final class NumberScaleValueProvider implements TagGroupStatsLoader.ValueExtractor {
    public final NumberScale scale;

    public NumberScaleValueProvider(NumberScale numberScale) {
        this.scale = numberScale;
    }

    @Override // app.stats.TagGroupStatsLoader.ValueExtractor
    public final Float extractValue(DayEntry dayEntry) {
        NumberScaleValue numberScaleValue = (NumberScaleValue) dayEntry.getFormValueByTypeAndId(FormEntryType.NUMBER_SCALE, this.scale.getId());
        if (numberScaleValue != null) {
            return numberScaleValue.getValue();
        }
        return null;
    }
}
