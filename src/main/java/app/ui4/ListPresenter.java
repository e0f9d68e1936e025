package app.ui4;

import app.util2.ThemeColors;
import ui.binding.TwoTextBinding2;

public final class ListPresenter extends BasePresenter<TwoTextBinding2, ListPresenter.ListItem> {

    /**
     * Immutable row of id, icon colors and label; all fields are set once in the constructor.
     */
    public static final class ListItem implements StartFastCallback {
        public final String id;
        public final ThemeColors icon;
        public final String label;

        public ListItem(String id, ThemeColors icon, String label) {
            this.id = id;
            this.icon = icon;
            this.label = label;
        }
    }
}
