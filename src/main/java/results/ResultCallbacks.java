package results;

import app.callback.Refreshable;

/**
 * Shared callbacks for writes whose outcome the caller does not wait for.
 */
public final class ResultCallbacks {
    /**
     * Completion callback of a save whose screen refreshes through its change listener instead,
     * so the completion itself has nothing left to do.
     */
    public static final Refreshable EMPTY = () -> {
        // The observer registered with the repository redraws the screen.
    };

    private ResultCallbacks() {
    }
}
