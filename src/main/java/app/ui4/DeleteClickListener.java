/*
 * Click handler for a plan card: a tap reports the bound plan's type to the binder's listener
 * through onPlanSelected. The tapped view itself is never read.
 */
package app.ui4;

import android.view.View;

public final class DeleteClickListener implements View.OnClickListener {
    public final PlanCardBinder host;
    public final PlanCardBinder.PlanState data;

    public DeleteClickListener(final PlanCardBinder planCardBinder, final PlanCardBinder.PlanState state) {
        this.host = planCardBinder;
        this.data = state;
    }

    @Override
    public final void onClick(final View view) {
        this.host.listener.onPlanSelected(this.data.planType);
    }
}
