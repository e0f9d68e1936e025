/*
 * Backup data with raw JSON items, water entries and metadata; jsonItems starts null, entries as
 * the immutable empty list and metadata as the shared BackupMetadata.EMPTY.
 */
package app.backup;

import java.util.Collections;
import java.util.List;

import net.dordaren.data.entities.WaterEntry;

import org.json.JSONArray;

public final class ExportedBackupData extends BackupData {
    public JSONArray jsonItems;
    public List<WaterEntry> entries;
    public BackupMetadata metadata;

    public ExportedBackupData() {
        List<WaterEntry> list = Collections.EMPTY_LIST;
        entries = list;
        metadata = BackupMetadata.EMPTY;
    }
}
