/*
 * Declares a presenter over a scale bar binding whose mutable model holds a label, a unit, an
 * amount and an integer range.
 */
package app.ui4;

import ui.binding.ScaleBarBinding2;

public final class TotalsSection extends BasePresenter<ScaleBarBinding2, TotalsSection.TotalsModel> {


    public static final class TotalsModel {

        public static final TotalsModel EMPTY = new TotalsModel();

        public String label;
        public String unit;
        public float amount;
        public int min;
        public int max;

        public TotalsModel() {}

        /**
         * Ignores its argument and leaves every field at its default.
         */
        public TotalsModel(int unused) {}
    }


}
