/*
 * Handles a click on the third settings item of the debug photos screen. It shows a progress
 * state, disables the item, and registers a sync listener on EntryAssetsModule. When that listener
 * fires, the item becomes clickable again and the progress state is hidden.
 */
package net.dordaren.view.activities;

import android.view.View;

import ui.binding.SettingsScreenBinding2;

import app.welratro.EntryAssetsModule;
import app.callback.Refreshable;
import app.di2.Modules;

public final class ProgressButtonClickListener implements View.OnClickListener {

		public final DebugPhotosActivity activity;

		public ProgressButtonClickListener(DebugPhotosActivity activity) {
            this.activity = activity;
        }

		@Override
		public void onClick(View v) {
			((SettingsScreenBinding2) activity.binding).thirdItem.setProgressVisible(true);
			((SettingsScreenBinding2) activity.binding).thirdItem.setClickable(false);

			// The item stays unclickable until this listener runs, so repeated clicks cannot
			// register more listeners while a sync is pending.
			Modules.get(EntryAssetsModule.class).setSyncListener(new Refreshable() {
				@Override
				public void refresh() {
					((SettingsScreenBinding2) activity.binding).thirdItem.setClickable(true);
					((SettingsScreenBinding2) activity.binding).thirdItem.setProgressVisible(false);
				}
			});
		}
	}
