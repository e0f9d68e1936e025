/*
 * Binds a purchase plan card in two steps: resetViews assigns the binding, hides every text and
 * styles the card as disabled, and bindState then shows the texts for a non-empty state and sets
 * enabled, stroke width and click handling. resetViews must run first because bindState reads the
 * binding that resetViews assigns. Each bind installs a click listener that captures this binder
 * and the state.
 */
package app.ui4;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

import net.dordaren.R;
import net.dordaren.data.entities.PurchaseCard;
import app.util2.DrawableUtils;
import app.util2.ViewUtils;
import ui.binding.PriceCardBinding;

public final class PlanCardBinder extends BasePresenter<PriceCardBinding, PlanCardBinder.PlanState> {
    public final OnPlanClickListener listener;

    public static final class PlanState {
        /**
         * PlanState has no equals override, so bindState treats only this instance as empty.
         */
        public static final PlanState EMPTY = new PlanState();

        public PurchaseCard planType;
        public String title;
        public String subtitle;
        public String price;
        public boolean enabled;
        public boolean highlighted;

        /**
         * planType is set to the monthly subscription whatever the arguments are; the no-argument
         * constructor leaves it null.
         */
        public PlanState(String title, String subtitle, String price, boolean enabled, boolean highlighted) {
            this.planType = PurchaseCard.SUBSCRIPTION_MONTHLY;
            this.title = title;
            this.subtitle = subtitle;
            this.price = price;
            this.enabled = enabled;
            this.highlighted = highlighted;
        }

        public PlanState() {
        }
    }

    public PlanCardBinder(OnPlanClickListener listener) {
        this.listener = listener;
    }

    public final void resetViews(PriceCardBinding binding) {
        this.binding = binding;

        binding.content.setVisibility(View.INVISIBLE);
        binding.textTitle.setVisibility(View.INVISIBLE);
        binding.textDescription.setVisibility(View.INVISIBLE);
        binding.textPrice.setVisibility(View.INVISIBLE);
        binding.textPriceDescription.setVisibility(View.INVISIBLE);

        MaterialCardView cardView = binding.rootView;
        cardView.setEnabled(false);
        cardView.setSelected(false);
        // Only the stroke color is set here; bindState sets the width to zero unless highlighted,
        // so the red stroke shows only on highlighted states.
        cardView.setStrokeColor(getContext().getColor(R.color.plus_red));
        // Background resource is chosen by dark mode at reset time, so a theme change takes effect
        // only on the next reset.
        cardView.setCardBackgroundColor(getContext().getColor(
                ViewUtils.isDarkMode(getContext()) ? R.color.paper_gray : R.color.foreground_element));
    }

    public final void bindState(PlanState state) {
        setData(state);

        // Skip processing when in empty state
        if (PlanState.EMPTY.equals(state)) {
            // Only the content container is hidden; the card's enabled flag and listener from an
            // earlier bind stay as they were.
            binding.content.setVisibility(View.INVISIBLE);
            return;
        }

        binding.content.setVisibility(View.VISIBLE);
        binding.textTitle.setVisibility(View.VISIBLE);
        String title = state.title;
        String subtitle = state.subtitle;
        binding.textTitle.setText(title);
        // A null or empty subtitle removes the description with GONE instead of leaving a blank
        // line.
        if (!TextUtils.isEmpty(subtitle)) {
            binding.textDescription.setVisibility(View.VISIBLE);
            binding.textDescription.setText(subtitle);
        } else {
            binding.textDescription.setVisibility(View.GONE);
        }
        binding.textPrice.setVisibility(View.VISIBLE);
        binding.textPrice.setText(state.price);
        CharSequence line = null;
        if (!TextUtils.isEmpty(line)) {
            binding.textPriceDescription.setVisibility(View.VISIBLE);
            binding.textPriceDescription.setText(line);
        } else {
            binding.textPriceDescription.setVisibility(View.GONE);
        }

        // Set card state
        binding.rootView.setEnabled(state.enabled);
        // Highlighted cards get a double-width stroke from a dimension resource; others get width
        // zero, which hides the stroke.
        binding.rootView.setStrokeWidth(state.highlighted ? DrawableUtils.getDimensionPixels(R.dimen.stroke_width_double, getContext()) : 0);
        // Each bind replaces the earlier listener with one holding this binder and the current
        // state.
        binding.rootView.setOnClickListener(new DeleteClickListener(this, state));
    }

    public interface OnPlanClickListener {
        void onPlanSelected(PurchaseCard planType);
    }
}
