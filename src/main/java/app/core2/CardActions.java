package app.core2;

/**
 * The form screen's events in the user's first session, for analytics. Has no default methods, so
 * every implementer must supply all seven.
 */
public interface CardActions {

    void onSessionStarted();

    void onSessionEnded();

    void onScreenVisited();

    void onBackClicked();

    void onCrossClicked();

    void onSaveEnabledClicked();

    void onSaveDisabledClicked();
}
