package net.dordaren.view.activities;

import app.di2.AppPreferences;

/**
 * Implements VisibleItem by reading and writing one app preference, tipFormScreenAllPossible, as
 * its visibility flag.
 */
public final class TipVisibilityPreference implements DebugTipsActivity.VisibleItem {

		@Override
		public boolean isVisible() {
			return AppPreferences.read(AppPreferences.tipFormScreenAllPossible);
		}

		@Override
		public void setVisible(boolean visible) {
			AppPreferences.write(AppPreferences.tipFormScreenAllPossible, visible);
		}
	}
