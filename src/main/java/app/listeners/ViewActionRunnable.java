/*
 * Performs one of three deferred view actions chosen by an integer code. It shows a form's loading
 * overlay, opens the expired purchase screen from the main screen, or re-lays out and redraws a
 * text scale distribution chart.
 */
package app.listeners;

import app.util2.ScreenNavigator;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;
import net.dordaren.view.custom_views.charts.TextScaleDistributionChartView;
import net.dordaren.view.activities.FormActivity;

public final class ViewActionRunnable implements Runnable {

    /**
     * 0 and 1 are explicit; any other value is treated as the chart case.
     */
    public final int action;
    /**
     * Must be the type the chosen case casts to, or run throws ClassCastException.
     */
    public final Object target;

    public ViewActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Visibility 0 is View.VISIBLE, so the loading overlay appears.
                FormActivity activity = (FormActivity) target;
                ((databinding.ActivityFormBinding) activity.binding).overlayLoading.setVisibility(0);
                break;
            case 1: {
                // The last check of MainActivity.showExpirationIfNeeded: the expired screen.
                MainActivity mainActivity = (MainActivity) target;
                ScreenNavigator.openPurchaseExpired(mainActivity, new PurchaseExpiredActivity.ExpiredPurchaseData(0, null), "expired_screen");
                break;
            }
            default: {
                // Posted by setData after requestLayout: once the new height is measured, the
                // chart's layout is rebuilt for it and the chart redrawn.
                TextScaleDistributionChartView chart = (TextScaleDistributionChartView) target;
                // Layout is rebuilt only when there is data and a non-zero size, but the chart is
                // invalidated every time, even without data or size.
                if (chart.data != null && chart.getHeight() > 0 && chart.getWidth() > 0) {
                    chart.updateLayout();
                }
                chart.invalidate();
                break;
            }
        }
    }
}
