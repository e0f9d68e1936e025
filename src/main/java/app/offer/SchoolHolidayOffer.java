/*
 * Back-to-school visuals for BACK_TO_SCHOOL_OFFER, the only seven-day entry, opening 26 August at
 * 10:00. They are the drawables, CUSTOM_13 colours (as for Valentine's) and the localized sale
 * name.
 */
package app.offer;

import android.content.Context;

import net.dordaren.R;

import app.util2.ThemeColors;

public final class SchoolHolidayOffer extends HolidayOfferBase {
	@Override
	public final int getBannerResId() { return R.drawable.img_offer_holiday_school_banner; }

	@Override
	public final ThemeColors getThemeColors() { return ThemeColors.CUSTOM_13; }

	@Override
	public final int getImageResId() { return R.drawable.img_offer_holiday_school; }

	@Override
	public final String getSaleName(Context context) { return context.getString(R.string.back_to_school_sale); }
}
