/*
 * Adapts one wrapped target to several callback interfaces; each method casts target to the type
 * it needs and forwards to it. The interface a caller uses decides the type the target must have,
 * so a method whose cast does not match fails with ClassCastException.
 */
package ui;

import app.ui3.QuickSheetAdapter;

import anonymization.Named;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import form.FormGroup;

import java.time.LocalDate;

import javax.inject.Provider;

import app.listeners.CaloriesGoalDetailResultListener;

import net.dordaren.view.activities.CaloriesGoalDetailActivity;
import net.dordaren.view.activities.EditJournalPageActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.SelectorView;

import app.ui4.DiaryDayController;
import app.ui4.QuickMenuPresenter;

import app.analytics.ErrorReporter;

import app.stats2.StatsPeriod;

import app.di.InstanceFactory;

/** Callback whose methods each work on the object it wraps. */
public final class CallbackAdapter implements BreadcrumbSource, SelectorView.OnObjectSelectedListener, HeaderView.BackClickListener,
        QuickSheetAdapter.QuickSheetItem.Action, Provider {
    /**
     * The single receiver for every method; its runtime type must match the method being called.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onObjectSelected(Named selected) {
        // The period is stored on the activity before refreshData, so the refresh works from the
        // newly selected period.
        CaloriesGoalDetailResultListener listener = (CaloriesGoalDetailResultListener) target;
        StatsPeriod selectedPeriod = (StatsPeriod) selected;
        CaloriesGoalDetailActivity activity = listener.activity;

        // Save current period
        activity.historyPeriod = selectedPeriod;

        // Load data
        activity.refreshData();
    }

    @Override
    public Object get() {
        return ((InstanceFactory) target).get();
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler event) {
        ListenerHolder listenerHolder = (ListenerHolder) this.target;
        // Locking on the holder makes the sink check and the queueing of the handler one step with
        // respect to other code synchronized on the same holder.
        synchronized(listenerHolder) {
            // Handlers registered before the real source arrives are kept for later
            if(listenerHolder.eventSink instanceof DisabledBreadcrumbSource) {
                listenerHolder.pendingListeners.add(event);
            }
            // The handler is passed to the current sink in every case, whether or not it was also
            // queued.
            listenerHolder.eventSink.registerBreadcrumbHandler(event);
        }
    }

    @Override
    public void onBackClick() {
        ((EditJournalPageActivity) target).onBackPressed();
    }

    @Override
    public void execute() {
        QuickMenuPresenter quickMenuPresenter = (QuickMenuPresenter) target;
        // Logs the click, then asks the controller to show the meals group for the presenter's
        // date.
        ErrorReporter.logEvent("new_entry_plus_btn_daily_summary_click");
        QuickMenuPresenter.FabListener fabListener = quickMenuPresenter.fabListener;
        LocalDate currentDate = quickMenuPresenter.date;
        ((DiaryDayController) fabListener).showDayDetails(currentDate, FormGroup.MEALS);
    }
}
