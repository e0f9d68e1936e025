package app.ui4;

import app.util2.ThemeColors;
import ui.binding.ItemScaleBinding;

/**
 * A scale value of a journal entry: the scale's name, the value and, for text scales, a bar that
 * shows how far up the scale the value is.
 */
public final class PercentRowPresenter extends BasePresenter<ItemScaleBinding, PercentRowPresenter.PercentRow> {

    /**
     * One scale row. percentage is the reached part of the scale from 0 to 100, or null for a
     * number scale, which shows no bar.
     */
    public static final class PercentRow implements EmptyMarker {
        public final String label;
        public final String value;
        public final ThemeColors color;
        public final Integer percentage;

        public PercentRow(String label, String value, ThemeColors color, Integer percentage) {
            this.label = label;
            this.value = value;
            this.color = color;
            this.percentage = percentage;
        }
    }
}
