package app.purchases;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.util2.ViewUtils;
import net.dordaren.view.activities.purchases.PurchaseDefaultActivity;
import ui.binding.ButtonDividerBinding;
import ui.binding.CircleButtonPanelBinding;

/**
 * The purchase screen draws behind the transparent system bars: the close button moves below the
 * status bar and the buy button above the navigation bar.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final PurchaseDefaultActivity activity;

    public InsetsListener(PurchaseDefaultActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CircleButtonPanelBinding binding = (CircleButtonPanelBinding) activity.binding;
        return applyBarInsets(binding.button, binding.layoutButtonDivider, insets);
    }

    /**
     * Sets the close button's top margin to the status bar height and the buy button's bottom
     * margin to the navigation bar height. The insets are used up here.
     */
    public static WindowInsetsCompat applyBarInsets(View closeButton, ButtonDividerBinding buyButton, WindowInsetsCompat insets) {
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        ViewUtils.setMargin(closeButton, statusBars.top);
        ViewUtils.setBottomMargin(buyButton.getRoot(), navigationBars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
