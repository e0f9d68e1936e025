/*
 * Acts as both a refresh action and a number picker listener, and the type fixes what its two
 * stored objects are. For type 0, refresh archives a tag on the edit tag group screen; for any
 * other type, it passes a list to a goal details callback. A picker change takes the float at the
 * new index in a list and hands it to a result listener.
 */
package app.listeners;

import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import app.analytics.ErrorReporter;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.stats.GoalDetailsCallback;
import net.dordaren.data.entities.Tag;
import net.dordaren.data.entities.TagGroupWithTags;
import net.dordaren.view.activities.EditTagGroupActivity;

public final class MultiActionListener2 implements Refreshable, NumberPicker.OnValueChangeListener {
	public final Object first;
	public final Object second;
	public final int type;

	public MultiActionListener2(int type, Object first, Object second) {
		this.type = type;
		this.first = first;
		this.second = second;
	}

	@Override
	public void refresh() {
		int i = this.type;
		Object secondValue = this.second;
		Object firstValue = this.first;
		switch (i) {
			case 0:
				EditTagGroupActivity editTagGroupActivity = (EditTagGroupActivity) firstValue;
				Tag tag = (Tag) secondValue;
				int noPosition = EditTagGroupActivity.NO_POSITION;
				ErrorReporter.logEvent("entity_detail_tag_group_tag_archived");
				// State 2 is the archived form of the tag. The event is logged first, then the
				// group entity is replaced with a copy that holds the updated tag.
				Tag archivedTag = tag.withState(2);
				editTagGroupActivity.setEntity(((TagGroupWithTags) editTagGroupActivity.entity).withTagUpdated(archivedTag));
				return;
			default:
				((GoalDetailsCallback) firstValue).onResult((List) secondValue);
				return;
		}
	}

	/**
	 * The picker's new value is used directly as a list position, so a value outside the list
	 * throws IndexOutOfBoundsException.
	 */
	@Override
	public void onValueChange(NumberPicker picker, int oldValue, int index) {
		((ResultListener) this.first).onResult((Float) ((ArrayList) this.second).get(index));
	}
}
