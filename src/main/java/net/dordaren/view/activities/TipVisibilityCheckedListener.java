package net.dordaren.view.activities;

import android.widget.CompoundButton;

/**
 * Passes each checked-state change of a switch straight to a DebugTipsActivity.VisibleItem, so the
 * switch controls that item's visibility setting.
 */
public final class TipVisibilityCheckedListener implements CompoundButton.OnCheckedChangeListener {

		public final DebugTipsActivity.VisibleItem tipVisibility;

		public TipVisibilityCheckedListener(DebugTipsActivity.VisibleItem tipVisibility) {
            this.tipVisibility = tipVisibility;
        }

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			tipVisibility.setVisible(isChecked);
		}
	}
