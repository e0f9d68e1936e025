package dialogs;

/**
 * The screen that waits for a free-trial billing setup: it either goes on with the trial or is
 * closed when no trial can be offered.
 */
public interface DialogCloser {
    /** No trial can be offered here (not eligible, offline or no billing): the screen closes. */
    void close();

    /** Billing is ready and the trial is available: the screen goes on with the trial. */
    void launch();
}
