/*
 * Serves as the keypad's PinKeyListener. Digits build firstPin until it holds four characters,
 * then build confirmPin on the second step. The busy flag blocks all key input while a delayed
 * task or the mismatch shake is pending, and StepSwitchTask, ConfirmPinTask or ShakeEndCallback
 * clears it. Those classes read and reset this controller's fields, dotsView and stepHolder
 * directly.
 */
package app.pinlock;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import net.dordaren.R;
import net.dordaren.view.activities.PinLockSetupActivity;

// Collects a four-digit PIN twice and checks that both entries match
public final class PinInputController implements PinKeyListener {

    public PinDotsView dotsView;

    public DialogHolder stepHolder;

    // receives the confirmed PIN; may be null
    public PinLockSetupActivity.PendingSelection setupActivityRef;

    public String firstPin = "";

    public String confirmPin = "";

    public boolean enteringFirst = true;

    public boolean busy = false;

    /**
     * Bound to the main looper, so the delayed step and confirm tasks run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // the pin currently being typed, matching the entering step
    public final String currentPin() {
        return this.enteringFirst ? this.firstPin : this.confirmPin;
    }

    public final void updateDots() {
        this.dotsView.dotsRenderer.fillDots(this.currentPin().length());
    }

    @Override
    public final void onDigitPressed(int digit) {
        if (this.busy) {
            return;
        }
        if (this.currentPin().length() < 4) {
            // The digit is appended as decimal text, so pressing 7 after "12" gives "127".
            String next = this.currentPin() + digit;
            if (this.enteringFirst) {
                this.firstPin = next;
            } else {
                this.confirmPin = next;
            }
            this.updateDots();
        }
        // a full pin triggers the step progression or the confirm/mismatch handling
        if (this.currentPin().length() == 4) {
            if (this.enteringFirst) {
                this.busy = true;
                this.handler.postDelayed(new StepSwitchTask(this), 250L);
            } else if (this.firstPin.equals(this.confirmPin)) {
                this.busy = true;
                this.handler.postDelayed(new ConfirmPinTask(this), 250L);
            } else {
                this.busy = true;
                PinDotsView dots = this.dotsView;
                ShakeEndCallback callback = new ShakeEndCallback(this);
                DotsRenderer renderer = dots.dotsRenderer;
                ShakeAnimationListener listener = new ShakeAnimationListener(dots, callback);
                View container = renderer.dotsContainer;
                Animation animation = AnimationUtils.loadAnimation(container.getContext(), R.anim.shake);
                animation.setAnimationListener(listener);
                container.startAnimation(animation);
            }
        }
    }

    @Override
    public final void onDeletePressed() {
        if (this.busy) {
            return;
        }
        // Delete trims only the current step, so an empty confirmation entry does not go back to
        // the first step.
        if (this.currentPin().length() > 0) {
            String current = this.currentPin();
            String trimmed = current.substring(0, current.length() - 1);
            if (this.enteringFirst) {
                this.firstPin = trimmed;
            } else {
                this.confirmPin = trimmed;
            }
            this.updateDots();
        }
    }
}
