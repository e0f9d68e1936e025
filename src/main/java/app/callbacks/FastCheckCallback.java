package app.callbacks;

import java.time.LocalDateTime;

import app.callback.ResultListener;
import app.util2.FastTimes;

/**
 * Answer of the "can a fast start now" check for the onboarding plan (kind 0): hands the time the
 * next fast starts to the callback, now when a fast can start at once, else the next planned
 * start.
 */
public final class FastCheckCallback implements ResultListener<Boolean> {
    public final int kind;
    public final OnboardingFastingPresenter presenter;
    public final SettingsCallback callback;

    public FastCheckCallback(int kind, OnboardingFastingPresenter presenter, SettingsCallback callback) {
        this.kind = kind;
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public final void onResult(Boolean canStartNow) {
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime nextStart = Boolean.TRUE.equals(canStartNow) ? now : FastTimes.findNextStartDateTime(this.presenter.buildPlan(), now);
        this.callback.onResult(nextStart);
    }
}
