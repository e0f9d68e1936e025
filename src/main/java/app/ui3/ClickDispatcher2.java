package app.ui3;

import android.view.View;

import app.ui4.SubscriptionCardBinder;

/**
 * Click on a card of the purchase screens. kind 2: a subscription card (target, a
 * SubscriptionCardBinder) hands the plan of the state it was bound with (payload) to its listener.
 */
public final class ClickDispatcher2 implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickDispatcher2(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionCardBinder binder = (SubscriptionCardBinder) target;
        binder.listener.onPlanSelected(((SubscriptionCardBinder.SubscriptionPlanState) payload).planType);
    }
}
