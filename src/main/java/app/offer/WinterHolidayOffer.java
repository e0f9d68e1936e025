/*
 * Winter sale visuals for WINTER_OFFER, the nine-day entry from 22 December at 10:00 until 31
 * December begins. They are the drawables, CUSTOM_4 colours and the localized sale name.
 */
package app.offer;

import android.content.Context;

import net.dordaren.R;

import app.util2.ThemeColors;

public final class WinterHolidayOffer extends HolidayOfferBase {
	@Override
	public final int getBannerResId() { return R.drawable.img_offer_holiday_winter_banner; }

	@Override
	public final ThemeColors getThemeColors() {
		return ThemeColors.CUSTOM_4;
	}

	@Override
	public final int getImageResId() { return R.drawable.img_offer_holiday_winter; }

	@Override
	public final String getSaleName(Context context) { return context.getString(R.string.winter_sale); }
}
