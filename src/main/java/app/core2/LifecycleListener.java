/*
 * The same hooks as empty defaults; implementers override only what they need.
 */
package app.core2;

public interface LifecycleListener {
    default void onHide() {
    }

    default void onRefresh() {
    }

    default void onStart() {
    }

    default void onStop() {
    }
}
