/*
 * Mental health awareness sale visuals for MENTAL_HEALTH_AWARENESS_DAY_OFFER, which opens 1 June
 * at 10:00. They are the banner and image drawables, CUSTOM_18 theme colours (shared with the
 * midsummer offer) and the localized sale name.
 */
package app.offer;

import android.content.Context;

import net.dordaren.R;

import app.util2.ThemeColors;

public final class MentalHealthHolidayOffer extends HolidayOfferBase {
	@Override
	public final int getBannerResId() { return R.drawable.img_offer_holiday_mental_health_awareness_banner; }

	@Override
	public final ThemeColors getThemeColors() { return ThemeColors.CUSTOM_18; }

	@Override
	public final int getImageResId() { return R.drawable.img_offer_holiday_mental_health_awareness; }

	@Override
	public final String getSaleName(Context context) { return context.getString(R.string.mental_health_awareness_sale); }
}
