package com.google.android.gms.internal.auth;

import android.widget.Toast;

import app.callback.Refreshable;
import net.dordaren.view.activities.DebugActivity;

/**
 * The end of the debug screen's demo-data generation: closes the loading dialog that the progress
 * listener opened and tells that the data is there.
 */
public final class DemoDataGeneratedCallback implements Refreshable {
    public final DebugActivity activity;

    public DemoDataGeneratedCallback(DebugActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void refresh() {
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, "Demo data generated!", Toast.LENGTH_SHORT).show();
    }
}
