package app.ui4;

import app.compat.ControllerCallback;
import app.util2.ThemeColors;
import ui.binding.IconTextBinding4;

/**
 * A streak cell at the head of a calendar strip: the number of days in a flame of the streak's
 * colours and its label. A tap hands the cell's id to dataSource's calendar listener.
 */
public final class ListItemPresenter extends BasePresenter<IconTextBinding4, ListItemPresenter.ListItemKey> {
    /** Carries the calendar listener that a tap on the cell reaches (ControllerCallback kind 4). */
    public ControllerCallback dataSource;

    /** itemId 0 is the current streak, 1 the top streak; position is the streak's length in days. */
    public static final class ListItemKey {
        public final long itemId;
        public final int position;
        public final String label;
        public final ThemeColors color;

        public ListItemKey(long itemId, int position, String label, ThemeColors color) {
            this.itemId = itemId;
            this.position = position;
            this.label = label;
            this.color = color;
        }
    }

    /** The cell stays hidden until its first streak is bound. */
    public final void initViews() {
        hide();
    }
}
