/*
 * Handles results for three screens chosen by type. Type 0 saves a picked volume unit. Type 1
 * turns an entered name into a new tag group and opens it for confirmation. Any other value tells
 * a fasting end callback whether a result arrived.
 */
package app.listeners;

import android.content.Intent;

import java.time.LocalTime;
import java.util.Collections;

import app.callback.ResultListener;
import app.core2.FastingNotificationManager;
import form.FormGroup;
import app.model2.Unit;
import app.ui4.EntityActionHandler;
import net.dordaren.data.entities.TagGroup;
import net.dordaren.data.entities.TagGroupType;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.receivers.FastingEndCallback;
import net.dordaren.view.activities.EditTagGroupActivity;
import net.dordaren.view.activities.WaterGoalSettingsActivity;
import org.parceler.Parcels;

public final class MultiResultHandler implements ResultListener {
	public final Object target;
	public final int type;

	public MultiResultHandler(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onResult(Object result) {
		boolean found = true;
		Object obj = this.target;
		switch (this.type) {
			case 0:
				int defaultValue = WaterGoalSettingsActivity.DEFAULT_VALUE;
				((WaterGoalSettingsActivity) obj).unitPreferences.setVolumeUnit((Unit) result);
				return;
			case 1:
				// Builds an empty tag group in the handler's form group, falling back to MEALS
				// when none is set, then opens the edit screen in confirmation mode.
				EntityActionHandler handler = (EntityActionHandler) obj;
				String name = (String) result;
				Intent intent = new Intent(handler.activity, EditTagGroupActivity.class);
				FormGroup group = handler.navigator;
				if (group == null) {
					group = FormGroup.MEALS;
				}
				// Because of the post-increment, each new group from this handler takes the next
				// pendingCount value, for example 3 and then 4.
				intent.putExtra("FORM_ENTITY", Parcels.wrap(new TagGroupWithTags(new TagGroup(handler.pendingCount++, name, handler.preferences.getDetailsView(), TagGroupType.NOT_SET, group), Collections.EMPTY_LIST)));
				intent.putExtra("IS_IN_CONFIRMATION_MODE", true);
				handler.launchIntent(intent);
				return;
			default:
				LocalTime defaultReminderTime = FastingNotificationManager.DEFAULT_FASTING_REMINDER_TIME;
				((FastingEndCallback) obj).onResult(result == null ? false : found);
				return;
		}
	}
}
