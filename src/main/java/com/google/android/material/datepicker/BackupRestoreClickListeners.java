package com.google.android.material.datepicker;

import android.content.Intent;
import android.view.View;

import app.callback.ActionCallback;
import app.ui4.ScreenPresenter;
import app.util2.DialogFactory;
import app.views.TagButtonView;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.WeightRemindersActivity;
import net.dordaren.view.activities.WeightPickerActivity;
import net.dordaren.view.activities.backup.BackupActivity;
import net.dordaren.view.activities.backup.RestoreBackupActivity;
import net.dordaren.view.activities.purchases.PurchaseOfferActivity;

/**
 * Click listener for several screens in one class; kind picks the target type and the action.
 * <ul>
 * <li>1: debug preview of the "journal not backed up" dialog.</li>
 * <li>2: debug row that opens the special offer screen.</li>
 * <li>3: "settings" text of WeightPickerActivity; the weight reminder settings open, as from
 * the other weight screens.</li>
 * <li>4: "restore backup" row of BackupActivity; the restore screen opens for a result.</li>
 * <li>5: the "show today" row of the journal; handled by the section's data source.</li>
 * <li>6: the save tip was tapped; its callback runs.</li>
 * <li>7: a TagButtonView was tapped; the quantity goes up by one.</li>
 * </ul>
 */
public final class BackupRestoreClickListeners implements View.OnClickListener {
    /** Request code whose result BackupActivity.onActivityResult reads. */
    private static final int RESTORE_BACKUP_REQUEST = 100;

    public final int kind;
    public final Object target;

    public BackupRestoreClickListeners(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                DebugDialogsAndToastsActivity activity = (DebugDialogsAndToastsActivity) target;
                // Debug-only preview, so the buttons do nothing beyond closing the dialog.
                DialogFactory.buildNotBackedUpDialog(activity, new androidx.datastore.preferences.protobuf.StatelessCallbacks(),
                        new androidx.datastore.preferences.protobuf.StatelessCallbacks()).show();
                return;
            }
            case 2:
                ((DebugPlusRelatedActivity) target).openActivity(PurchaseOfferActivity.class);
                return;
            case 3: {
                WeightPickerActivity activity = (WeightPickerActivity) target;
                activity.startActivity(new Intent(activity, WeightRemindersActivity.class));
                return;
            }
            case 4: {
                BackupActivity activity = (BackupActivity) target;
                activity.startActivityForResult(new Intent(activity, RestoreBackupActivity.class), RESTORE_BACKUP_REQUEST);
                return;
            }
            case 5:
                ((ScreenPresenter) target).dataSource.refresh();
                return;
            case 6:
                ((ActionCallback) target).onAction();
                return;
            default: {
                TagButtonView tagButtonView = (TagButtonView) target;
                tagButtonView.updateQuantity(tagButtonView.quantity + 1);
                return;
            }
        }
    }
}
