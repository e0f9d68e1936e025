/*
 * Holds the data for a number-scale chart card: the scale itself, its history chart data and meal
 * averages. ScaleModel defines value equality over these three fields. So EMPTY equals any model
 * whose fields are all null, and two models built from equal parts compare equal.
 */
package app.ui4;

import java.util.Objects;

import app.stats.MealAverageProvider.MealAverageData;
import app.stats.ScaleHistoryDetailLoader.ScaleHistoryChartData;
import net.dordaren.data.entities.NumberScale;
import ui.binding.ChartItemBinding;

/**
 * Presenter for a number scale.
 * <p>
 * Data model for this presenter is {@link ScaleModel}.
 */
public final class ScaleBinder extends BasePresenter<ChartItemBinding, ScaleBinder.ScaleModel> {

    public FourItemsPresenter scaleView;

    public static final class ScaleModel {
        public static final ScaleModel EMPTY = new ScaleModel();

        public NumberScale scale;
        public ScaleHistoryChartData range;
        public MealAverageData color;

        public ScaleModel() {}

        public ScaleModel(NumberScale scale, ScaleHistoryChartData range, MealAverageData color) {
            this.scale = scale;
            this.range = range;
            this.color = color;
        }

        @Override
        public boolean equals(Object other) {
            // Each field is compared through Objects.equals, so null matches only null. Another
            // class, including a subclass, never matches because the classes must be identical.
            if (this == other) return true;
            if (other == null || getClass() != other.getClass()) return false;
            final ScaleModel that = (ScaleModel) other;
            if (!Objects.equals(scale, that.scale)) return false;
            if (!Objects.equals(range, that.range)) return false;
            return Objects.equals(color, that.color);
        }

        @Override
        public int hashCode() {
            // Uses the same three fields as equals, with 0 for null and multiplier 31, so equal
            // models hash alike.
            int result = scale != null ? scale.hashCode() : 0;
            result = 31 * result + (range != null ? range.hashCode() : 0);
            result = 31 * result + (color != null ? color.hashCode() : 0);
            return result;
        }

    }
}
