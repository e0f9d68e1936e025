/*
 * Runs after a goal's success weeks have been deleted and shows a short confirmation toast on the
 * debug goals activity.
 */
package net.dordaren.view.activities;

import android.widget.Toast;

import app.callback.Refreshable;

public final class SuccessWeeksDeletedAction implements Refreshable {

		public final GoalPickerItemClickListener goalsListener;

		public SuccessWeeksDeletedAction(GoalPickerItemClickListener goalsListener) {
            this.goalsListener = goalsListener;
        }

		@Override
        public void refresh() {
			Toast.makeText(goalsListener.outer.clickListener.activity, "Success weeks deleted.", Toast.LENGTH_SHORT)
					.show();
        }
	}
