package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.camera.CaptureStep;
import app.capture.CaptureUtils;
import app.color.TransferCurve;
import app.color.TransferFunction;
import transforms.AsyncTransform;
import dialogs.AppDialog;
import app.future.FutureResult;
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
import ui.binding.TipsScreenBinding;

/**
 * One object that serves many single-method callbacks. Each method casts target to the type it
 * needs, and kind is read only in apply and onBackClick.
 */
public final class MultiActionListener4 implements HeaderView.BackClickListener, DialogFactory.OnDateSelectedListener, ActivityResultCallback, ActionCallback,
        PhotoViewHolder.PhotoViewListener, PurchaseFlowHandler.PurchaseFlowListener, AppDialog.DialogButtonCallback, AsyncTransform, Refreshable, TransferFunction {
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
        ErrorReporter.logEvent("goals_weight_whats_next_dialog_change");
        activity.showNewTargetDialog();
    }

    @Override
    public final FutureResult apply(Object value) throws InterruptedException, ExecutionException {
        // Kind 8 enables the capture control. Any other kind blocks on the target future and then
        // advances its step, so get() can throw if the wait is interrupted or the future failed.
        switch (kind) {
            case 8: {
                CaptureUtils.Pipeline pipeline = (CaptureUtils.Pipeline) target;
                Void input = (Void) value;
                return pipeline.session.control.enable(true);
            }

            default: {
                Future future = (FutureResult) target;
                CaptureStep input = (CaptureStep) value;
                return ((CaptureStep) future.get()).next();
            }
        }
    }

    /**
     * Scrolls to the first item of view type 8, and only while isScrolling is set. The flag is
     * cleared afterwards even when no such item exists.
     */
    public void scrollToFirstHeader() {
        FormActivity activity = ((PhotoFieldController) target).formActivity;
        if (activity != null && activity.isScrolling) {
            FormAdapter adapter = activity.formAdapter;
            int index = 0;

            while (true) {
                if (index >= adapter.items.size()) {
                    // -1 means no item has view type 8, so no scroll starts.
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
                View recyclerView = ((TipsScreenBinding) activity.binding).recyclerView;
                layoutManager.getClass();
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
        activity.purchaseViewModel.onSubscribed(activity);
        activity.finishTrialScreen("start_free_trial_screen_subscribed", true);
    }

    @Override
    public void refresh() {
        JournalFragment fragment = (JournalFragment) target;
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
    public void onFilterResult(Object result) {
        MainActivity activity = (MainActivity) target;
        ActivityResult event = (ActivityResult) result;
        int defaultZero = MainActivity.DEFAULT_ZERO;
        // Result code 110 posts the runnable 200 ms later, and only when the pager's current tab
        // is the journal.
        if (110 == event.getResultCode()) {
            MainTab tab = activity.tabs.get(((ScreenPagerBinding) activity.binding).pager.getCurrentItem());
            if (MainTab.JOURNAL.equals(tab)) {
                ((ScreenPagerBinding) activity.binding).root.postDelayed(new MainPostRunnable(activity), 200L);
            }
        }
    }

    /**
     * The linear branch applies when x is below threshold times linearScale, not threshold alone.
     * Example: threshold 0.1 and linearScale 2 give a cutoff of 0.2, so x = 0.1 returns 0.05. With
     * gamma 1, offset 0 and scale 1, x = 0.25 returns 0.25.
     */
    @Override
    public double applyCurve(double x) {
        TransferCurve curve = (TransferCurve) target;
        double scale = curve.scale;
        double dx = curve.offset;

        double dy = curve.linearScale;
        double threshold = curve.threshold;
        double exponent = curve.gamma;
        // Power segment above the threshold, linear segment below it.
        return x >= threshold * dy
                ? (Math.pow(x, 1.0 / exponent) - dx) / scale
                : x / dy;
    }

    @Override
    public void onClick(AppDialog dialog) {
        DispatchingCallback parent = (DispatchingCallback) target;
        parent.dismissPopup();
    }
}
