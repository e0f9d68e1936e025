package app.listeners;

import app.ui4.CompositePresenter;
import app.ui4.EntryDetailsItem;
import app.ui4.SourceSection;
import net.dordaren.data.entities.PurchaseCard;

/**
 * Hands a plan picked on a purchase screen's cards to the screen: kind 5 for the offer screens
 * (a CompositePresenter), kind 6 for the default purchase screens (an EntryDetailsItem).
 */
public final class ApiResultListener implements SourceSection.EntryPickListener {
    public final int kind;
    public final Object target;

    public ApiResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEntryPicked(PurchaseCard entry) {
        if (kind == 5) {
            ((CompositePresenter) target).callbacks.onItemSelected(entry);
        } else {
            ((EntryDetailsItem) target).listener.onItemSelected(entry);
        }
    }
}
