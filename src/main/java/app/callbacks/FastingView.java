/*
 * Declares what a fasting-entry presenter offers. This covers editing a fast's start and end
 * date-times, building the FastingState for display, and starting, ending and validating fasts. It
 * also covers editing goals, values and the schedule start time, with async results passed back
 * through listener callbacks.
 */
package app.callbacks;

import android.content.Context;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import app.ui4.FastingBinder;
import app.ui4.GoalEditorSection;
import app.listeners.DebugResultHandler;
import app.listeners.MultiTypeCallback;
import app.callback.ResultListener;
import app.core2.FastingPresenter;
import app.di2.Modules;
import net.dordaren.view.fragments.FastingFragment;
import app.base.Presenter;

public interface FastingView extends Presenter {

	/**
	 * Looks up FastingPresenter from Modules on each call, so implementers get the service without
	 * storing it.
	 */
	default FastingPresenter getFastingService() {
		return Modules.get(FastingPresenter.class);
	}

	void setFragmentListener(ResultListener<Boolean> context);

	void setEntryStartDateTime(LocalDateTime startTime, long fastingId);

	void setEntryDateTime(LocalDateTime endTime, long fastingId);

	FastingBinder.FastingState createViewState(Context context);

	void showFastingDetail(DebugResultHandler context);

	void deleteGoal(long id);

	void showProgress();

	void startFasting();

	void endFasting();

	void changeValue(long entryId, int textResId);

	void hideProgress();

	void loadFastingTimes(Context context, long id, ResultListener<GoalEditorSection.GoalEditState> callback);

	void showDayEditor(Context context, MultiTypeCallback callback, LocalDate date);

	boolean isEntryValid();

	void setScheduleStartTime(LocalTime time);
}
