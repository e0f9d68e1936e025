/*
 * Holds the data for a text-scale chart card: the scale with its values, a distribution result and
 * meal averages. TextScaleModel compares and hashes by these three fields. So EMPTY, with all
 * fields null, equals any other model whose fields are all null, and models built from equal parts
 * act as the same key in hash-based collections.
 */
package app.ui4;

import java.util.Objects;

import app.stats.MealAverageProvider.MealAverageData;
import app.stats.TextScaleDistributionLoader.TextScaleDistributionResult;
import net.dordaren.data.entities.TextScaleWithValues;
import ui.binding.TextScaleChartBinding;

/**
 * Presenter for a text scale.
 * <p>
 * Data model for this presenter is {@link TextScaleModel}
 */
public final class TextScaleBinder extends BasePresenter<TextScaleChartBinding, TextScaleBinder.TextScaleModel> {

    public FourItemsPresenter scaleHolder;

    public static final class TextScaleModel {
        public static final TextScaleModel EMPTY = new TextScaleModel();

        public TextScaleWithValues textScale;
        public TextScaleDistributionResult distribution;
        public MealAverageData averages;

        public TextScaleModel() {}

        public TextScaleModel(TextScaleWithValues textScale, TextScaleDistributionResult distribution, MealAverageData averages) {
            this.textScale = textScale;
            this.distribution = distribution;
            this.averages = averages;
        }

        @Override
        public boolean equals(Object o) {
            // Each field is compared through Objects.equals, so a null field matches only null. An
            // object of another class, including a subclass, is never equal.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TextScaleModel that = (TextScaleModel) o;
            if (!Objects.equals(textScale, that.textScale)) return false;
            if (!Objects.equals(distribution, that.distribution)) return false;
            return Objects.equals(averages, that.averages);
        }

        @Override
        public int hashCode() {
            // Follows the same fields as equals, counting null as 0 and folding with 31, so any
            // two equal models return the same hash.
            int result = textScale != null ? textScale.hashCode() : 0;
            result = 31 * result + (distribution != null ? distribution.hashCode() : 0);
            result = 31 * result + (averages != null ? averages.hashCode() : 0);
            return result;
        }
    }
}
