package topbar;

/**
 * What the main screen's top bar shows for a tab: the visible date with its arrows, or the tab's
 * title text.
 */
public enum TopBarMode {
    DATE,
    TEXT
}
