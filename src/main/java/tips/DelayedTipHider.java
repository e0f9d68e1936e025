package tips;

import net.dordaren.view.activities.FormActivity;

/**
 * Hides the form's save tip (tip state 5) once it has shown for a while (kind 1); a tip that was
 * already moved past is left alone.
 */
public final class DelayedTipHider implements Runnable {
    public final int kind;
    public final FormActivity activity;

    public DelayedTipHider(int kind, FormActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.tipState == 5) {
            activity.nextTip();
        }
    }
}
