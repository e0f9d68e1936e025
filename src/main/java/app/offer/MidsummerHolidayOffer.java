/*
 * Midsummer sale visuals for MIDSUMMER_OFFER, which opens 1 August at 10:00. They are the banner
 * and image drawables, CUSTOM_18 theme colours and the localized sale name.
 */
package app.offer;

import android.content.Context;

import net.dordaren.R;

import app.util2.ThemeColors;

public final class MidsummerHolidayOffer extends HolidayOfferBase {
	@Override
	public final int getBannerResId() { return R.drawable.img_offer_holiday_midsummer_banner; }

	@Override
	public final ThemeColors getThemeColors() { return ThemeColors.CUSTOM_18; }

	@Override
	public final int getImageResId() { return R.drawable.img_offer_holiday_midsummer; }

	@Override
	public final String getSaleName(Context context) { return context.getString(R.string.midsummer_sale); }
}
