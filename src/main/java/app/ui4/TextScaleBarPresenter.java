/*
 * Holds the scale bar's bound selection, a value type compared by its scale and selected value id.
 * It also keeps the parent reference through which TextScaleBarListener reaches the view.
 */
package app.ui4;

import java.util.Objects;

import bindings.TextScaleCardBinding;

import net.dordaren.data.entities.TextScaleValueId;
import net.dordaren.data.entities.TextScaleWithValues;

public final class TextScaleBarPresenter extends BasePresenter<TextScaleCardBinding, TextScaleBarPresenter.TextScaleSelection> {
    public ParentRef dialogPresenter;

    public static final class TextScaleSelection {
        /**
         * Both fields of EMPTY are null, so any selection whose fields are both null equals EMPTY.
         */
        public static final TextScaleSelection EMPTY = new TextScaleSelection();
        public TextScaleWithValues scaleWithValues;
        public TextScaleValueId selectedValueId;

        public TextScaleSelection() {
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TextScaleSelection)) {
                return false;
            }
            TextScaleSelection textScaleSelection = (TextScaleSelection) obj;
            // Objects.equals lets either field be null on both sides.
            if (!Objects.equals(this.scaleWithValues, textScaleSelection.scaleWithValues) || !Objects.equals(this.selectedValueId, textScaleSelection.selectedValueId)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Hashes the same two fields equals compares, so equal selections hash alike.
            return Objects.hash(this.scaleWithValues, this.selectedValueId);
        }

        /**
         * The int argument is ignored; the result matches the no-arg constructor.
         */
        public TextScaleSelection(int ignored) {
        }
    }
}
