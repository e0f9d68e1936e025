package app.callback;

/**
 * The positive answer of a confirmation dialog.
 */
public interface ConfirmListener {
    void onConfirm();
}
