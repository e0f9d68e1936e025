/*
 * Column-shaped copy of a TextScaleValue. It holds the value's id, name, order and owning scale
 * id, and splits the creation time into epoch millis, offset millis and their sum. No conversion
 * back to TextScaleValue is defined here.
 */
package app.data.store;

import java.util.concurrent.TimeUnit;

import net.dordaren.data.entities.TextScaleValue;

public final class TextScaleValueEntity {
    public long valueId;
    public String name = "";
    public int valueOrder;
    public long textScaleId;
    public long createdAtMillis;
    public long offsetMillis;
    public long createdAtWithOffset;

    public TextScaleValueEntity() {
    }

    public TextScaleValueEntity(TextScaleValue textScaleValue) {
        valueId = textScaleValue.getId();
        name = textScaleValue.getName();
        valueOrder = textScaleValue.getValueOrder();
        textScaleId = textScaleValue.getTextScaleId();
        createdAtMillis = textScaleValue.getCreatedAt().toInstant().toEpochMilli();
        offsetMillis = TimeUnit.SECONDS.toMillis(textScaleValue.getCreatedAt().getOffset().getTotalSeconds());
        // UTC millis plus offset: an offset of -01:00 gives offsetMillis -3,600,000, which is
        // subtracted from createdAtMillis.
        createdAtWithOffset = createdAtMillis + offsetMillis;
    }
}
