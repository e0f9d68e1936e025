/*
 * A single no-argument refresh hook for listeners to implement.
 */
package app.core2;

public interface RefreshListener {
    void refresh();
}
