package app.ui4;

import app.controllers.FormController;
import ui.binding.FormBinding;

public final class FormPresenter extends BasePresenter<FormBinding, FormPresenter.FormState> {
    public FormController binder;
    public ValueBinder valueBinder;
    public SourceSection sourceSection;
    public ProgressButtonHolder progressButtonHolder;
    public PremiumFeaturesHolder premiumFeaturesHolder;

    /**
     * Title plus one model each for the value, source, progress button and premium sections held
     * by the presenter.
     */
    public static final class FormState {
        public String title;
        public ValueBinder.ValueModel stateA;
        public SourceSection.SourceModel stateB;
        public ProgressButtonHolder.ProgressButtonModel stateC;
        public PremiumFeaturesHolder.PremiumFeaturesModel stateD;
    }
}
