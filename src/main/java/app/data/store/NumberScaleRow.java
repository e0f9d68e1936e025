/*
 * Carries one number_scales row as plain fields and converts to and from the NumberScale entity.
 * Creation time is stored as epoch milliseconds plus an offset in milliseconds, and
 * createdAtWithOffset is their sum.
 */
package app.data.store;

import java.time.Instant;
import java.time.ZoneOffset;
import java.util.concurrent.TimeUnit;

import form.FormGroup;
import net.dordaren.data.entities.NumberScale;
import app.util2.ThemeColors;

public final class NumberScaleRow {
    public String name = "";
    public long id;
    public int predefinedId;
    public int formOrder;
    public int colorId;
    public int state;
    public float minimum;
    public float maximum;
    public float step;
    public String unit;
    public long createdAt;
    public long createdAtOffset;
    public long createdAtWithOffset;
    public int formGroup;

    public NumberScaleRow() {
    }

    public NumberScaleRow(NumberScale scale) {
        this.id = scale.getId();
        this.predefinedId = scale.getPredefinedId();
        this.formOrder = scale.getFormOrder();
        this.name = scale.getName();
        this.colorId = scale.getColor().id;
        this.state = scale.getState();
        this.minimum = scale.getMinimum();
        this.maximum = scale.getMaximum();
        this.step = scale.getStep();
        this.unit = scale.getUnit();
        this.createdAt = scale.getCreatedAt().toInstant().toEpochMilli();
        // The offset is whole seconds converted to milliseconds. For +02:00, 7200 s gives
        // 7,200,000 ms, so a createdAt of 1,000,000 yields a createdAtWithOffset of 8,200,000.
        long offsetMillis = TimeUnit.SECONDS.toMillis((long) scale.getCreatedAt().getOffset().getTotalSeconds());
        this.createdAtOffset = offsetMillis;
        this.createdAtWithOffset = createdAt + offsetMillis;
        this.formGroup = scale.getFormGroup().id;
    }

    public final NumberScale toNumberScale() {
        // The offset goes back to whole seconds for ZoneOffset, which throws beyond ±18 hours.
        // Colour and form group are rebuilt from their stored ids through fromId.
        return new NumberScale(this.id, this.formOrder, this.name, this.predefinedId, ThemeColors.fromId(this.colorId), this.state, this.minimum, this.maximum, this.step, this.unit, Instant.ofEpochMilli(this.createdAt).atOffset(ZoneOffset.ofTotalSeconds((int) TimeUnit.MILLISECONDS.toSeconds(this.createdAtOffset))), FormGroup.fromId(this.formGroup));
    }
}
