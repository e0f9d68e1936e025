/*
 * Handles a click on the second settings item of the debug photos screen. It shows a progress
 * state, disables the item, and registers SyncProgressCallback on EntryAssetsModule to undo both
 * when a result arrives.
 */
package net.dordaren.view.activities;

import android.view.View;
import ui.binding.SettingsScreenBinding2;

import app.welratro.EntryAssetsModule;
import app.di2.Modules;

public final class SyncProgressClickListener implements View.OnClickListener {

		public final DebugPhotosActivity activity;

		public SyncProgressClickListener(DebugPhotosActivity activity) {
            this.activity = activity;
        }

		@Override
		public void onClick(View v) {
			((SettingsScreenBinding2) activity.binding).secondItem.setProgressVisible(true);
			((SettingsScreenBinding2) activity.binding).secondItem.setClickable(false);

			// Until SyncProgressCallback reports success or error, the item stays unclickable and
			// its progress state stays visible.
			Modules.get(EntryAssetsModule.class).setActivityListener(new SyncProgressCallback(this));
		}
	}
