/*
 * Presenter contract exposing two state models, one for premium features and one for version.
 */
package app.callbacks;

import app.ui4.PremiumFeaturesHolder;
import app.ui4.VersionHolder;
import app.base.Presenter;

public interface FormAiStates extends Presenter {
    PremiumFeaturesHolder.PremiumFeaturesModel getTextFieldState();

    VersionHolder.VersionModel getNumberScaleState();
}
