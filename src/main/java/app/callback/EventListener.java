/*
 * Listener told that an event happened, with no data passed.
 */
package app.callback;

public interface EventListener {
    void onEvent();
}
