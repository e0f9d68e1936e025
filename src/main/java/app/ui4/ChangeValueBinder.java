/*
 * Holds the display data for a signed change: a formatted number, a trailing text and two
 * direction flags, built from a nullable float by the factory method. A null input yields the
 * shared EMPTY instance, and withUnit returns EMPTY unchanged, so callers can use equals against
 * EMPTY to spot the no-data case.
 */
package app.ui4;

import java.util.Objects;

import app.compat.ToStringHelper;
import net.dordaren.view.custom_views.charts.ChartFactory;
import ui.binding.IconTitleBinding2;

public final class ChangeValueBinder extends BasePresenter<IconTitleBinding2, ChangeValueBinder.ChangeValue> {

    public static final class ChangeValue {
        /**
         * Shared no-data marker with all four fields null; equals compares field by field, so any
         * instance made with the no-argument constructor matches it.
         */
        public static final ChangeValue EMPTY = new ChangeValue();

        public String prefix;
        public String suffix;
        public Boolean isIncrease;
        public Boolean isPositive;

        public ChangeValue() {
        }

        public ChangeValue(String str, String str2, Boolean bool, Boolean bool2) {
            this.prefix = str;
            this.suffix = str2;
            this.isIncrease = bool;
            this.isPositive = bool2;
        }

        /**
         * str becomes the suffix, z is passed on to ChartFactory.formatValue, and z2 decides
         * whether a positive value counts as an increase (true) or a negative one does (false).
         * For f = -2.5 with z2 false, isIncrease is true and isPositive is false; for f = 0.00005,
         * isIncrease is null while isPositive is true.
         */
        public static ChangeValue of(String str, Float f, boolean z, boolean z2) {
            if (f != null) {
                String formatted = ChartFactory.formatValue(f, 1, z);
                // Values close to zero have no direction
                Boolean isIncrease = Math.abs(f) < 1.0E-4f ? null : Boolean.valueOf(z2 ? f > 0.0f : f < 0.0f);
                return new ChangeValue(formatted, str, isIncrease, f > 0.0f);
            }
            return EMPTY;
        }

        /**
         * Appends str after the prefix; EMPTY maps to EMPTY, so no unit is attached to a missing
         * value.
         */
        public final ChangeValue withUnit(String str) {
            return EMPTY.equals(this) ? EMPTY : new ChangeValue(ToStringHelper.append(new StringBuilder(), this.prefix, str), this.suffix, this.isIncrease, this.isPositive);
        }

        @Override
        public final boolean equals(Object obj) {
            if (!(obj instanceof ChangeValue)) {
                return false;
            }
            ChangeValue header = (ChangeValue) obj;
            return Objects.equals(this.prefix, header.prefix) &&
                    Objects.equals(this.suffix, header.suffix) &&
                    Objects.equals(this.isIncrease, header.isIncrease) &&
                    Objects.equals(this.isPositive, header.isPositive);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(this.prefix, this.suffix, this.isIncrease, this.isPositive);
        }
    }
}
