/*
 * A Runnable whose kind picks the task. Kind 0 ticks a FastTimerManager. Kind 1 logs that the
 * form-save tip was dismissed after a delay, and moves the FormActivity to its next tip if tip
 * state 3 is still shown. Any other kind does nothing.
 */
package app.callbacks;

import java.util.AbstractMap;
import java.util.Iterator;

import app.analytics.ErrorReporter;
import ui.binding.TipsScreenBinding;
import net.dordaren.view.activities.FormActivity;

/**
 * Runnable whose behaviour is selected by {@code kind}.
 */
public final class TaskRunner implements Runnable
{
    public final int kind;
    public final Object target;

    public TaskRunner(int i, Object o)
    {
        kind = i;
        target = o;
    }

    @Override
    public final void run()
    {
        int i = kind;
        Object obj = target;
        switch(i)
        {
        case 0: // '\0'
            obj = (FastTimerManager)obj;
            int zero = FastTimerManager.ZERO;
            ((FastTimerManager) (obj)).tick();
            break;
        case 1:
            obj = (FormActivity)obj;
            int unusedZero = FormActivity.UNUSED_ZERO;
            ErrorReporter.logEvent("tip_form_save_dismissed_after_time");
            // A visibility of 0 is View.VISIBLE. The next tip is shown only if tip 3 is still on
            // screen, so a tip the user already left is not skipped.
            if(((FormActivity) (obj)).tipState == 3 && ((TipsScreenBinding) ((FormActivity) (obj)).binding).tip1.getVisibility() == 0)
                ((FormActivity) (obj)).nextTip();
            break;
        }
    }
}
