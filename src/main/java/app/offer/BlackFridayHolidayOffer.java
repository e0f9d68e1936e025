/*
 * Black Friday sale visuals for BLACK_FRIDAY_OFFER, the eleven-day entry that opens 22 November at
 * 10:00. They are the banner and image drawables, CUSTOM_6 theme colours and the localized sale
 * name.
 */
package app.offer;

import android.content.Context;

import net.dordaren.R;

import app.util2.ThemeColors;

public final class BlackFridayHolidayOffer extends HolidayOfferBase {
	@Override
	public final int getBannerResId() { return R.drawable.img_offer_holiday_black_offer_holiday_friday_banner; }

	@Override
	public final ThemeColors getThemeColors() {
		return ThemeColors.CUSTOM_6;
	}

	@Override
	public final int getImageResId() { return R.drawable.img_offer_holiday_black_offer_holiday_friday; }

	@Override
	public final String getSaleName(Context context) { return context.getString(R.string.black_friday_sale); }
}
