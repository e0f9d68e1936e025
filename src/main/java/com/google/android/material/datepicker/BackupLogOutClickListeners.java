package com.google.android.material.datepicker;

import android.view.View;

import app.callback.ActionCallback;
import app.ui4.ScreenPresenter;
import app.util2.DialogFactory;
import app.views.TagButtonView;
import net.dordaren.view.activities.DebugDialogsAndToastsActivity;
import net.dordaren.view.activities.DebugPlusRelatedActivity;
import net.dordaren.view.activities.StatusPremiumActivity;
import net.dordaren.view.activities.backup.BackupActivity;

/**
 * Click listener for several screens in one class; kind picks the target type and the action.
 * <ul>
 * <li>1: debug preview of the dialog that suggests turning on backups.</li>
 * <li>2: debug row that opens the premium status screen.</li>
 * <li>4: "log out" row of BackupActivity; the log-out dialog asks first.</li>
 * <li>6: "show today" button of the journal; handled by the section's data source.</li>
 * <li>7: a tip was tapped; its callback runs.</li>
 * <li>8: cross badge of a TagButtonView; the quantity goes down by one.</li>
 * </ul>
 */
public final class BackupLogOutClickListeners implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackupLogOutClickListeners(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                DebugDialogsAndToastsActivity activity = (DebugDialogsAndToastsActivity) target;
                // Debug-only preview, so the button does nothing beyond closing the dialog.
                DialogFactory.buildTurnOnBackupsDialog(activity, new androidx.datastore.preferences.protobuf.StatelessCallbacks()).show();
                return;
            }
            case 2:
                ((DebugPlusRelatedActivity) target).openActivity(StatusPremiumActivity.class);
                return;
            case 4: {
                BackupActivity activity = (BackupActivity) target;
                DialogFactory.buildLogOutDialog(activity, activity::logOut).show();
                return;
            }
            case 6:
                ((ScreenPresenter) target).dataSource.refresh();
                return;
            case 7:
                ((ActionCallback) target).onAction();
                return;
            default: {
                TagButtonView tagButtonView = (TagButtonView) target;
                tagButtonView.updateQuantity(tagButtonView.quantity - 1);
                return;
            }
        }
    }
}
