/*
 * Supplies the subscription card content for the free version. It lists every PremiumFeature with
 * the flag false, uses a non-premium version model and the free-version subtitle, and takes the
 * header colour from the running offer's banner theme.
 */
package app.callbacks;

import android.content.Context;

import java.util.Arrays;

import net.dordaren.R;

import app.offer.Offer;
import app.ui4.CardStylePresenter;
import app.ui4.PremiumFeaturesHolder;
import app.ui4.VersionHolder;
import app.util2.ThemeColors;
import app.stats2.PremiumFeature;

public class FreeVersionPresenter extends SpecialOfferPresenterBase implements FastingInfoSource {
	@Override
	public final PremiumFeaturesHolder.PremiumFeaturesModel createButtonInfo() {
		return new PremiumFeaturesHolder.PremiumFeaturesModel(
				false,
				Arrays.asList(PremiumFeature.values()),
				null);
	}

	@Override
	public final VersionHolder.VersionModel createCircleInfo() {
		return new VersionHolder.VersionModel(false);
	}

	@Override
	public final String getSubtitle(Context context) {
		return context.getString(R.string.free_version);
	}

	@Override
	public final CardStylePresenter.ColorState createHeaderInfo(Context context) {
		Offer offer = getAnalysisService().getRunningOffer();
		// Uses the default theme both when no offer is running and when the banner gives no
		// colours.
		ThemeColors themeColors = offer != null ? offer.getBanner().getThemeColors() : null;
		if (themeColors == null) {
			themeColors = ThemeColors.getDefault();
		}
		return new CardStylePresenter.ColorState(context.getColor(themeColors.colorRes));
	}
}
