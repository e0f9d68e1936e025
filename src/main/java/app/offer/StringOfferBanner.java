/*
 * Text-only display that the install-relative offers use, driven by one string resource. Title and
 * sale name show that string as is, while badge and subtitle show it upper-cased. Header, label
 * and tagline use fixed strings, and no image, banner drawable or theme colours are supplied.
 */
package app.offer;

import android.content.Context;

import net.dordaren.R;
import net.dordaren.view.activities.MainActivity;

import app.display.OfferDisplay;
import app.util2.LocaleUtils;
import app.util2.ThemeColors;

public final class StringOfferBanner extends OfferDisplay {

    public final int titleResId;

    public StringOfferBanner(int titleResId) {
        super(0);
        this.titleResId = titleResId;
    }

    @Override
    public String getTitle(Context theCtx) {
        return theCtx.getString(titleResId);
    }

    @Override
    public String getLabel(Context theCtx) {
        return theCtx.getString(R.string.last_chance);
    }

    @Override
    public String getTagline(Context theCtx) {
        return theCtx.getString(R.string.limited_time_offer);
    }

    @Override
    public String getHeaderTitle(MainActivity theCtx) {
        return theCtx.getString(R.string.limited_time_offer);
    }

    @Override
    public String getSubtitle(MainActivity theCtx) {
        // Subtitle and badge always show the same upper-cased text.
        return this.getBadgeText(theCtx);
    }

    @Override
    public int getImageResId() {
        // 0 is never assigned as an Android resource ID, so this display has no image.
        return 0;
    }

    @Override
    public String getSaleName(Context theCtx) {
        return theCtx.getString(titleResId);
    }

    @Override
    public String getBadgeText(MainActivity theCtx) {
        // toUpperCase applies locale-specific rules, so the casing follows the locale that
        // LocaleUtils returns.
        return theCtx.getString(this.titleResId)
                .toUpperCase(LocaleUtils.getLocale());
    }

    @Override
    public ThemeColors getThemeColors() {
        // No theme colours are supplied for text-only offers.
        return null;
    }

    @Override
    public int getBannerResId() {
        // 0 again, since no banner drawable exists for this display.
        return 0;
    }
}
