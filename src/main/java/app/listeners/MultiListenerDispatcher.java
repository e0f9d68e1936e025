package app.listeners;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import java.util.ArrayList;

import app.analytics.ErrorReporter;
import app.callback.ActionCallback;
import app.callback.Refreshable;
import app.ui4.TextScalePresenter;
import net.dordaren.view.activities.EditSpecificDrinkActivity;
import net.dordaren.view.activities.GoalRemindersSettingsActivity;
import net.dordaren.view.activities.WaterGoalDetailsActivity;
import net.dordaren.view.custom_views.HeaderView;
import net.dordaren.view.custom_views.MenuItemView;
import ui.binding.StatsDashboardBinding;

/**
 * Adapter implementing several listener interfaces around a single target. Each method casts
 * target to its own type, so an instance serves only one of these roles.
 */
public final class MultiListenerDispatcher implements HeaderView.BackClickListener, MenuItemView.OnCheckChangedListener, Refreshable, CallbackToFutureAdapter.Resolver, ActionCallback, OnApplyWindowInsetsListener {
    public final Object target;

    public MultiListenerDispatcher(Object target) {
        this.target = target;
    }

    @Override // app.callback.ActionCallback
    public void onAction() {
        ((TextScalePresenter) this.target).view.reload();
    }

    @Override
    public WindowInsetsCompat e(View view, WindowInsetsCompat insets) {
        n5.f_2 state = (n5.f_2) this.target;
        ArrayList<n5.f_2.c_2> callbacks = state.b;
        k5.n1_2.l_2 impl = insets.a;
        Insets first = Insets.max(impl.g(519), impl.g(64));
        Insets second = Insets.max(impl.h(519), impl.h(64));
        // Callbacks are notified only when either inset value differs from the stored one.
        // Repeated identical insets therefore cause no callbacks.
        if (!first.equals(state.c) || !second.equals(state.d)) {
            state.c = first;
            state.d = second;
            // Iterates from the end, so callbacks run in reverse order of registration.
            for (int size = callbacks.size() - 1; size >= 0; size--) {
                callbacks.get(size).a(first, second);
            }
        }
        // The insets are passed on unchanged.
        return insets;
    }

    @Override // net.dordaren.view.custom_views.HeaderView.BackClickListener
    public void onBackClick() {
        ((EditSpecificDrinkActivity) this.target).onBackPressed();
    }

    @Override // net.dordaren.view.custom_views.MenuItemView.OnCheckChangedListener
    public void onCheckedChanged(boolean z) {
        GoalRemindersSettingsActivity goalRemindersSettingsActivity = (GoalRemindersSettingsActivity) this.target;
        // Saves a copy of the goal's configuration with only the stop-reminders flag replaced.
        goalRemindersSettingsActivity.saveConfiguration(goalRemindersSettingsActivity.goal.getConfiguration().withStopRemindersEnabled(z));
        Bundle bundle = new Bundle();
        bundle.putString("state", z ? "enabled" : "disabled");
        ErrorReporter.logEvent(bundle, "goal_reminder_settings_stop_toggled");
    }

    @Override // app.callback.Refreshable
    public void refresh() {
        WaterGoalDetailsActivity waterGoalDetailsActivity = (WaterGoalDetailsActivity) this.target;
        int unused = WaterGoalDetailsActivity.ZERO;
        ((StatsDashboardBinding) waterGoalDetailsActivity.binding).button.setEnabled(true);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        i0.c1_2 source = (i0.c1_2) this.target;
        // Work runs on the executor and completes through completer. The return value is only a
        // label.
        CameraXExecutors.mainThreadExecutor().execute(new i0.a1_2(0, source, completer));
        // Label made of the source plus the current uptime, which tells calls apart.
        return source + " [fetch@" + SystemClock.uptimeMillis() + "]";
    }
}
