package callbacks;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.util2.ViewUtils;

import net.dordaren.view.activities.purchases.StartFreeTrialActivity;

/**
 * The free-trial screen draws behind the transparent system bars, as the purchase screens do: the
 * close button moves below the status bar and the start button above the navigation bar.
 */
public final class EdgeInsetsListener implements OnApplyWindowInsetsListener {
    public final StartFreeTrialActivity activity;

    public EdgeInsetsListener(StartFreeTrialActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars());
        Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        ViewUtils.setMargin(activity.binding.circleButton, statusBars.top);
        ViewUtils.setBottomMargin(activity.binding.actionButton, navigationBars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
