/*
 * Decides how a backup restore goes on from a count delivered before it. If the count is at most
 * the number of entries recorded in the backup metadata, the backup module shows progress at once.
 * Otherwise a question dialog is built with replace and cancel buttons. The dialog is stored on
 * the activity as errorDialog and shown only while the activity is resumed; when it isn't, only
 * the stored reference remains.
 */
package net.dordaren.view.activities;

import app.backup.BackupMetadata;
import app.callback.ResultListener;
import dialogs.AppDialog;
import app.listeners.GoalDetailsCallbacks;
import app.listeners.PhotoCallbacks;
import app.util2.DialogFactory;

import net.dordaren.R;

public final class BackupRestoreResultListener
        implements ResultListener {
    public final DebugBackupActivity activity;
    public final BackupMetadata metadata;

    public BackupRestoreResultListener(DebugBackupActivity activity, BackupMetadata metadata) {
        this.activity = activity;
        this.metadata = metadata;
    }

    @Override
    public final void onResult(Object value) {
        // Unboxing cast, so a null value throws NullPointerException here.
        int count = (Integer) value;
        BackupMetadata metadata = this.metadata;
        DebugBackupActivity activity = this.activity;
        // Example: with 40 entries in the metadata, a count of 35 or 40 goes straight to progress,
        // while 41 opens the question dialog first.
        if (count <= metadata.m_numberOfEntries) {
            activity.backupModule.showProgress();
        } else {
            int code = DebugBackupActivity.DEFAULT_CODE;
            // The primary (replace) button runs a PhotoCallbacks built with 0 and this activity,
            // and the secondary (cancel) button runs a GoalDetailsCallbacks.
            PhotoCallbacks continueCallback = new PhotoCallbacks(0, activity);
            GoalDetailsCallbacks cancelCallback = new GoalDetailsCallbacks(activity);
            AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(activity);
            builder.setPrimaryButtonText(R.string.replace);
            builder.setSecondaryButtonText(R.string.cancel);
            builder.primaryCallback = continueCallback;
            builder.secondaryCallback = cancelCallback;
            AppDialog dialog = DialogFactory.buildCustomDialog(
                    builder,
                    activity,
                    activity.getString(R.string.restore_backup_with_fewer_entries_dialog_header),
                    activity.getString(R.string.restore_backup_with_fewer_entries_dialog_body),
                    R.color.dialog_blue,
                    R.drawable.pic_dialog_question,
                    null
            );
            activity.errorDialog = dialog;
            // The dialog is built and stored either way, but it is displayed only here.
            if (activity.resumed) {
                dialog.show();
            }
        }
    }
}
