/*
 * Each instance is built for one screen and then used through whichever of its interfaces that
 * screen calls: a back button, a date picker, an activity result, a purchase flow, a dialog
 * action, a photo field or a refresh. Most methods work on the screen through its fields, such as
 * the form adapter and layout manager, the pager binding or the journal fragment's current day
 * entry.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.callback.Refreshable;
import dialogs.AppDialog;
import app.journal.JournalFragment;
import app.stats2.MainTab;
import app.photo.PhotoFieldController;
import app.photo.PhotoViewHolder;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.ui3.FormAdapter;
import app.ui4.PurchaseFlowHandler;
import app.util2.DialogFactory;
import net.dordaren.view.activities.DebugGoalsActivity;
import net.dordaren.view.activities.FormActivity;
import net.dordaren.view.activities.FormAiActivity;
import net.dordaren.view.activities.MainActivity;
import net.dordaren.view.activities.SelectIconActivity;
import net.dordaren.view.activities.WeightGoalAccomplishedActivity;
import net.dordaren.view.activities.purchases.StartFreeTrialActivity;
import net.dordaren.view.custom_views.HeaderView;
import ui.binding.ScreenPagerBinding;
import databinding.ActivityFormBinding;

/**
 * One object that serves many single-method callbacks. Each method casts target to the type it
 * needs, and kind is read only in onBackClick.
 */
public final class MultiActionListener4 implements HeaderView.BackClickListener, DialogFactory.OnDateSelectedListener, ActivityResultCallback, ActionCallback,
        PhotoViewHolder.PhotoViewListener, PurchaseFlowHandler.PurchaseFlowListener, Refreshable {
    /**
     * Chooses between finish and onBackPressed in onBackClick.
     */
    public final int kind;
    public final Object target;

    public MultiActionListener4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAction() {
        WeightGoalAccomplishedActivity activity = (WeightGoalAccomplishedActivity) target;
        int defaultValue = WeightGoalAccomplishedActivity.DEFAULT_VALUE;
        activity.getClass();
        // The event is logged before the dialog opens.
        ErrorReporter.logEvent("goals_weight_whats_next_dialog_change");
        activity.showNewTargetDialog();
    }

    /**
     * Runs only while the form's isScrolling flag is set. The flag is cleared afterwards whether
     * or not a target item was found, so one request scrolls at most once.
     */
    public void scrollToFirstHeader() {
        FormActivity activity = ((PhotoFieldController) target).formActivity;
        if (activity != null && activity.isScrolling) {
            FormAdapter adapter = activity.formAdapter;
            int index = 0;

            // Linear search for the first item of view type 8. With types 3, 8, 8 the index stops
            // at 1; with no 8 it ends as -1.
            while (true) {
                if (index >= adapter.items.size()) {
                    index = -1;
                    break;
                }

                if (8 == adapter.getItemViewType(index)) {
                    break;
                }

                ++index;
            }

            if (-1 != index) {
                RecyclerView.LayoutManager layoutManager = activity.layoutManager;
                View recyclerView = ((ActivityFormBinding) activity.binding).recyclerView;
                layoutManager.getClass();
                // A LinearSmoothScroller animates to the found position through the form's own
                // layout manager.
                RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext());
                scroller.setTargetPosition(index);
                layoutManager.startSmoothScroll(scroller);
            }

            activity.isScrolling = false;
        }
    }

    @Override
    public void onDateSelected(LocalDate date) {
        FormAiActivity activity = (FormAiActivity) target;
        int defaultRequest = FormAiActivity.DEFAULT_REQUEST;
        activity.changeDate(date);
    }

    @Override
    public void onFlowFinished() {
        StartFreeTrialActivity activity = (StartFreeTrialActivity) target;
        // The subscription is recorded before the trial screen finishes with its event name and
        // true.
        activity.purchaseViewModel.onSubscribed(activity);
        activity.finishTrialScreen("start_free_trial_screen_subscribed", true);
    }

    @Override
    public void refresh() {
        JournalFragment fragment = (JournalFragment) target;
        // Cleared only while the fragment is attached; once it is detached the call does nothing.
        if (fragment.isAdded()) {
            fragment.currentDayEntry = null;
        }
    }

    @Override
    public void onBackClick() {
        switch (kind) {
            case 0:
                ((DebugGoalsActivity) target).finish();
                break;
            default:
                ((SelectIconActivity) target).onBackPressed();
        }

    }

    @Override
    public void onActivityResult(Object result) {
        MainActivity activity = (MainActivity) target;
        ActivityResult event = (ActivityResult) result;
        int defaultZero = MainActivity.DEFAULT_ZERO;
        // Only result code 110 acts, and only when the pager's current tab is the journal; other
        // codes and tabs are ignored. The follow-up runs 200 ms later on the root view.
        if (110 == event.getResultCode()) {
            MainTab tab = activity.tabs.get(((ScreenPagerBinding) activity.binding).pager.getCurrentItem());
            if (MainTab.JOURNAL.equals(tab)) {
                ((ScreenPagerBinding) activity.binding).root.postDelayed(new MainPostRunnable(activity), 200L);
            }
        }
    }
}
