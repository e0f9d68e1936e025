/*
 * Binds a subscription plan card in two steps: resetViews assigns the binding, hides all texts and
 * the badge, adds the strike-through paint flag and styles the card as disabled; bindState then
 * fills the texts for a non-empty state and sets enabled, stroke and click handling. resetViews
 * must come before bindState, since bindState reads the binding it assigns. Clicks go to a
 * ClickDispatcher2 of kind 2 that captures this binder and the state.
 */
package app.ui4;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import net.dordaren.R;
import net.dordaren.data.entities.PurchaseCard;
import app.ui3.ClickDispatcher2;
import app.util2.DrawableUtils;
import app.util2.ViewUtils;
import ui.binding.PriceCardBinding2;

public final class SubscriptionCardBinder extends BasePresenter<PriceCardBinding2, SubscriptionCardBinder.SubscriptionPlanState> {
    public final OnPlanClickListener listener;

    public static final class SubscriptionPlanState {
        /**
         * With no equals override, only this instance takes the empty path in bindState.
         */
        public static final SubscriptionPlanState EMPTY = new SubscriptionPlanState();

        public PurchaseCard planType;
        public String title;
        public String subtitle;
        public String oldPrice;
        public String price;
        public String discountLabel;
        public boolean enabled;
        public boolean highlighted;

        /**
         * Unlike PlanCardBinder.PlanState, the plan type here comes from the caller.
         */
        public SubscriptionPlanState(PurchaseCard planType, String title, String subtitle, String oldPrice, String price,
                                     String discountLabel, boolean enabled, boolean highlighted) {
            this.planType = planType;
            this.title = title;
            this.subtitle = subtitle;
            this.oldPrice = oldPrice;
            this.price = price;
            this.discountLabel = discountLabel;
            this.enabled = enabled;
            this.highlighted = highlighted;
        }

        public SubscriptionPlanState() {
        }
    }

    public SubscriptionCardBinder(OnPlanClickListener listener) {
        this.listener = listener;
    }

    public final void resetViews(PriceCardBinding2 binding) {
        this.binding = binding;

        binding.content.setVisibility(View.INVISIBLE);
        binding.textTitle.setVisibility(View.INVISIBLE);
        binding.textDescription.setVisibility(View.INVISIBLE);
        binding.textPrice.setVisibility(View.INVISIBLE);
        binding.textPriceDescription.setVisibility(View.INVISIBLE);
        TextView textView = binding.textPriceStrikethrough;
        textView.setVisibility(View.INVISIBLE);
        // The strike-through flag is ORed into the existing paint flags, keeping them, and is set
        // once here, not on each bind.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.badge.setVisibility(View.INVISIBLE);

        MaterialCardView cardView = binding.card;
        cardView.setEnabled(false);
        cardView.setSelected(false);
        // Stroke color is set once; bindState shows or hides the stroke through its width.
        cardView.setStrokeColor(getContext().getColor(R.color.plus_red));
        cardView.setCardBackgroundColor(getContext().getColor(
                ViewUtils.isDarkMode(getContext()) ? R.color.paper_gray : R.color.foreground_element));
    }

    public final void bindState(SubscriptionPlanState state) {
        setData(state);

        // Hides content and badge only; the enabled flag and listener from a previous bind stay in
        // place.
        if (SubscriptionPlanState.EMPTY.equals(state)) {
            binding.content.setVisibility(View.INVISIBLE);
            binding.badge.setVisibility(View.INVISIBLE);
            return;
        }

        binding.content.setVisibility(View.VISIBLE);
        binding.textTitle.setVisibility(View.VISIBLE);
        String title = state.title;
        String subtitle = state.subtitle;
        binding.textTitle.setText(title);
        // A null or empty subtitle removes the description with GONE.
        if (!TextUtils.isEmpty(subtitle)) {
            binding.textDescription.setVisibility(View.VISIBLE);
            binding.textDescription.setText(subtitle);
        } else {
            binding.textDescription.setVisibility(View.GONE);
        }

        binding.textPrice.setVisibility(View.VISIBLE);
        // Field-to-view mapping: oldPrice goes to textPrice, price to textPriceDescription and
        // discountLabel to the strike-through view, so the struck text is discountLabel.
        binding.textPrice.setText(state.oldPrice);

        binding.textPriceDescription.setVisibility(View.VISIBLE);
        binding.textPriceDescription.setText(state.price);

        binding.textPriceStrikethrough.setVisibility(View.VISIBLE);
        binding.textPriceStrikethrough.setText(state.discountLabel);

        // The badge is shown for each non-empty state without checking any field.
        binding.badge.setVisibility(View.VISIBLE);

        // Set card state
        binding.card.setEnabled(state.enabled);
        // Highlighted cards get a double stroke width from a dimension resource, others zero.
        binding.card.setStrokeWidth(state.highlighted ? DrawableUtils.getDimensionPixels(R.dimen.stroke_width_double, getContext()) : 0);
        binding.card.setOnClickListener(new ClickDispatcher2(2, this, state));
    }

    public interface OnPlanClickListener {
        void onPlanSelected(PurchaseCard purchaseCard);
    }
}
