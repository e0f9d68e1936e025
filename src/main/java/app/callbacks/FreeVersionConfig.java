/*
 * Provides the display models for the free version: a button model that lists every PremiumFeature
 * with the flag false, a header colour from the current theme, a circle model with false, and the
 * free_version string as subtitle.
 */
package app.callbacks;

import android.content.Context;

import java.util.Arrays;

import app.stats2.PremiumFeature;
import app.ui4.CardStylePresenter;
import app.ui4.PremiumFeaturesHolder;
import app.ui4.CardStylePresenter.ColorState;
import app.util2.ThemeColors;
import net.dordaren.R;

public class FreeVersionConfig extends PlusOffersPresenter implements FastingInfoProvider
{

    @Override
    public final PremiumFeaturesHolder.PremiumFeaturesModel createButtonInfo()
    {
        // Arrays.asList over values() gives a fixed-size list in enum declaration order, so adding
        // a constant to PremiumFeature adds it here.
        return new PremiumFeaturesHolder.PremiumFeaturesModel(false, Arrays.asList(PremiumFeature.values()), null);
    }

    @Override
    public final ColorState createHeaderInfo(Context context)
    {
        // The colour is looked up from the current theme on each call, so a theme change shows on
        // the next call.
        return new ColorState(context.getColor(ThemeColors.current().colorRes));
    }

    @Override
    public final app.ui4.VersionHolder.VersionModel createCircleInfo()
    {
        return new app.ui4.VersionHolder.VersionModel(false);
    }

    @Override
    public final java.lang.String getSubtitle(Context context)
    {
        return context.getString(R.string.free_version);
    }
}
