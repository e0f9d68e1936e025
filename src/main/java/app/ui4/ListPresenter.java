package app.ui4;

import app.util2.ThemeColors;
import ui.binding.TwoTextBinding2;

public final class ListPresenter extends BasePresenter<TwoTextBinding2, ListPresenter.ListItem> {

    /**
     * Immutable row of a title, its colour tone and the text value; all fields are set once in
     * the constructor.
     */
    public static final class ListItem implements StartFastCallback {
        public final String title;
        public final ThemeColors tone;
        public final String value;

        public ListItem(String title, ThemeColors tone, String value) {
            this.title = title;
            this.tone = tone;
            this.value = value;
        }
    }
}
