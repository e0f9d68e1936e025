package app.ui4;

import ui.binding.ImageButtonRowBinding;

/**
 * The header row of a journal group card: the group's icon, its title, an optional summary line
 * and the add button. Taps on the row and on the button go to the listener with the group's
 * value.
 */
public final class SummaryBinding extends BasePresenter<ImageButtonRowBinding, SummaryBinding.Item> {
    /** The group card that owns the header; it opens the entry for the tapped group. */
    public Listener listener;

    public interface Listener {
        /** The header row was tapped. */
        void onItemClicked(Object value);

        /** The header's add button was tapped. */
        void onRowSelected(Object value);
    }

    /**
     * One group header. value names the group: a meal time, a form group, "weight" or the daily
     * summary key. padded gives a header without entries below it the room of a full row.
     */
    public static final class Item {
        public final int icon;
        public final String title;
        public final String subtitle;
        public final Object value;
        public final boolean padded;

        public Item(int icon, String title, String subtitle, Object value, boolean padded) {
            this.icon = icon;
            this.title = title;
            this.subtitle = subtitle;
            this.value = value;
            this.padded = padded;
        }
    }
}
