package app.ui4;

import app.compat.ControllerCallback;
import app.core2.StatsValueSource;
import app.util2.ThemeColors;
import ui.binding.ImageTextRowBinding;

public final class SettingsEditor extends BasePresenter<ImageTextRowBinding, SettingsEditor.EditorState> {

    public StatsValueSource store;

    public ControllerCallback settingsCallback;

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
        }

        /**
         * Fields keep their defaults: `order` 0, the rest null.
         */
        public EditorState() {} // Default constructor for EMPTY
    }
}
