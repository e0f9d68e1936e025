/*
 * Two ways of combining values, averaging or summing, each with the string resource for its label.
 */
package app.stats2;

import net.dordaren.R;

public enum AggregationType {
    AVERAGE(R.string.average),
    SUM(R.string.sum);

    public final int labelRes;

    AggregationType(int labelRes) {
        this.labelRes = labelRes;
    }
}
