/*
 * Presenter for a bar-chart binding whose state is a ScaleState, pairing a number scale with a
 * chart option and a meal-average selection. The callback field refers to a FourItemsPresenter.
 */
package app.ui4;

import java.util.Objects;

import app.stats.ChartLoader;
import app.stats.MealAverageProvider;
import net.dordaren.data.entities.NumberScale;
import ui.binding.BarChartBinding2;

public final class NumberScaleAdapter extends BasePresenter<BarChartBinding2, NumberScaleAdapter.ScaleState> {

    public FourItemsPresenter callback;

    // ========================================
    // Inner classes
    // ========================================

    /**
     * Number scale with user selection.
     */
    public static final class ScaleState {

        /**
         * One shared instance whose three fields start as null.
         */
        public static final ScaleState EMPTY = new ScaleState();

        public NumberScale scale;
        public ChartLoader.ChartData option;
        public MealAverageProvider.MealAverageData selection;

        public ScaleState(NumberScale scale, MealAverageProvider.MealAverageData selection, ChartLoader.ChartData option) {
            this.scale = scale;
            this.selection = selection;
            this.option = option;
        }

        /**
         * Value equality over scale, selection and option, with nulls handled by Objects.equals.
         * hashCode uses the same three fields, so equal states hash alike. Example: two states
         * built from the same three objects are equal.
         */
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ScaleState)) return false;
            ScaleState that = (ScaleState) o;
            return Objects.equals(scale, that.scale) && Objects.equals(selection, that.selection) && Objects.equals(option, that.option);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(scale, selection, option);
        }

        public ScaleState() {} // Default constructor for EMPTY
    }
}
