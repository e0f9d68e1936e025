/*
 * Maps each toast kind to a raw sound resource. ACHIEVEMENT and GOAL_SUCCESS_WEEK share the same
 * sound.
 */
package app.model2;

import net.dordaren.R;

public enum ToastSound {
	TOAST(R.raw.toast_sound_goal_accomplished),
	ACHIEVEMENT(R.raw.toast_sound_achievement),
	GOAL_SUCCESS_WEEK(R.raw.toast_sound_achievement);

	public final int rawResId;

	private ToastSound(int rawResId) {
		this.rawResId = rawResId;
	}
}
