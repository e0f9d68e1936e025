/*
 * St Patrick's sale visuals for SAINT_PATRICK_OFFER, which opens 11 March at 10:00. Unlike the
 * other holiday displays, its colours use the named ST_PATRICK theme rather than a CUSTOM one.
 */
package app.offer;

import android.content.Context;

import net.dordaren.R;

import app.util2.ThemeColors;

public final class StPatrickHolidayOffer extends HolidayOfferBase {
	@Override
	public final int getBannerResId() { return R.drawable.img_offer_holiday_patrick_banner; }

	@Override
	public final ThemeColors getThemeColors() { return ThemeColors.ST_PATRICK; }

	@Override
	public final int getImageResId() { return R.drawable.img_offer_holiday_patrick; }

	@Override
	public final String getSaleName(Context context) { return context.getString(R.string.st_patrick_sale); }
}
