/*
 * Backup data plus achievements, which start as the immutable empty list, so assign a new list
 * rather than add.
 */
package app.backup;

import java.util.Collections;
import java.util.List;

import model.achievement.Achievement;

public final class ImportedBackupData extends BackupData {
    public List<Achievement> extraItems = Collections.EMPTY_LIST;

    public ImportedBackupData() {
    }
}
