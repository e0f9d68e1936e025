/*
 * World Environment Day sale visuals for WORLD_ENVIRONMENT_DAY_OFFER, which opens 1 May at 10:00.
 * They are the banner and image drawables, CUSTOM_2 theme colours and the localized sale name; the
 * shared text comes from HolidayOfferBase.
 */
package app.offer;

import android.content.Context;

import net.dordaren.R;

import app.util2.ThemeColors;

public final class WorldEnvironmentHolidayOffer extends HolidayOfferBase {
	@Override
	public final int getBannerResId() { return R.drawable.img_offer_holiday_world_environment_banner; }

	@Override
	public final ThemeColors getThemeColors() { return ThemeColors.CUSTOM_2; }

	@Override
	public final int getImageResId() { return R.drawable.img_offer_holiday_world_environment; }

	@Override
	public final String getSaleName(Context context) { return context.getString(R.string.world_environment_day_sale); }
}
