/*
 * Click handler that tells the assets sync service, fetched from the module registry, to cancel
 * syncing; the clicked view is not used.
 */
package app.listeners;

import android.view.View;

import net.dordaren.view.activities.DebugPhotosActivity;
import app.di2.Modules;
import app.welratro.AssetsSyncContract;

public final class DebugPhotosClickListener2 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int defaultValue = DebugPhotosActivity.DEFAULT_VALUE;
        Modules.get(AssetsSyncContract.class).cancelSync();
    }
}
