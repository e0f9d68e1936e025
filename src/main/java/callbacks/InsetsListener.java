package callbacks;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import net.dordaren.view.activities.purchases.PurchaseOfferActivity;

/**
 * The offer screen draws behind the transparent system bars, as the purchase screen does: close
 * button below the status bar, buy button above the navigation bar.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final PurchaseOfferActivity activity;

    public InsetsListener(PurchaseOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return app.purchases.InsetsListener.applyBarInsets(activity.binding.button, activity.binding.firstSection, insets);
    }
}
