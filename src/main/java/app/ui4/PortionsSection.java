/*
 * Presents a portion count as a formatted number next to a plural word. A count of exactly zero
 * hides both views, keeping their space. Otherwise the number is formatted as a fraction and the
 * plural form is chosen from the rounded count, with a special case for fractions in two
 * languages, and the number placeholder is stripped from the plural string so that only the word
 * remains.
 */
package app.ui4;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.util2.FractionFormatter;
import app.util2.LocaleUtils;
import net.dordaren.R;
import ui.binding.PortionsBinding;

public final class PortionsSection
  extends BasePresenter<PortionsBinding, PortionsSection.PortionsModel> {

    public static final class PortionsModel {

        /**
         * Zero portions, which bindPortions displays as hidden.
         */
        public static final PortionsModel EMPTY = new PortionsModel(0);
        public final float portions;

        public PortionsModel(float portions) {
            this.portions = portions;
        }

        @Override
        public boolean equals(Object o) {
            // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==.
            if (!(o instanceof PortionsModel)) return false;

            PortionsModel that = (PortionsModel) o;
            return Float.compare(portions, that.portions) == 0;
        }

        @Override
        public int hashCode() {
            // Hashes the same float bits that equals compares, so equal models hash alike.
            return Float.valueOf(portions).hashCode();
        }
    }

    public interface Listener {

        void onClick();
    }

    public final Listener listener;

    public PortionsSection(Listener listener) {
        this.listener = listener;
    }

    public final void bindPortions(PortionsModel portions) {
        setData(portions);

        float portionCount = portions.portions;
        // Only an exact 0 hides the views; -0.0f compares unequal to 0 under Float.compare, so it
        // is shown.
        if (Float.compare(0, portionCount) == 0) {
            ((PortionsBinding) this.binding).textNumber.setVisibility(View.INVISIBLE);
            ((PortionsBinding) this.binding).textPortions.setVisibility(View.INVISIBLE);
        } else {
            ((PortionsBinding) this.binding).textNumber.setVisibility(View.VISIBLE);
            ((PortionsBinding) this.binding).textNumber.setText(FractionFormatter.formatFraction(portionCount));
            ((PortionsBinding) this.binding).textPortions.setVisibility(View.VISIBLE);
            TextView textPortions = ((PortionsBinding) this.binding).textPortions;
            Context context = this.getContext();

            // Fractions in other languages fall back to quantity 0 and whatever plural form that
            // selects.
            int quantity = 0;

            // Whole numbers pick their own plural form; fractions use the "few" form in Slovak and Czech.
            if (!(Math.abs(portionCount - Math.round(portionCount)) < 0.02f)) {
                String language = LocaleUtils.getLanguageCode();
                if ("sk".equals(language) || "cs".equals(language)) {
                    quantity = 2;
                }
            } else {
                quantity = Math.round(portionCount);
            }

            // The regex removes a %f or positional %1$f placeholder, so a form such as "%1$f
            // portions" becomes "portions", because the number is already shown in textNumber.
            textPortions.setText(context.getResources().getQuantityString(R.plurals.x_portions, quantity).replaceAll("%([0-9]+\\$)?f", "").trim());
        }
    }
}
