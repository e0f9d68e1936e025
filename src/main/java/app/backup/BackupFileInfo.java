/*
 * Mutable record pairing a backup file's name, size and modification time with its metadata.
 */
package app.backup;

public final class BackupFileInfo {
    public long fileSize;
    public long modifiedAt;
    public String fileName;
    public BackupMetadata metadata;

    public BackupFileInfo() {
    }
}
