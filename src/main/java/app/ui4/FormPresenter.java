/*
 * Groups a FormBinder with four section presenters. FormState pairs a title with one model per
 * section, and each model type is the nested model type of the matching section field.
 */
package app.ui4;

import app.purchases.FormBinder;
import ui.binding.FormBinding;

public final class FormPresenter extends BasePresenter<FormBinding, FormPresenter.FormState> {
    public FormBinder binder;
    public ValueBinder sectionA;
    public SourceSection sectionB;
    public ProgressButtonHolder sectionC;
    public PremiumFeaturesHolder sectionD;

    public static final class FormState {
        public String title;
        public ValueBinder.ValueModel stateA;
        public SourceSection.SourceModel stateB;
        public ProgressButtonHolder.ProgressButtonModel stateC;
        public PremiumFeaturesHolder.PremiumFeaturesModel stateD;
    }
}
