/*
 * Two no-argument hooks, retry and refresh, for an implementer to handle.
 */
package app.ui2;

public interface ItemActions {
  void onRetry();

  void onRefresh();
}
