/*
 * Halloween sale visuals for HALLOWEEN_OFFER, which opens 25 October at 10:00. They are the banner
 * and image drawables, CUSTOM_11 theme colours and the localized sale name, which HolidayOfferBase
 * shows as title and header.
 */
package app.offer;

import android.content.Context;

import net.dordaren.R;

import app.util2.ThemeColors;

public final class HalloweenHolidayOffer extends HolidayOfferBase {
	@Override
	public final int getBannerResId() { return R.drawable.img_offer_holiday_halloween_banner; }

	@Override
	public final ThemeColors getThemeColors() {
		return ThemeColors.CUSTOM_11;
	}

	@Override
	public final int getImageResId() { return R.drawable.img_offer_holiday_halloween; }

	@Override
	public final String getSaleName(Context context) { return context.getString(R.string.halloween_sale); }
}
