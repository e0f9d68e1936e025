package ui;

import app.ui3.QuickSheetAdapter;

import android.hardware.camera2.CameraDevice;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.impl.SessionConfig;

import anonymization.Named;

import camera.CallbackCombiner;
import camera.ConfigAndCloseCallback;
import camera.CameraController;

import cameramanager.CameraOpener;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

import app.callbacks2.CameraExecutor;

import form.FormGroup;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.time.LocalDate;
import java.util.ArrayList;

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
        QuickSheetAdapter.QuickSheetItem.Action, CallbackToFutureAdapter.Resolver, Provider {
    /**
     * Each method casts target to the type it needs, so an instance must only be used through the
     * interface matching its target.
     */
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onObjectSelected(Named selected) {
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
        // This returns the holder's instance, not a new one.
        return ((InstanceFactory) target).get();
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler event) {
        ListenerHolder listenerHolder = (ListenerHolder) this.target;
        // Locking the holder keeps the check of eventSink and the add to pendingListeners together
        // as one step.
        synchronized(listenerHolder) {
            // Handlers registered before the real source arrives are kept for later
            if(listenerHolder.eventSink instanceof DisabledBreadcrumbSource) {
                listenerHolder.pendingListeners.add(event);
            }
            // The handler is passed to the current sink even when it was also queued above.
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
        // The click is logged before the day details are opened for the presenter's date.
        ErrorReporter.logEvent("new_entry_plus_btn_daily_summary_click");
        QuickMenuPresenter.FabListener fabListener = quickMenuPresenter.fabListener;
        LocalDate currentDate = quickMenuPresenter.date;
        ((DiaryDayController) fabListener).showDayDetails(currentDate, FormGroup.MEALS);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraController drinkPresenter = (CameraController) target;
        try {
            SessionConfig config = drinkPresenter.attachState.getActiveBuilder().build();
            // Callback order is the config's own callbacks, then the state holder's, then the one
            // that completes the future.
            ArrayList callbacks = new ArrayList<>(config.getDeviceStateCallbacks());
            callbacks.add(drinkPresenter.stateHolder.stateCallback);
            callbacks.add(new ConfigAndCloseCallback(drinkPresenter, completer));

            CameraOpener cameraOpener = drinkPresenter.cameraOpener;
            String cameraId = drinkPresenter.cameraInfo.cameraId;
            CameraExecutor executor = drinkPresenter.executor;
            CameraDevice.StateCallback stateCallback = CallbackCombiner.combine(callbacks);
            cameraOpener.impl.openCamera(cameraId, executor, stateCallback);
        } catch(CameraAccessExceptionCompat | RuntimeException e) {
            drinkPresenter.debugLog("Unable to open camera for configAndClose: " + e.getMessage());
            completer.setException(e);
        }
        // The same fixed string is returned whether or not the camera opened.
        return "configAndCloseTask";
    }
}
