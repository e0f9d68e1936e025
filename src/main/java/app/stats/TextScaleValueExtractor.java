/*
 * For each day entry, gives the normalised order of the selected text-scale value as a Float, or
 * null when the entry has no value for this scale.
 */
package app.stats;

import form.FormEntryType;
import net.dordaren.data.entities.DayEntry;
import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;

public final class TextScaleValueExtractor implements app.stats.TagGroupStatsLoader.ValueExtractor {
  public final TextScaleWithValues scale;

  public TextScaleValueExtractor(TextScaleWithValues scale) {
    this.scale = scale;
  }

  @Override
  public final Float extractValue(DayEntry dayEntry) {
    long scaleId = this.scale.getId();

    TextScaleValueId selectedValueId =
        (TextScaleValueId) dayEntry.getFormValueByTypeAndId(FormEntryType.TEXT_SCALE, scaleId);
    if (selectedValueId != null) {
      // The selected id is resolved to its value through the scale, and that value's order is
      // normalised against the same scale.
      return (float) this.scale.getValueById(selectedValueId).getValueOrderNormalized(this.scale);
    } else {
      return null;
    }
  }
}
