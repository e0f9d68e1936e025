package app.callbacks;

/**
 * Told once an operation (a goal save, the release of a data source) has finished.
 */
public interface CompletionListener {
    void onComplete();
}
