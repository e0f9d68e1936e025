package backup;

import java.util.List;

import net.dordaren.data.entities.TextScaleValue;
import net.dordaren.view.activities.backup.RestoreBackupActivity;

import app.callback.ActionCallback;
import app.callback.ResultListener;
import app.util2.ThemeColors;

import app.backup.BackupFileInfo;

/**
 * The two fields mean different things per caller: execute needs a RestoreBackupActivity and a
 * BackupFileInfo, while onItemSelected needs a ResultListener and a List of TextScaleValue with position inside
 * it.
 */
public final class RestoreScaleSelectionListener implements ActionCallback, dialogs.AppDialog.ListCallback {
    public final Object target;
    public final Object values;

    public RestoreScaleSelectionListener(Object arg0, Object arg1) {
        target = arg0;
        values = arg1;
    }

    @Override
    public void onAction() {
        RestoreBackupActivity activity = (RestoreBackupActivity) target;
        BackupFileInfo backupFileInfo = (BackupFileInfo) values;
        int defaultId = RestoreBackupActivity.DEFAULT_ID;
        // Theme colors are taken when the action runs, not when the listener is built.
        ThemeColors themeColors = ThemeColors.current();
        activity.ensureSignedIn(new AppConfigEntry(activity, backupFileInfo, themeColors));
    }

    @Override
    public void onItemSelected(int position) {
        ((ResultListener) target).onResult((TextScaleValue) ((List) values).get(position));
    }
}
