package app.backup2;

/**
 * Offers a PIN-based entry point and one taking create and CSV options.
 */
public interface AuthListener {
    void authenticate(String pin, BackupCreateCallback callback);
    void authenticateWithOptions(boolean create, boolean exportCsv, BackupCallbackWrapper callback);
}
