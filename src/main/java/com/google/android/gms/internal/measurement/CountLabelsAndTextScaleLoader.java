package com.google.android.gms.internal.measurement;

import anonymization.Supplier;
import app.stats.TextScaleDistributionLoader;

/**
 * Supplies the loader of StatsDetailType.STATS_DETAIL_TEXT_SCALE_DISTRIBUTION, and finishes
 * labels that end in a count, such as "Frequency: 5×" or "Photos are uploading (3/5)".
 */
public final class CountLabelsAndTextScaleLoader implements Supplier {
    /** The builder's text followed by the number and the suffix. */
    public static String appendCount(int number, String suffix, StringBuilder builder) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public Object get() {
        return new TextScaleDistributionLoader();
    }
}
