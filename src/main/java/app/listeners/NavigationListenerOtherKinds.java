package app.listeners;

/*
 * Roles moved out of NavigationListener: nothing in the app creates a NavigationListener for them.
 * attachCompleter is the camera library's capture-session release (R8 merged it into the class);
 * onPlanClick forwards a plan pick of a subscription screen from another version (PlanItem is not in
 * the app). Kept verbatim; this file is not built.
 */

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;

import app.ui4.PlanItem;
import app.ui4.SubscriptionCardBinder;
import net.dordaren.data.entities.PurchaseCard;

public final class NavigationListenerOtherKinds implements SubscriptionCardBinder.OnPlanClickListener, CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Object owner;

    public NavigationListenerOtherKinds(int i10, Object obj) {
        this.kind = i10;
        this.owner = obj;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        u.g1_2 session = (u.g1_2) this.owner;
        // Under session.a, the check expects no release completer to be stored yet. The returned
        // string only labels it.
        synchronized (session.a) {
            Preconditions.checkState(session.l == null, "Release completer expected to be null");
            session.l = completer;
            return "Release[session=" + session + "]";
        }
    }

    @Override
    public final void onPlanClick(PurchaseCard purchaseCard) {
        ((PlanItem) ((GoalSettingsCallbacks2) this.owner).target).listener.onPlanSelected(purchaseCard);
    }
}
