/*
 * Adds to FastingScreen the data a fasting screen needs: header colors and subtitle built from a
 * Context, plus button and circle models.
 */
package app.callbacks;

import android.content.Context;

import app.ui4.CardStylePresenter;
import app.ui4.PremiumFeaturesHolder;
import app.ui4.VersionHolder;

public interface FastingInfoProvider extends FastingScreen {
    CardStylePresenter.ColorState createHeaderInfo(Context context);

    PremiumFeaturesHolder.PremiumFeaturesModel createButtonInfo();

    VersionHolder.VersionModel createCircleInfo();

    String getSubtitle(Context context);
}
