/*
 * Declares a presenter over a card scale binding whose mutable model holds a weight range and a
 * unit.
 */
package app.ui4;

import app.model2.Unit;
import ui.binding.CardScaleBinding;

public final class WeightSection
        extends BasePresenter<CardScaleBinding, WeightSection.WeightModel> {

    public static final class WeightModel {

        public static final WeightModel EMPTY = new WeightModel();

        public float minWeight;
        public float maxWeight;
        public Unit range;

        public WeightModel() {}

        /**
         * Ignores its argument and leaves every field at its default.
         */
        public WeightModel(int unused) {}
    }


    public ViewWithCallback chart;

}
