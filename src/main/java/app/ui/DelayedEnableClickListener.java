/*
 * Click handler that disables a floating action button, advances the onboarding host, and
 * schedules a runnable on the button 400 ms later.
 */
package app.ui;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DelayedEnableClickListener implements View.OnClickListener {
    public final OnboardingIndicatorFragment host;
    public final FloatingActionButton button;

    @Override
    public final void onClick(View view) {
        View bt = this.button;
        // Disabled before next() runs, so a fast second tap cannot advance again until the posted
        // runnable has run.
        bt.setEnabled(false);
        this.host.next();
        bt.postDelayed(new RunnableDelegate(0, bt), 400);
    }

    public DelayedEnableClickListener(OnboardingIndicatorFragment onboardingIndicatorFragment, FloatingActionButton floatingActionButton) {
        this.host = onboardingIndicatorFragment;
        this.button = floatingActionButton;
    }
}
