/*
 * Summer sale visuals for SUMMER_OFFER, which opens 1 July at 10:00. They are the banner and image
 * drawables, CUSTOM_21 theme colours and the localized sale name.
 */
package app.offer;

import android.content.Context;

import net.dordaren.R;

import app.util2.ThemeColors;

public final class SummerHolidayOffer extends HolidayOfferBase {
	@Override
	public final int getBannerResId() { return R.drawable.img_offer_holiday_summer_banner; }

	@Override
	public final ThemeColors getThemeColors() {
		return ThemeColors.CUSTOM_21;
	}

	@Override
	public final int getImageResId() { return R.drawable.img_offer_holiday_summer; }

	@Override
	public final String getSaleName(Context theCtx) { return theCtx.getString(R.string.summer_sale); }
}
