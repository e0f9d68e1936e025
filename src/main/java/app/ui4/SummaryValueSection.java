/*
 * Declares a presenter for a value and unit shown as text, with a value-comparing model that
 * formats optional amounts and appends suffixes.
 */
package app.ui4;

import java.util.Objects;

import app.compat.ToStringHelper;
import net.dordaren.view.custom_views.charts.ChartFactory;
import ui.binding.ItemThreeTextBinding;

public final class SummaryValueSection extends BasePresenter<ItemThreeTextBinding, SummaryValueSection.SummaryValueModel> {

    public static final class SummaryValueModel {

        public static final SummaryValueModel EMPTY = new SummaryValueModel();

        public String value;
        public String unit;

        public SummaryValueModel() {
        }

        public SummaryValueModel(String value, String unit) {
            this.value = value;
            this.unit = unit;
        }

        /**
         * A null amount gives the shared EMPTY model; otherwise the amount is formatted with the
         * given flag and paired with the unit.
         */
        public static SummaryValueModel format(
                String unit, Float amount, boolean isMale
        ) {

            if (amount != null) {
                return new SummaryValueModel(ChartFactory.formatValue(amount, 1, isMale), unit);
            } else {
                return EMPTY;
            }
        }

        /**
         * Any model whose value and unit are both null equals EMPTY and returns EMPTY unchanged;
         * every other model yields a new model with the suffix appended to the value.
         */
        public final SummaryValueModel withSuffix(String suffix) {
            return EMPTY.equals(this)
                    ? EMPTY
                    : new SummaryValueModel(ToStringHelper.append(new StringBuilder(), value, suffix), unit);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Matching exact classes means instances of other classes never compare equal.
            if (o == null || getClass() != o.getClass()) return false;

            SummaryValueModel that = (SummaryValueModel) o;

            if (!Objects.equals(value, that.value)) return false;
            return Objects.equals(unit, that.unit);
        }

        @Override
        public int hashCode() {
            // Combines the same two fields as equals, treating null as 0.
            int result = value != null ? value.hashCode() : 0;
            result = 31 * result + (unit != null ? unit.hashCode() : 0);
            return result;
        }
    }

    public boolean showUnits;

}
