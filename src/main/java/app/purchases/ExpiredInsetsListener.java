package app.purchases;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import net.dordaren.view.activities.purchases.PurchaseExpiredActivity;
import ui.binding.CircleButtonPanelAltBinding;

/**
 * The expired-subscription screen draws behind the system bars as the purchase screen does:
 * close button below the status bar, buy button above the navigation bar.
 */
public final class ExpiredInsetsListener implements OnApplyWindowInsetsListener {
    public final PurchaseExpiredActivity activity;

    public ExpiredInsetsListener(PurchaseExpiredActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CircleButtonPanelAltBinding binding = (CircleButtonPanelAltBinding) activity.binding;
        return InsetsListener.applyBarInsets(binding.button, binding.layoutButtonDivider, insets);
    }
}
