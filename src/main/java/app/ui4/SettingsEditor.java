package app.ui4;

import app.core2.StatsValueSource;
import app.util2.ThemeColors;
import listeners.ClickDispatcher;
import ui.binding.ImageTextRowBinding;

public final class SettingsEditor extends BasePresenter<ImageTextRowBinding, SettingsEditor.EditorState> {

    public StatsValueSource store;

    /**
     * Opens the purchase screen. Its target is the main screen's fab listener, through which a
     * banner click reaches the activity.
     */
    public ClickDispatcher clickListener;

    // ========================================
    // Inner classes
    // ========================================

    public static final class EditorState {

        /**
         * Fields are public and mutable, so a write to EMPTY is shared by every user of it.
         */
        public static final EditorState EMPTY = new EditorState();

        public int order;
        public String title;
        public String subtitle;
        public ThemeColors icon;

        public EditorState(int order) {
            this.order = order;
        }

        /**
         * Fields keep their defaults: `order` 0, the rest null.
         */
        public EditorState() {} // Default constructor for EMPTY
    }
}
