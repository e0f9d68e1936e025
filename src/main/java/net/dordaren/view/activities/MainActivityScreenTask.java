/*
 * Switches MainActivity to the stats tab when run. It does nothing if the host is no longer active
 * or the tab bar controller is still null.
 */
package net.dordaren.view.activities;

import app.stats2.MainTab;

public final class MainActivityScreenTask implements Runnable {

		public final MainActivity activity;

		public MainActivityScreenTask(MainActivity activity) {
            this.activity = activity;
        }

		@Override
		public void run() {
			if (activity.isHostActive()) {
				MainActivity activity = this.activity;
				if (activity.tabBarController != null) {
					activity.handleEvent(MainTab.STATS);
				}
			}
		}
	}
