/*
 * Receives the outcome of the cloud asset cleanup task started by DeleteCloudAssetsClickListener.
 * Both outcomes clear the activity's sync-in-progress state. Only success shows a toast with the
 * number of deleted assets.
 */
package net.dordaren.view.activities;

import android.widget.Toast;

import app.callback.ResultCallback;

public final class DeleteCloudAssetsCallback implements ResultCallback<Integer, Exception> {

		public final DeleteCloudAssetsClickListener.DriveSignInCallback outer;

		public DeleteCloudAssetsCallback(DeleteCloudAssetsClickListener.DriveSignInCallback outer) {
            this.outer = outer;
        }

		@Override
        public void onSuccess(Integer deleteCount) {
			outer.clickListener.activity.setSyncInProgress(false);

			Toast.makeText(outer.clickListener.activity, deleteCount + " assets deleted from Cloud", Toast.LENGTH_SHORT).show();
        }

		@Override
        public void onError(Exception exception) {
			// Errors end the progress state without telling the user anything.
			outer.clickListener.activity.setSyncInProgress(false);
        }
	}
