/*
 * Receives the result of the asset activity listener set by SyncProgressClickListener. Both
 * success and error make the second settings item clickable again and hide its progress state.
 * Only an error also shows a toast.
 */
package net.dordaren.view.activities;

import android.widget.Toast;

import ui.binding.SettingsScreenBinding2;

import app.callback.ResultCallback;

public final class SyncProgressCallback implements ResultCallback<Void, Exception> {

		public final SyncProgressClickListener clickListener;

		public SyncProgressCallback(SyncProgressClickListener clickListener) {
            this.clickListener = clickListener;
        }

		@Override
		public void onSuccess(Void result) {
			((SettingsScreenBinding2) clickListener.activity.binding).secondItem.setClickable(true);
			((SettingsScreenBinding2) clickListener.activity.binding).secondItem.setProgressVisible(false);
		}

		@Override
		public void onError(Exception exception) {
			((SettingsScreenBinding2) clickListener.activity.binding).secondItem.setClickable(true);
			((SettingsScreenBinding2) clickListener.activity.binding).secondItem.setProgressVisible(false);
			// The toast text is the exception's message appended to a fixed prefix; a null message
			// shows up as the word null.
			Toast.makeText(clickListener.activity, "Error: " + exception.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
