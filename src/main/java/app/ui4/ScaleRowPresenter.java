package app.ui4;

import java.util.Objects;

import app.model2.Unit;
import app.stats.ChartLoader;
import app.stats.MealAverageProvider;
import net.dordaren.data.entities.NumberScale;
import ui.binding.BarChartBinding;

/**
 * Presenter for a bar chart row, holding a FourItemsPresenter for its items.
 */
public final class ScaleRowPresenter extends BasePresenter<BarChartBinding, ScaleRowPresenter.ScaleRowState> {
    public FourItemsPresenter averagePresenter;

    /**
     * Content of a scale row: the scale, its per-meal averages (null when not shown), the chart
     * entries and the unit of the values; EMPTY has all four fields null.
     */
    public static final class ScaleRowState {
        public static final ScaleRowState EMPTY;
        public NumberScale scale;
        public MealAverageProvider.MealAverageData averages;
        public ChartLoader.ChartData entries;
        public Unit unit;

        static {
            EMPTY = new ScaleRowState();
        }

        public ScaleRowState() {
        }

        public ScaleRowState(NumberScale scale, MealAverageProvider.MealAverageData averages, ChartLoader.ChartData entries, Unit unit) {
            this.scale = scale;
            this.averages = averages;
            this.entries = entries;
            this.unit = unit;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScaleRowState)) {
                return false;
            }
            ScaleRowState state = (ScaleRowState) obj;
            // Scale, averages and entries compare by equals, while unit compares by reference.
            return Objects.equals(this.scale, state.scale)
                   && Objects.equals(this.averages, state.averages)
                   && Objects.equals(this.entries, state.entries)
                   && this.unit == state.unit;
        }

        @Override
        public final int hashCode() {
            // Hashes the same four fields equals compares, so equal states hash alike.
            return Objects.hash(this.scale, this.averages, this.entries, this.unit);
        }
    }
}
