package billing;

/**
 * Restores purchases in the background at startup; AutoRestoreTask limits how often that runs.
 */
public interface Restorable {
    void restoreIfNeeded();
}
