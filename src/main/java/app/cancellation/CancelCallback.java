package app.cancellation;

/**
 * Told when the user cancels a dialog (back press or a touch outside) instead of choosing a
 * button.
 */
public interface CancelCallback {
    void onCancelled();
}
