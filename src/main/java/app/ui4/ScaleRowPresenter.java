package app.ui4;

import java.util.Objects;

import app.scales.ScaleMode;
import app.stats.FilterOptions;
import app.stats.SortOptions;
import net.dordaren.data.entities.NumberScale;
import ui.binding.BarChartBinding;

/**
 * Presenter for a bar chart row, holding a FourItemsPresenter for its items.
 */
public final class ScaleRowPresenter extends BasePresenter<BarChartBinding, ScaleRowPresenter.ScaleRowState> {
    public FourItemsPresenter view;

    /**
     * Chart settings for a scale row; EMPTY has all four fields null.
     */
    public static final class ScaleRowState {
        public static final ScaleRowState EMPTY;
        public NumberScale scale;
        public FilterOptions.Filter filter;
        public SortOptions.Sort sort;
        public ScaleMode mode;

        static {
            EMPTY = new ScaleRowState();
        }

        public ScaleRowState() {
        }

        public ScaleRowState(NumberScale scale, FilterOptions.Filter filter, SortOptions.Sort sort, ScaleMode mode) {
            this.scale = scale;
            this.filter = filter;
            this.sort = sort;
            this.mode = mode;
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
            // Scale, filter and sort compare by equals, while mode compares by reference.
            return Objects.equals(this.scale, state.scale)
                   && Objects.equals(this.filter, state.filter)
                   && Objects.equals(this.sort, state.sort)
                   && this.mode == state.mode;
        }

        @Override
        public final int hashCode() {
            // Hashes the same four fields equals compares, so equal states hash alike.
            return Objects.hash(this.scale, this.filter, this.sort, this.mode);
        }
    }
}
