/*
 * Starts a cloud asset cleanup from the debug photos screen. A click marks the sync as in progress
 * and attempts a silent Drive sign-in. A successful sign-in runs AssetsCloudCleanupTask with the
 * client, and DeleteCloudAssetsCallback reports its outcome back. Each path that ends the flow
 * clears the in-progress state: sign-in failure here, and task success or failure in
 * DeleteCloudAssetsCallback.
 */
package net.dordaren.view.activities;

import android.os.AsyncTask;
import android.view.View;

import results.DriveResult;
import app.backup.drive.DriveSignInProvider;
import app.callback.ResultCallback;
import app.cloud.AssetsCloudCleanupTask;
import app.di2.Modules;
import drive.DriveClient;

public final class DeleteCloudAssetsClickListener implements View.OnClickListener {

	public final DebugPhotosActivity activity;

	public DeleteCloudAssetsClickListener(DebugPhotosActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		// The flag is set before sign-in starts, so it stays set for the whole sign-in and
		// deletion chain.
		activity.setSyncInProgress(true);

		Modules.get(DriveSignInProvider.class).trySilentSignIn2(new DriveSignInCallback(this));
	}

	public static final class DriveSignInCallback implements ResultCallback<DriveClient, DriveResult> {

		public final DeleteCloudAssetsClickListener clickListener;

		public DriveSignInCallback(DeleteCloudAssetsClickListener clickListener) {
			this.clickListener = clickListener;
		}

		@Override
		public void onSuccess(DriveClient client) {
			AssetsCloudCleanupTask deletionTask = new AssetsCloudCleanupTask(client, new DeleteCloudAssetsCallback(this));
			// THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks instead of
			// queuing behind them on the default serial executor.
			deletionTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}

		@Override
		public void onError(DriveResult result) {
			clickListener.activity.setSyncInProgress(false);
		}
	}
}
