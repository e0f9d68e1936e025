package app.main;

/**
 * How a main tab uses the top bar: DATE tabs page through days with the arrows, NONE tabs show
 * only their title.
 */
public enum TabMode {
    DATE,
    NONE
}
