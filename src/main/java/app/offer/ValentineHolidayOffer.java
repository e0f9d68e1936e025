/*
 * Valentine's sale visuals for VALENTINE_OFFER, which opens 8 February at 10:00. They are the
 * banner and image drawables, CUSTOM_13 theme colours and the localized sale name.
 */
package app.offer;

import android.content.Context;

import net.dordaren.R;

import app.util2.ThemeColors;

public final class ValentineHolidayOffer extends HolidayOfferBase {
	@Override
	public final int getBannerResId() { return R.drawable.img_offer_holiday_valentine_banner; }

	@Override
	public final ThemeColors getThemeColors() { return ThemeColors.CUSTOM_13; }

	@Override
	public final int getImageResId() { return R.drawable.img_offer_holiday_valentine; }

	@Override
	public final String getSaleName(Context context) { return context.getString(R.string.valentines_sale); }
}
