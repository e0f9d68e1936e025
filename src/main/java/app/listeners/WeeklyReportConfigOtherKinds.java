package app.listeners;

import formatting.ValueFormatter;

/**
 * A static helper the release build had merged into WeeklyReportConfig. Nothing in the app calls
 * it, and it names formatting.ValueFormatter, which exists nowhere in the tree, so it was moved
 * here line for line; this file stays out of the build.
 */
final class WeeklyReportConfigOtherKinds {

    /**
     * Appends the formatted value and then the suffix, with no separator in between.
     */
    public static void appendKeyValue(long value, StringBuilder builder, String suffix) {
        builder.append((Object) ValueFormatter.format(value));
        builder.append(suffix);
    }
}
