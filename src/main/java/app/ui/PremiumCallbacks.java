package app.ui;

import app.journal.StatsOverviewFragment;
import app.util2.ScreenNavigator;
import app.views.StatefulLayout;

/**
 * The locked state of a card of the stats overview: a tap opens the purchase screen.
 */
public final class PremiumCallbacks implements StatefulLayout.PremiumClickListener {
    public final StatsOverviewFragment fragment;

    public PremiumCallbacks(StatsOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPremiumClick() {
        ScreenNavigator.openPurchaseDefault(fragment.requireContext(), "stats_card");
    }
}
