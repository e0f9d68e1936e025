/*
 * Passes app lifecycle events on to every module registered as a LifecycleListener, in the order
 * Modules.getAll returns them. Once onboarding has finished, onHide chains into onStart and onStop
 * chains into onRefresh. Before that, listeners get only the onHide or onStop call. Each path
 * writes a log line, and onHide and onStop also log an analytics event.
 */
package app.core2;

import java.util.Iterator;

import app.analytics.ErrorReporter;
import app.di2.Modules;

public class StartupDispatcher implements LifecycleCallbacks {
    @Override
    public final void onStart() {
        ErrorReporter.log("app startup after onboarding");
        Iterator iterator = Modules.getAll(LifecycleListener.class).iterator();

        while (iterator.hasNext()) {
            LifecycleListener presenter = (LifecycleListener) iterator.next();
            presenter.onStart();
        }

    }

    @Override
    public final void onHide() {
        // The progress indicator is hidden before any listener runs.
        Modules.get(ScreenView.class).hideProgress();
        Iterator iterator = Modules.getAll(LifecycleListener.class).iterator();

        while (iterator.hasNext()) {
            LifecycleListener presenter = (LifecycleListener) iterator.next();
            presenter.onHide();
        }

        // After the onboarding, listeners receive onHide and then onStart in the same call.
        if (Modules.get(SettingsState.class).isOnboardingFinished()) {
            this.onStart();
        }

        // The event is logged after any chained onStart, whether or not onboarding has finished.
        ErrorReporter.logEvent("startup_invoked");
    }

    @Override
    public final void onRefresh() {
        ErrorReporter.log("app startup after onboarding delayed");
        Iterator iterator = Modules.getAll(LifecycleListener.class).iterator();

        while (iterator.hasNext()) {
            LifecycleListener presenter = (LifecycleListener) iterator.next();
            presenter.onRefresh();
        }

    }

    @Override
    public final void onStop() {
        ErrorReporter.log("app startup delayed");
        Iterator iterator = Modules.getAll(LifecycleListener.class).iterator();

        while (iterator.hasNext()) {
            LifecycleListener presenter = (LifecycleListener) iterator.next();
            presenter.onStop();
        }

        // After the onboarding, listeners receive onStop and then onRefresh in the same call.
        if (Modules.get(SettingsState.class).isOnboardingFinished()) {
            this.onRefresh();
        }

        // The event is logged after any chained onRefresh, so it comes last in this call.
        ErrorReporter.logEvent("startup_delayed_invoked");
    }
}
