package net.dordaren.view.activities;

import stats.ScreenType;

public final class MainActivityScreenTask implements Runnable {

		public final MainActivity.MainActivityHost outer;

		public MainActivityScreenTask(MainActivity.MainActivityHost outer) {
            this.outer = outer;
        }

		@Override
		public void run() {
			// Runs later, so it first checks that the host is still active and the tab bar exists.
			// Otherwise it does nothing.
			if (outer.activity.isHostActive()) {
				MainActivity activity = outer.activity;
				if (activity.tabBarController != null) {
					activity.openScreen(ScreenType.OVERVIEW);
				}
			}
		}
	}
