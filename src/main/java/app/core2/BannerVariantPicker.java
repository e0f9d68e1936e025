/*
 * Assigns this install to one of two banner variants and keeps the choice in preferences, so later
 * calls see the same variant.
 */
package app.core2;

import java.util.Random;

import app.di2.AppPreferences;

public class BannerVariantPicker implements StatsValueSource {
    public final Random random = new Random();

    @Override
    public final void setSelectedIndex(int i) {
        AppPreferences.write(AppPreferences.experimentHolidayOffersBannerVariant, i);
    }

    @Override
    public final String getLabel() {
        // A stored 0 maps to the green banner and 1 to the color banner. Any other index, for
        // example one written through setSelectedIndex, is logged and reported as N/A.
        int count = getCount();
        if (count == 0) {
            return "A_green_banner";
        }
        if (1 == count) {
            return "B_color_banner";
        }
        com.google.gson.internal.ErrorLogger.log("Unknown variant. Should not happen!");
        return "N/A";
    }

    @Override
    public final int getCount() {
        AppPreferences.PrefKey prefKey = AppPreferences.experimentHolidayOffersBannerVariant;
        int intValue = ((Integer) AppPreferences.read(prefKey)).intValue();
        // A stored -1 means no variant yet. 0 or 1 is drawn with equal chance and written back
        // before it is returned.
        if (-1 == intValue) {
            intValue = this.random.nextInt(2) == 0 ? 0 : 1;
            AppPreferences.write(prefKey, intValue);
        }
        return intValue;
    }
}
