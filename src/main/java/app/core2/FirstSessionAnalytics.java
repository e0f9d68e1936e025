/*
 * Logs form interaction events only while a first session is active, that is, between
 * onSessionStarted and onSessionEnded. Outside that window, each event callback does nothing.
 */
package app.core2;

import app.analytics.ErrorReporter;

public class FirstSessionAnalytics implements CardActions {
    /**
     * Starts false, so events that arrive before onSessionStarted are dropped. Repeated starts or
     * ends just set the same value again.
     */
    public boolean firstSessionActive = false;

    @Override
    public final void onSessionStarted() {
        firstSessionActive = true;
    }

    @Override
    public final void onSessionEnded() {
        firstSessionActive = false;
    }

    @Override
    public final void onScreenVisited() {
        if (firstSessionActive) {
            ErrorReporter.logEvent("form_first_session_screen_visited");
        }
    }

    @Override
    public final void onBackClicked() {
        if (firstSessionActive) {
            ErrorReporter.logEvent("form_first_session_back_clicked");
        }
    }

    @Override
    public final void onCrossClicked() {
        if (firstSessionActive) {
            ErrorReporter.logEvent("form_first_session_cross_clicked");
        }
    }

    @Override
    public final void onSaveEnabledClicked() {
        if (firstSessionActive) {
            ErrorReporter.logEvent("form_first_session_save_enabled_clicked");
        }
    }

    @Override
    public final void onSaveDisabledClicked() {
        if (firstSessionActive) {
            ErrorReporter.logEvent("form_first_session_save_disabled_clicked");
        }
    }
}
