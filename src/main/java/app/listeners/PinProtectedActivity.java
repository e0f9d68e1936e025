package app.listeners;

import android.content.Intent;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;
import app.core2.SyncSettingsView;
import app.di2.Modules;
import net.dordaren.view.activities.PinActivity;

/**
 * Every resume while locked sends the user to PinActivity and finishes this screen.
 */
public abstract class PinProtectedActivity<T extends ViewBinding> extends TrackedBaseActivity<T> {

    public SyncSettingsView pinManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.pinManager = Modules.get(SyncSettingsView.class);
    }

    @Override
    public void onResume() {
        super.onResume();

        // pinManager is assigned in onCreate, which always runs before onResume.
        if (!pinManager.isAccessAllowed()) {
            // Show PIN screen
            Intent intent = new Intent(this, PinActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            // The intent from getIntentToNavigate is handed over under INTENT_TO_NAVIGATE.
            intent.putExtra("INTENT_TO_NAVIGATE", getIntentToNavigate());
            this.startActivity(intent);

            // Disable the opening transition
            this.overridePendingTransition(0, 0);

            this.finish();

            // Disable the closing transition
            this.overridePendingTransition(0, 0);
        }
    }

    /**
     * The screen PinActivity opens once the PIN is entered. This screen finishes while locked, so
     * its own intent brings the user back to where they were.
     */
    public Intent getIntentToNavigate() {
        return getIntent();
    }
}
