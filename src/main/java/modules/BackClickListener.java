package modules;

import android.app.Activity;

import net.dordaren.view.custom_views.HeaderView;

/**
 * The header's back button: goes back as the system back button does.
 */
public final class BackClickListener implements HeaderView.BackClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClick() {
        activity.onBackPressed();
    }
}
