/*
 * Permission callback that starts the food camera through the host's launcher once permission is
 * granted and the host can take a photo; denial does nothing.
 */
package app.ui4;

import android.content.Intent;

import net.dordaren.view.activities.FoodCameraActivity;

public final class FoodCameraLauncher implements PermissionRequester.PermissionCallback {

    public final PhotoUploadPresenter host;

    public FoodCameraLauncher(PhotoUploadPresenter host) {
        this.host = host;
    }

    @Override
    public final void onGranted() {
        PhotoUploadPresenter host = this.host;
        if (host.canTakePhoto()) {
            host.launcher.launch(new Intent(host.activity, FoodCameraActivity.class));
        }
    }

    @Override
    public final void onDenied() {
    }
}
