/*
 * Opens a debug dialog listing two experiment variants. The chosen index is stored in the
 * activity's experimentsManager, and a toast tells the user that a restart is needed for it to
 * apply.
 */
package net.dordaren.view.activities;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import dialogs.AppDialog;
import app.util2.DialogFactory;

import java.util.Arrays;

public final class DebugExperimentsClickListener
    implements View.OnClickListener {
    public final DebugExperimentsActivity activity;

    public DebugExperimentsClickListener(DebugExperimentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        AppDialog.DialogBuilder builder = DialogFactory.createBaseDialogBuilder(activity);
        builder.title = "Select variant";
        builder.items(Arrays.asList("Variant A - Green", "Variant B - Colors"));
        builder.listCallback = new AppDialog.ListCallback() {
            @Override
            @SuppressLint({"VisibleForTests"})
            public final void onItemSelected(int selected) {
                // Index 0 maps to 0 and every other index maps to 1, so the stored value is always
                // 0 or 1 whatever the list holds.
                activity.experimentsManager.setSelectedIndex(selected == 0 ? 0 : 1);
                Toast.makeText(activity, "Variant set. Please restart.", Toast.LENGTH_SHORT).show();
            }
        };
        builder.singleChoiceCallback = null;
        builder.show();
    }
}
