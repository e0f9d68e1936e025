/*
 * Supplies fixed default screen states: a premium features model listing every feature and a
 * version model, both built with true, and no presenter dependencies.
 */
package app.callbacks;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.base.BaseController;
import app.base.Presenter;
import app.stats2.PremiumFeature;
import app.ui4.PremiumFeaturesHolder;
import app.ui4.VersionHolder;

public class DefaultScreenPresenter extends BaseController implements FormAiStates {

    @Override
    public final PremiumFeaturesHolder.PremiumFeaturesModel getTextFieldState() {
        // Lists every PremiumFeature in declaration order.
        List list = Arrays.asList(PremiumFeature.values());
        return new PremiumFeaturesHolder.PremiumFeaturesModel(true, list, null);
    }

    @Override
    public final VersionHolder.VersionModel getNumberScaleState() {
        return new VersionHolder.VersionModel(true);
    }

    @Override
    public final List<Presenter> getDependencies() {
        // Collections.EMPTY_LIST is a shared immutable list, so a caller that tries to add
        // dependencies to it gets UnsupportedOperationException.
        return Collections.EMPTY_LIST;
    }
}
