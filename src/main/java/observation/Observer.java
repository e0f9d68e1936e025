package observation;

/**
 * Anything an ObserverRegistry can notify. A Refreshable is told through onRefresh, a Presenter
 * through onDataChanged with the id of the change (see ObserverNotifier).
 */
public interface Observer {
}
