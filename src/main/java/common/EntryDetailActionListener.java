package common;

import android.view.View;

import app.callback.ActionCallback;
import com.google.gson.internal.ErrorLogger;
import databinding.ActivityEntryDetailBinding;
import net.dordaren.view.activities.EntryDetailActivity;
import net.dordaren.view.custom_views.HeaderView;

/**
 * The entry detail screen's small callbacks, told apart by kind: 0 the header's back button, 1 the
 * list's rows changed, 2 the controller opened an entry or photo (the quick sheet closes).
 */
public final class EntryDetailActionListener implements HeaderView.BackClickListener, ActionCallback {
    public final EntryDetailActivity activity;
    public final int kind;

    public EntryDetailActionListener(EntryDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onBackClick() {
        if (kind == 0) {
            activity.onBackPressed();
        } else {
            ErrorLogger.log("Back click on a callback of kind " + kind + ". Should not happen!");
        }
    }

    @Override
    public void onAction() {
        if (kind == 1) {
            // The placeholder shows while the day holds no entry.
            ((ActivityEntryDetailBinding) activity.binding).layoutEmpty
                    .setVisibility(activity.adapter.entries.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (kind == 2) {
            activity.quickSheet.setExpanded(false);
        } else {
            ErrorLogger.log("Action on a callback of kind " + kind + ". Should not happen!");
        }
    }
}
