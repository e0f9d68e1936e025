/*
 * Receives the list of selectable periods and fills the calories goal detail screen's selector
 * with it. The selector is made visible, marks the activity's current history period as selected,
 * and sends later selections back through a CallbackAdapter that wraps this listener.
 */
package app.listeners;

import java.util.List;

import app.callback.ResultListener;
import ui.CallbackAdapter;
import ui.binding.StatsScreenBinding;
import net.dordaren.view.activities.CaloriesGoalDetailActivity;

public final class CaloriesGoalDetailResultListener implements ResultListener {
	public final CaloriesGoalDetailActivity activity;

	public CaloriesGoalDetailResultListener(CaloriesGoalDetailActivity caloriesGoalDetailActivity) {
		this.activity = caloriesGoalDetailActivity;
	}

	@Override // app.callback.ResultListener
	public final void onResult(Object obj) {
		// The result must be a List; any other type throws ClassCastException here.
		List list = (List) obj;
		CaloriesGoalDetailActivity activity = this.activity;
		((StatsScreenBinding) activity.binding).selector.setVisibility(0);
		((StatsScreenBinding) activity.binding).selector.setObjects(list);
		((StatsScreenBinding) activity.binding).selector.setSelectedObject(activity.historyPeriod);
		((StatsScreenBinding) activity.binding).selector.setSelectionListener(new CallbackAdapter(this));
	}
}
