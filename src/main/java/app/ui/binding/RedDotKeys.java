package app.ui.binding;

import app.di2.AppPreferences;

/**
 * The red dots, numbered 1 to 6 as RedDotUtils takes them: 1 the stats tab, 2 and 3 the weekly
 * and monthly report cards of the stats page, 4 and 5 the weekly and monthly report items of the
 * More page, 6 a dot that is never shown. Each dot keeps its seen flag and the time it was last
 * raised in the "red_dots" preferences, under its key suffix.
 */
public final class RedDotKeys {
    private static final String[] NAMES = {
            "STATS_TAB", "STATS_WEEKLY_REPORT", "STATS_MONTHLY_REPORT",
            "MORE_WEEKLY_REPORTS", "MORE_MONTHLY_REPORTS", "HIDDEN"};

    private RedDotKeys() {
    }

    /** The dot's name, e.g. "STATS_TAB" for 1; an unknown number throws, as RedDotUtils does. */
    public static String getName(int redDot) {
        if (redDot < 1 || redDot > NAMES.length) {
            throw new IllegalArgumentException("Unknown red dot: " + redDot);
        }
        return NAMES[redDot - 1];
    }

    /** The suffix of the dot's preference keys, e.g. "stats_tab". */
    public static String keySuffix(int redDot) {
        return getName(redDot).toLowerCase();
    }

    /** When the dot was last raised, in epoch milliseconds; 0 while it never was. */
    public static AppPreferences.PrefKey<Long> timestampKey(int redDot) {
        return new AppPreferences.PrefKey<>("red_dot_timestamp_".concat(keySuffix(redDot)), Long.class, 0L, "red_dots");
    }
}
