/*
 * Chart label formatter that keeps the value as it is, uses no decimals for whole numbers and one
 * otherwise, passes the owner card's showSubtitleFlag to the formatter and appends the suffix.
 */
package statscards;

import net.dordaren.view.custom_views.charts.ChartFactory;

import java.util.function.Function;

public final class ValueLabelFormatter implements Function {
    public final WeeklyDistributionCard owner;
    public final String suffix;

    public ValueLabelFormatter(WeeklyDistributionCard owner, String suffix) {
        this.owner = owner;
        this.suffix = suffix;
    }

    @Override
    public final Object apply(Object obj) {
        int i;
        Float f = (Float) obj;
        // A null value gives a null label.
        if (f == null) {
            return null;
        }
        float floatValue = f;
        if (((int) floatValue) == floatValue) {
            i = 0;
        } else {
            i = 1;
        }
        return new StringBuilder(ChartFactory.formatValue(f, i, owner.showSubtitleFlag)).append(suffix).toString();
    }
}
