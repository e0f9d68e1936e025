/*
 * Callback that takes no arguments and returns no result.
 */
package app.callback;

public interface Action {
    void execute();
}
