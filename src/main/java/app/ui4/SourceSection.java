/*
 * Presents two subscription cards side by side with a note underneath. The constructor wraps one
 * pick listener into callbacks for both card binders, so picks from either card reach the same
 * listener. bindSource stores the model, binds each card's state and shows or hides the note.
 */
package app.ui4;

import android.text.TextUtils;
import android.view.View;

import app.listeners.MultiActionCallbacks;
import app.listeners.MultiListener;
import net.dordaren.data.entities.PurchaseCard;
import ui.binding.SubscriptionCardsBinding;

public final class SourceSection extends BasePresenter<SubscriptionCardsBinding, SourceSection.SourceModel> {

    public static final class SourceModel {

        public final SubscriptionCardBinder.SubscriptionPlanState
                first;
        public final PlanCardBinder.PlanState
                second;
        public final String note;

        public SourceModel(
                SubscriptionCardBinder.SubscriptionPlanState first,
                PlanCardBinder.PlanState second,
                String note
        ) {
            this.first = first;
            this.second = second;
            this.note = note;
        }
    }

    public interface EntryPickListener {

        void onEntryPicked(PurchaseCard entry);
    }

    public final SubscriptionCardBinder firstPart;
    public final PlanCardBinder secondPart;

    /**
     * Both binders are created here once and reused for every bindSource call.
     */
    public SourceSection(EntryPickListener listener) {
        firstPart = new SubscriptionCardBinder(new MultiActionCallbacks(listener));
        secondPart = new PlanCardBinder(new MultiListener(6,listener));
    }

    public final void bindSource(SourceModel source) {

        // The model is stored before any view is touched.
        setData(source);

        SubscriptionCardBinder.SubscriptionPlanState
                first = source.first;

        firstPart.bindState(first);
        secondPart.bindState(source.second);

        firstPart.bindState(first);
        String note = source.note;

        // An empty or null note hides the text but keeps its space, so the layout does not shift
        // between models.
        if (TextUtils.isEmpty(note)) {
            binding.descriptionText.setVisibility(View.INVISIBLE);
        } else {
            binding.descriptionText.setVisibility(View.VISIBLE);
            binding.descriptionText.setText(note);
        }
    }
}
