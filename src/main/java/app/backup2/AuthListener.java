package app.backup2;

/**
 * Reads a backup's JSON into the database and settings, and writes them out as backup JSON.
 */
public interface AuthListener {
    void parseBackup(String json, BackupCallbackWrapper callback);

    void exportBackup(boolean isAutoBackup, boolean anonymize, BackupCallbackWrapper callback);
}
