/*
 * An immutable float value paired with a label, and the label also serves as its display name.
 */
package app.stats2;

import android.content.Context;

import java.util.Objects;

import anonymization.Named;

public final class LabeledValue implements Named {
    public final float value;
    public final String label;

    public LabeledValue(float value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public boolean equals(Object obj) {
        // Float.compare makes NaN equal to NaN and 0.0f unequal to -0.0f, which matches the boxed
        // Float hash that Objects.hash uses; label must not be null here.
        return obj instanceof LabeledValue
                && Float.compare(value, (((LabeledValue) obj).value)) == 0
                && label.equals(((LabeledValue) obj).label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(value, label);
    }

    @Override
    public String getName(Context context) {
        return label;
    }
}
