/*
 * Four lifecycle hooks, each of which every implementer must define.
 */
package app.core2;

public interface LifecycleCallbacks {
    void onHide();

    void onRefresh();

    void onStart();

    void onStop();
}
