/*
 * Declares a presenter over a report row binding whose model pairs a subscription plan state, a
 * plan state and a note, with one binder per column.
 */
package app.ui4;

import ui.binding.ReportRowBinding;

public final class NutritionSection extends BasePresenter<ReportRowBinding, NutritionSection.NutritionModel> {

    public static final class NutritionModel {
        public final SubscriptionCardBinder.SubscriptionPlanState first;
        public final PlanCardBinder.PlanState second;
        public final String note;

        public NutritionModel(SubscriptionCardBinder.SubscriptionPlanState first, PlanCardBinder.PlanState second, String note) {
            this.first = first;
            this.second = second;
            this.note = note;
        }
    }

    /**
     * Mutable fields, null until assigned by code outside this class.
     */
    public SubscriptionCardBinder firstColumn;
    public PlanCardBinder secondColumn;

}
