/*
 * Column-shaped copy of a TextScale, with a conversion back. The copying constructor turns the
 * OffsetDateTime creation time into epoch millis, offset millis and their sum. The color and form
 * group are kept as ids. toTextScale rebuilds the OffsetDateTime from the millis and offset, and
 * resolves the ids through ThemeColors.fromId and FormGroup.fromId.
 */
package app.data.store;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import net.dordaren.data.entities.TextScale;
import app.util2.ThemeColors;
import form.FormGroup;

public final class TextScaleEntity {
    public long scaleId;
    public int predefinedId;
    public int formOrder;
    public String name = "";
    public int colorId;
    public int state;
    public long createdAtMillis;
    public long offsetMillis;
    public long createdAtWithOffset;
    public int formGroup;

    /**
     * Leaves the numeric fields at 0 and name at "" for field-by-field filling.
     */
    public TextScaleEntity() {
    }

    public TextScaleEntity(TextScale textScale) {
        scaleId = textScale.getId();
        predefinedId = textScale.getPredefinedId();
        formOrder = textScale.getFormOrder();
        name = textScale.getName();
        colorId = textScale.getColor().id;
        state = textScale.getState();
        createdAtMillis = textScale.getCreatedAt().toInstant().toEpochMilli();
        offsetMillis = TimeUnit.SECONDS.toMillis(textScale.getCreatedAt().getOffset().getTotalSeconds());
        // Wall-clock millis at the stored offset. An offset of -05:00 gives offsetMillis
        // -18,000,000, so createdAtMillis 20,000,000 becomes 2,000,000.
        createdAtWithOffset = createdAtMillis + offsetMillis;
        formGroup = textScale.getFormGroup().id;
    }

    public final TextScale toTextScale() {
        // offsetMillis is cut to whole seconds. ZoneOffset.ofTotalSeconds throws for values beyond
        // plus or minus 18 hours.
        OffsetDateTime createdAt = OffsetDateTime.ofInstant(Instant.ofEpochMilli(createdAtMillis), ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(offsetMillis)));
        return new TextScale(
                scaleId,
                formOrder,
                name,
                predefinedId,
                ThemeColors.fromId(colorId),
                state,
                createdAt,
                FormGroup.fromId(formGroup)
        );
    }
}
