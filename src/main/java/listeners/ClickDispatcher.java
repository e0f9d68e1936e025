package listeners;

import android.os.Bundle;
import android.view.View;

import app.analytics.ErrorReporter;
import app.listeners.MainFabListener;
import app.util2.ScreenNavigator;
import net.dordaren.view.activities.MainActivity;

/**
 * Click on a special offer banner of the main screen (kind 5): opens the purchase screen from
 * the activity behind the banner listener.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = (MainActivity) ((MainFabListener) this.target).owner;
        ScreenNavigator.openPurchaseDefault(activity, "special_offer_banner");
        Bundle bundle = new Bundle();
        bundle.putString("source", "special_offer_banner");
        ErrorReporter.logEvent(bundle, "offer_banner_clicked");
    }
}
