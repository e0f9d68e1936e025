/*
 * One object stands in for several single-method callback interfaces, and each method acts on the
 * target passed at construction. Each method casts target to the one type it needs, so an instance
 * only works for callbacks that match what it was built with; a wrong pairing throws
 * ClassCastException. Only refresh reads kind: 0 reloads the calendar and any other value reloads
 * archived goals. The other methods forward to the target: they save a weight entry, read the
 * first day entry, pass on a picked start date, end a purchase flow, fetch tag usage statistics,
 * or report a change.
 */
package app.listeners;

import android.content.Intent;
import android.view.KeyEvent;

import java.time.LocalDateTime;

import app.callback.Loader;
import app.callback.Refreshable;
import app.callback.ResultListener;
import app.core2.AppDatabaseAccess;
import app.core2.AppComponent;
import app.core2.DataRequests;
import app.crashlytics.CallbackDispatcher;
import app.data.store.DayEntryBuilder;
import app.query.Fetcher;
import app.ui4.DateRangePresenter;
import app.ui4.FloatPickerViewModel;
import app.ui4.FormDependencies;
import app.ui4.GoalEditorSection;
import app.ui4.PurchaseFlowHandler;
import net.dordaren.view.activities.CalendarActivity;
import net.dordaren.view.activities.GoalArchivedActivity;
import net.dordaren.view.activities.StatusFreeOfferActivity;
import net.dordaren.view.activities.WeightGoalDisabledActivity;
import net.dordaren.view.activities.plus.PlusThankYouActivity;

public final class ActivityCallbacks implements Refreshable, PurchaseFlowHandler.PurchaseFlowListener, FloatPickerViewModel.OnValueSelected, DateRangePresenter.DateCallback, dialogs.AppDialog.DialogButtonCallback, Fetcher, Loader {
    /**
     * Chooses the branch in refresh: 0 is the calendar reload and every other value is the
     * archived-goals reload. No other method reads it.
     */
    public final int kind;
    /**
     * The object each callback acts on; its runtime type must match the interface method being
     * called.
     */
    public final Object target;

    public ActivityCallbacks(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onValueChanged(float f) {
        WeightGoalDisabledActivity weightGoalDisabledActivity = (WeightGoalDisabledActivity) this.target;
        // Stores the picked float as a weight entry dated today, using the system default clock,
        // with the shared default options from Refreshable.
        weightGoalDisabledActivity.descriptionProvider.saveWeightEntry(new net.dordaren.data.entities.WeightEntry(java.time.LocalDate.now(), f), Refreshable.defaultOptions);
    }

    @Override
    public Object load() {
        // Reads the row the DAO returns as the first day entry and converts it. When no row
        // exists, load returns null instead, so callers must handle null.
        DayEntryBuilder builder = ((AppDatabaseAccess) this.target).database.dayEntryDao().getFirstEntry();
        if (builder != null) {
            return builder.toDayEntry();
        }
        return null;
    }

    @Override
    public void onDateSelected(LocalDateTime localDateTime) {
        GoalEditorSection goalEditorSection = ((FormDependencies) this.target).tagRepository;
        Object obj = goalEditorSection.data;
        // A missing state and the EMPTY placeholder both mean there is no goal to attach the date
        // to, so the date is logged and dropped rather than forwarded.
        if (obj == null || GoalEditorSection.GoalEditState.EMPTY.equals(obj)) {
            com.google.gson.internal.ErrorLogger.log("Data is not defined. Should not happen!");
            return;
        }
        GoalEditorSection.GoalEditState goalEditState = goalEditorSection.data;
        // Forwards the picked date together with the goal id held in the current editor state.
        goalEditorSection.listener.onStartDateChanged(localDateTime, goalEditState.goalId);
    }

    @Override
    public void onFlowFinished() {
        StatusFreeOfferActivity statusFreeOfferActivity = (StatusFreeOfferActivity) this.target;
        int i = StatusFreeOfferActivity.NO_RESULT_CODE;
        // The offer screen is finished before the thank-you screen is started; finish only
        // schedules the close, so startActivity can still use this activity as its context.
        statusFreeOfferActivity.finish();
        statusFreeOfferActivity.startActivity(new Intent(statusFreeOfferActivity, PlusThankYouActivity.class));
    }

    @Override
    public void refresh() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CalendarActivity calendarActivity = (CalendarActivity) obj;
                // Asks the calendar's data source to fetch again, with a CalendarScroller wrapping
                // the activity as the receiver of the result.
                calendarActivity.dataSource.fetchData(new CalendarScroller((KeyEvent.Callback) calendarActivity));
                return;
            default:
                GoalArchivedActivity goalArchivedActivity = (GoalArchivedActivity) obj;
                int i2 = GoalArchivedActivity.DEFAULT_VALUE;
                // Reloads the goal list, using the activity as context and a
                // GoalArchivedListHandler as the receiver.
                goalArchivedActivity.goalsLoader.load(goalArchivedActivity, new GoalArchivedListHandler(goalArchivedActivity));
                return;
        }
    }

    @Override
    public void fetch(ResultListener resultListener) {
        DataRequests dataRequests = (AppComponent) this.target;
        int i = AppComponent.DEFAULT_INDEX;
        // Requests tag usage statistics from the default request set; the result goes to the given
        // listener rather than being returned.
        dataRequests.getDefaultRequests().getTagUsageStats(resultListener);
    }

    /**
     * Every button of the dialog leads to the target's onChanged, whichever dialog made the call.
     */
    @Override
    public void onClick(dialogs.AppDialog dialog) {
        ((CallbackDispatcher) this.target).onChanged();
    }
}
