/*
 * Combines a text scale row with its value rows into a TextScaleWithValues, turning each value's
 * stored milliseconds and offset into an OffsetDateTime. The values are sorted by valueOrder
 * first, so the output list follows that order.
 */
package app.data.store;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import net.dordaren.data.entities.TextScale;
import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.data.entities.TextScaleWithValues;

public final class TextScaleBuilder {
    public TextScaleEntity textScale;
    public ArrayList values;

    public final TextScaleWithValues build() {
        Collections.sort(this.values, new TextScaleValueComparator());
        TextScale asTextScale = this.textScale.toTextScale();
        ArrayList<TextScaleValue> arrayList = new ArrayList<>();
        ArrayList<TextScaleValueEntity> arrayList2 = this.values;
        if (arrayList2 != null) {
            for (TextScaleValueEntity textScaleValueEntity : arrayList2) {
                // The offset in milliseconds is cut down to whole seconds, so for example 19800000
                // ms gives +05:30.
                OffsetDateTime atOffset = Instant.ofEpochMilli(textScaleValueEntity.createdAtMillis).atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(textScaleValueEntity.offsetMillis)));
                long valueId = textScaleValueEntity.valueId;
                long textScaleId = textScaleValueEntity.textScaleId;
                String str = textScaleValueEntity.name;
                int i = textScaleValueEntity.valueOrder;
                // Values are converted one for one, so the result has as many values as the sorted
                // list.
                arrayList.add(new TextScaleValue(valueId, textScaleId, str, i, atOffset));
            }
        }
        return new TextScaleWithValues(asTextScale, arrayList);
    }
}
