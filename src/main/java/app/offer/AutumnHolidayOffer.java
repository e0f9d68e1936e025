/*
 * Autumn sale visuals for AUTUMN_OFFER, which opens 23 September at 10:00. They are the banner and
 * image drawables, CUSTOM_25 theme colours and the localized sale name; the shared text comes from
 * HolidayOfferBase.
 */
package app.offer;

import android.content.Context;

import net.dordaren.R;

import app.util2.ThemeColors;

public final class AutumnHolidayOffer extends HolidayOfferBase {
	@Override
	public final int getBannerResId() { return R.drawable.img_offer_holiday_autumn_banner; }

	@Override
	public final ThemeColors getThemeColors() { return ThemeColors.CUSTOM_25; }

	@Override
	public final int getImageResId() { return R.drawable.img_offer_holiday_autumn; }

	@Override
	public final String getSaleName(Context context) { return context.getString(R.string.autumn_sale); }
}
