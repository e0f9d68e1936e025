package app.callback;

/**
 * A no-argument, no-result action handed to dialogs, cards and tasks, which run it once the user
 * confirms or the work it waits for is done. It can be a lambda target.
 */
public interface ActionCallback {
    void onAction();
}
