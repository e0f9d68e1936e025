package app.ui4;

import ui.binding.PlusTagItemBinding;
import ui.binding.PremiumItemsBinding;

/**
 * The list of premium features on the purchase screens, under the app's logo with its plus tag;
 * the logo and tag take the offer's colour (premiumItems).
 */
public final class PremiumListPresenter extends BasePresenter<PremiumItemsBinding, PremiumListPresenter.PremiumState> {
    public StatePresenter premiumItems;

    /** content holds the colour of the logo and its tag. */
    public static final class PremiumState {
        public StatePresenter.StateData content;
    }

    /** Takes the section's views; the logo binding is the one the section's layout includes. */
    public final void bind(PremiumItemsBinding binding) {
        this.binding = binding;
        premiumItems = new StatePresenter();
        premiumItems.binding = (PlusTagItemBinding) binding.logoWithPlus;
    }
}
