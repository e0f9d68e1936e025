/*
 * Routes events from headers, dialogs, action sheets, a time picker and an activity result to the
 * owner given at construction. Depending on the event it closes or backs out of a screen, shows
 * weight stats, forwards a dialog click as an action, retries settings, or stores a picked fasting
 * start time.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.time.LocalTime;

import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.journal.MoreFragment;
import app.navigation.ActionListSheet;
import app.navigation.WeightOptionsSheet;
import app.ui4.FastingBinder;
import app.ui4.TimePickerPresenter;
import net.dordaren.view.activities.DebugPhotosActivity;
import net.dordaren.view.activities.FastingSettingsActivity;
import net.dordaren.view.activities.GoalDetailsActivity;
import net.dordaren.view.custom_views.HeaderView;

/**
 * kind is checked only in onBackClick, where 0 means the debug photos screen. Every other method
 * casts the owner to the one type it expects.
 */
public final class HttpTransportCallbacks implements HeaderView.BackClickListener, Refreshable, ActionCallback, ActionListSheet.ItemActionCallback, TimePickerPresenter.TimeSelectedCallback, dialogs.AppDialog.DialogButtonCallback, ActivityResultCallback {
    public final int kind;
    public final Object owner;

    public HttpTransportCallbacks(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public void onAction() {
        ((GoalDetailsActivity) this.owner).onBackPressed();
    }

    /**
     * A refresh request only closes the fasting settings screen.
     */
    @Override
    public void refresh() {
        ((FastingSettingsActivity) this.owner).finish();
    }

    @Override
    public void onBackClick() {
        switch (this.kind) {
            case 0:
                ((DebugPhotosActivity) this.owner).finish();
                return;
            default:
                ((EditFormEntityActivity) this.owner).onBackPressed();
                return;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        MoreFragment moreFragment = (MoreFragment) this.owner;
        ActivityResult result = (ActivityResult) obj;
        // Only result code 109 triggers a retry through the settings listener; every other code,
        // including a cancel, is ignored.
        if (109 == result.getResultCode()) {
            moreFragment.settingsListener.onRetry();
        }
    }

    @Override
    public void perform() {
        ((WeightOptionsSheet) this.owner).actionListener.onStats();
    }

    /**
     * Any dialog button runs the owner's onAction, so this instance can be the click handler for
     * whichever ActionCallback it wraps.
     */
    @Override
    public void onClick(dialogs.AppDialog dialog) {
        ((ActionCallback) this.owner).onAction();
    }

    @Override
    public void onTimeSelected(LocalTime localTime) {
        FastingBinder fastingBinder = (FastingBinder) this.owner;
        // A null time and a binder without data are both only logged; the time is stored only when
        // both the time and the binder data are present.
        if (localTime == null) {
            com.google.gson.internal.ErrorLogger.log("Edit start time is null. Should not happen!");
        } else if (fastingBinder.data != null) {
            // Writes the time through the fragment's fasting repository; the binder data is
            // checked but not passed on.
            fastingBinder.fragment.fastingRepository.setScheduleStartTime(localTime);
        } else {
            com.google.gson.internal.ErrorLogger.log("Data is null. Should not happen!");
        }
    }
}
