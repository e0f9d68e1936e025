/*
 * Chart label formatter that converts a raw value into the owner's energy unit by dividing by that
 * unit's factor, then appends a fixed suffix.
 */
package statscards;

import net.dordaren.view.custom_views.charts.ChartFactory;

import java.util.function.Function;

public final class AveragedValueFormatter implements Function {
    public final WeeklyDistributionDetail owner;
    public final String suffix;

    public AveragedValueFormatter(WeeklyDistributionDetail owner, String suffix) {
        this.owner = owner;
        this.suffix = suffix;
    }

    @Override
    public final Object apply(Object obj) {
        int i;
        Float f = (Float) obj;
        if (f == null) {
            return null;
        }
        Float valueOf = Float.valueOf(f.floatValue() / this.owner.settings.getEnergyUnit().factor);
        if (valueOf == null) {
            return null;
        }
        float floatValue = valueOf.floatValue();
        // Whole results get no decimals and others get one: with a factor of 4, 300 becomes 75 and
        // 302 becomes 75.5.
        if (((int) floatValue) == floatValue) {
            i = 0;
        } else {
            i = 1;
        }
        return new StringBuilder(ChartFactory.formatValue(valueOf, i, owner.showAverage)).append(suffix).toString();
    }
}
